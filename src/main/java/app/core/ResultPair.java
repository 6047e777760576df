/*
 * Immutable holder that pairs a PurchaseViewModel with an Outcome, both fixed at construction.
 */
package app.core;

public final class ResultPair {
    public final PurchaseViewModel first;
    public final Outcome second;
    public ResultPair(PurchaseViewModel first, Outcome second) {
        this.first = first;
        this.second = second;
    }
}
