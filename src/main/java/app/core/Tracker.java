/*
 * An empty, non-final class with no state or behaviour of its own.
 */
package app.core;

public class Tracker {
}
