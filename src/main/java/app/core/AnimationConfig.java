/*
 * There is a single shared instance, created when the class loads, and the private constructor
 * allows no other.
 */
package app.core;

/** Holds the companion that the haptic-effect lambdas touch before they play an effect. */
public final class AnimationConfig {
    public static final AnimationConfig Companion = new AnimationConfig();

    private AnimationConfig() {
    }
}
