/*
 * Two read-only getters; a caller must treat a null flag as unset, not as false.
 */
package app.core;

/** The purchase screen's view model, as ResultPair carries it: the screen's remote flags and whether the overall rating shows. */
public interface PurchaseViewModel {
    FlagStore getStore();

    boolean getOverallRatingEnabled();

    /** The purchase screen's remote flags: null for a flag not set. */
    interface FlagStore {
        Boolean getFlag(String key);
    }
}
