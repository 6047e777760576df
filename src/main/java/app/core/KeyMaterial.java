package app.core;

/** Key bytes handed to ErrorReporter.encryptAesGcm. */
public final class KeyMaterial {
    public final byte[] bytes;

    public KeyMaterial(byte[] bytes) {
        this.bytes = bytes;
    }
}
