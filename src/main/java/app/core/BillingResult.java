/*
 * An immutable billing outcome, built directly or through a mutable Builder.
 */
package app.core;

/** Play Billing's result: a response code and its debug message. */
public final class BillingResult {
    public final int responseCode;
    public final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public int responseCode;
        /**
         * Starts empty rather than null; responseCode starts at Java's default of 0.
         */
        public String debugMessage = "";

        public BillingResult build() {
            // Each build makes a new result from the current fields, so one builder can make
            // several.
            return new BillingResult(responseCode, debugMessage);
        }
    }
}
