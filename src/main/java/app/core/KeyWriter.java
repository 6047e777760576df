/*
 * Appends one key to a StringBuilder as a JSON string literal. It escapes the quote, the backslash
 * and control characters, so the output parses back to the same key.
 */
package app.core;

/** Writes a JSON object key: quoted, with the characters JSON requires escaped. */
public final class KeyWriter {
    private KeyWriter() {
    }

    public static void write(String key, StringBuilder out) {
        out.append('"');
        for (int i = 0; i < key.length(); i++) {
            char c = key.charAt(i);
            switch (c) {
                case '"': out.append("\\\""); break;
                case '\\': out.append("\\\\"); break;
                case '\b': out.append("\\b"); break;
                case '\t': out.append("\\t"); break;
                case '\n': out.append("\\n"); break;
                case '\f': out.append("\\f"); break;
                case '\r': out.append("\\r"); break;
                default:
                    if (c < 0x20) {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        // Characters from 0x20 upward, including non-ASCII ones, are copied
                        // unescaped, which JSON allows.
                        out.append(c);
                    }
            }
        }
        out.append('"');
    }
}
