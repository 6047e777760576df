package app.core;

/** The screen a list is shown on. */
public interface ListHost {
}
