/*
 * Annotation naming a parameter; isVarArg is false when omitted.
 */
package app.core;

/** One parameter of a FunctionSignature; a var-arg parameter takes any number of values. */
public @interface Param {
    String name();

    boolean isVarArg() default false;
}
