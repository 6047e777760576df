/*
 * Each version has a fixed integer code, and V2's code is above V1's, which the >= check in the
 * acceptance read depends on.
 */
package app.core;

/** A version of the terms of use; code is what the accepted-version preference stores. */
public enum TermsVersion {
    V1(1),
    V2(2);

    public final int code;

    TermsVersion(int code) {
        this.code = code;
    }
}
