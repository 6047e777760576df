/*
 * Empty interface, so implementing it requires supplying no methods.
 */
package app.core;

public interface LaunchListener {
}
