/*
 * Two shared, prebuilt BillingResult constants; the private constructor keeps the class from being
 * instantiated.
 */
package app.core;

/** The two fixed billing results ErrorReporter returns; the codes are Play Billing's OK and ERROR. */
public final class BillingResults {
    public static final BillingResult OK = new BillingResult(ResponseCodes.OK, "");
    public static final BillingResult ERROR = new BillingResult(ResponseCodes.ERROR, "");

    private BillingResults() {
    }
}
