/*
 * Compares a candidate key buffer by its content. equals holds only for a byte array with no
 * nonzero byte, including an empty one, and it ignores kind and flag.
 */
package app.core;

/**
 * Guards the shared-theme key: the program ships no key, so a key buffer still all zero means
 * none was put there, and the caller stops with "Unsupported operation".
 */
public final class KeyGuard {
    public final int kind;
    public final boolean flag;

    public KeyGuard(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public boolean equals(Object key) {
        if (!(key instanceof byte[])) {
            return false;
        }
        for (byte b : (byte[]) key) {
            if (b != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is kind alone. flag is read by neither method.
        return kind;
    }
}
