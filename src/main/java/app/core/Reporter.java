package app.core;

/** An error sink that a screen state hands out lazily. */
public interface Reporter extends ErrorSink {
}
