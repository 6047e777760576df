/*
 * Digests the bytes with SHA-256 through MessageDigest and hands the 32 digest bytes to
 * TextEncoder.encodeGrouped to form the string.
 */
package app.core;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** SHA-256 of bytes as lower-case hex. */
public final class HashEncoder {
    private HashEncoder() {
    }

    public static String encode(byte[] bytes) throws NoSuchAlgorithmException {
        return TextEncoder.encodeGrouped(MessageDigest.getInstance("SHA-256").digest(bytes), "", new ConfigLookup(19), 30);
    }
}
