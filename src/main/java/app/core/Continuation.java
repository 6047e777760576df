package app.core;

/**
 * Kotlin's two-argument function under a mangled name. Implementers override invoke, apply or
 * create (the name differs from file to file); each hands on to the next, round to the overridden
 * one, so every name reaches the same body.
 */
public interface Continuation extends Function2 {
    /**
     * An implementer must override at least one of the three: with none overridden, invoke calls
     * apply, then create, then invoke again, and recurses until StackOverflowError.
     */
    @Override
    default Object invoke(Object first, Object second) {
        return apply(first, second);
    }

    default Object apply(Object first, Object second) {
        return create(first, second);
    }

    default Object create(Object first, Object second) {
        return invoke(first, second);
    }

    /** Guava's checkArgument with one %s value, the value first. */
    static void checkArgument(long value, String messageTemplate, boolean condition) {
        // For example, value 7 with template "size %s" and a false condition throws with the
        // message "size 7"; a true condition does nothing.
        if (!condition) {
            throw new IllegalArgumentException(String.format(messageTemplate, value));
        }
    }
}
