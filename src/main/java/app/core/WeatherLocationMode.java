/*
 * Ordinals follow declaration order: DYNAMIC is 0, FIXED is 1.
 */
package app.core;

/** Where the weather is for: the device's location, or coordinates the user entered. */
public enum WeatherLocationMode {
    DYNAMIC,
    FIXED
}
