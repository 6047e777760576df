/*
 * Declares nothing besides the mutable static stubId, which starts at zero.
 */
package app.core;

/** The binder stub side of an account accessor; callers read stubId to have the class initialised. */
public abstract class AccountAccessorStub {
    public static int stubId;
}
