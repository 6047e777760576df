package app.core;

/** The receiver of the page DAO's range; no member of it is called. */
public interface PageReceiver {
}
