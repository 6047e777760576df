/*
 * Class-level annotation listing Param entries in order; runtime retention lets
 * FunctionBase.validateParameters read it reflectively.
 */
package app.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The parameters an expression function takes, in order. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface FunctionSignature {
    Param[] value();
}
