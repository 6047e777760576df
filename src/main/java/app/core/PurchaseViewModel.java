package app.core;

/** The purchase screen's view model, as ResultPair carries it. */
public interface PurchaseViewModel {
}
