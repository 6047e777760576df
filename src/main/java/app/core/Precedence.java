/*
 * An annotation on types that is kept at runtime, so reflection can read each operator type's
 * precedence number.
 */
package app.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The binding strength of an infix operator; comparison operators share 10. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Precedence {
    int precedence();
}
