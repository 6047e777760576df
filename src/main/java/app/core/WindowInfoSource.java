package app.core;

/** The backend that reports the device's window features (folds, hinges). */
public interface WindowInfoSource {
}
