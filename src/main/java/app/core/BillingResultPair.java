/*
 * Couples a BillingResult with two int codes; the fields are final, so each pair stays fixed.
 */
package app.core;

/** A billing result with the two codes that say where the purchases bundle check ended. */
public final class BillingResultPair {
    public final BillingResult result;
    public final int reason;
    public final int operation;

    public BillingResultPair(BillingResult result, int reason, int operation) {
        this.result = result;
        this.reason = reason;
        this.operation = operation;
    }
}
