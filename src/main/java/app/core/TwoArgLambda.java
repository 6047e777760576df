package app.core;

/** Kotlin's Function2 under a mangled name, as the type of a suspend block over a day range. */
public interface TwoArgLambda extends BinaryFunction {
}
