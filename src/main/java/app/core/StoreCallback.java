package app.core;

/** Supplies the user agent a heartbeat store is kept for. */
public interface StoreCallback {
}
