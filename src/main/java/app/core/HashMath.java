/*
 * combineInt boxes the int for HashSupport: (5, 10, 31) gives (10+5)*31 = 465.
 */
package app.core;

public final class HashMath {
    private HashMath() {
    }

    public static int combineInt(int value, int hash, int multiplier) {
        return HashSupport.combineHash(value, hash, multiplier);
    }
}
