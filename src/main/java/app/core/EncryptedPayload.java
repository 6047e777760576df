/*
 * Holds the ciphertext and IV arrays as given, without copying, so changing them afterwards
 * changes the payload. format and flag travel with them.
 */
package app.core;

/** AES-GCM output: the ciphertext with the IV that decryption needs. */
public final class EncryptedPayload {
    public final int format;
    public final byte[] ciphertext;
    public final byte[] iv;
    public final boolean flag;

    public EncryptedPayload(int format, byte[] ciphertext, byte[] iv, boolean flag) {
        this.format = format;
        this.ciphertext = ciphertext;
        this.iv = iv;
        this.flag = flag;
    }
}
