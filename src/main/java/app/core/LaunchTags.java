/*
 * IDLE is a unique object, told apart from any update only by identity.
 */
package app.core;

/** Markers of the launch state before any update arrives. */
public final class LaunchTags {
    public static final Object IDLE = new Object();
}
