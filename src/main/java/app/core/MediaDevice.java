/*
 * An empty marker interface; implementing types share only this type.
 */
package app.core;

public interface MediaDevice {
}
