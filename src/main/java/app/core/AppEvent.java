/*
 * Declares an empty marker interface, so events share one type.
 */
package app.core;

public interface AppEvent {
}
