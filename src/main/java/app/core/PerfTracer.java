package app.core;

/** Where an AnimationComposition's traces go. */
public interface PerfTracer {
}
