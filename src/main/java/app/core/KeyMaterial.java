package app.core;

import java.util.Arrays;

/** Key bytes handed to ErrorReporter.encryptAesGcm. */
public final class KeyMaterial {
    public final byte[] bytes;

    public KeyMaterial(byte[] bytes) {
        this.bytes = bytes;
    }

    // encryptAesGcm's guard compares the key with an all-zero buffer, which it refuses.
    @Override
    public boolean equals(Object other) {
        return other instanceof byte[] ? Arrays.equals(bytes, (byte[]) other)
                : other instanceof KeyMaterial && Arrays.equals(bytes, ((KeyMaterial) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
