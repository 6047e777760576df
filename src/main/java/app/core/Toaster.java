/*
 * A type with no members; UiState receives one in its constructor and stores it.
 */
package app.core;

public interface Toaster {
}
