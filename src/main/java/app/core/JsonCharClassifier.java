/*
 * Fills two static lookup tables once, when the class loads. The first maps an escape letter to
 * the character it stands for. The second maps each character code below 126 to a class number.
 */
package app.core;

public final class JsonCharClassifier {
    public static final char[] escapeMap = new char[117];
    public static final byte[] charClassTable = new byte[126];

    /**
     * 'u' is never stored, so its escapeMap entry stays zero.
     */
    public static void putEscape(char c, int i) {
        if (c != 'u') {
            escapeMap[c] = (char) i;
        }
    }

    static {
        for (int i = 0; i < 32; i++) {
        }
        putEscape('b', 8);
        putEscape('t', 9);
        putEscape('n', 10);
        putEscape('f', 12);
        putEscape('r', 13);
        putEscape('/', 47);
        putEscape('\"', 34);
        putEscape('\\', 92);
        byte[] bArr = charClassTable;
        // Codes 0 to 32 start at 127. Tab, line feed, carriage return and space are then
        // overwritten with 3, the structural characters with 4 to 9, the quote with 1 and the
        // backslash with 2.
        for (int i2 = 0; i2 < 33; i2++) {
            bArr[i2] = Byte.MAX_VALUE;
        }
        bArr[9] = 3;
        bArr[10] = 3;
        bArr[13] = 3;
        bArr[32] = 3;
        bArr[44] = 4;
        bArr[58] = 5;
        bArr[123] = 6;
        bArr[125] = 7;
        bArr[91] = 8;
        bArr[93] = 9;
        bArr[34] = 1;
        bArr[92] = 2;
    }
}
