package app.core;

/** A function or property reference target (the role of Kotlin's KCallable). */
public interface CallableTarget {
}
