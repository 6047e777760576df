/*
 * An empty interface with no methods, so implementers take on no obligation.
 */
package app.core;

public interface BaseCallbacks {
}
