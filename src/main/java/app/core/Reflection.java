/*
 * A static holder whose one field points at ReflectionFactory.DEFAULT; the private constructor
 * blocks instances.
 */
package app.core;

/** The factory object that Kotlin property-reference initialisers touch, under the name Reflection.factory. */
public final class Reflection {
    public static final ReflectionFactory factory = ReflectionFactory.DEFAULT;

    private Reflection() {
    }
}
