package app.core;

/** Kotlin's Function2 under a mangled name, as the type of a suspend block with a scope. */
public interface BinaryBlock extends BinaryFunction {
}
