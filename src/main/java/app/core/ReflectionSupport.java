/*
 * Holds one kotlin.jvm.internal.ReflectionFactory, made when the class loads; the private
 * constructor blocks instances.
 */
package app.core;

/** Kotlin's reflection factory, touched before property references are made. */
public final class ReflectionSupport {
    public static final kotlin.jvm.internal.ReflectionFactory factory = new kotlin.jvm.internal.ReflectionFactory();

    private ReflectionSupport() {
    }
}
