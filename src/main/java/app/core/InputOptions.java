package app.core;

/** Extra settings of a text-input dialog's field. */
public interface InputOptions {
}
