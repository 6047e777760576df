package app.core;

/** One frame of a crash report's stack trace. */
public abstract class StackFrame {
}
