package app.core;

/** Called back with the result of a list item's action. */
public interface ItemCallback {
}
