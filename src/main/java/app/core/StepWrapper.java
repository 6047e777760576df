/*
 * Base format part that runs a step to add its field.
 */
package app.core;

import kotlin.jvm.functions.Function1;

/** kotlinx-datetime's BasicFormatStructure: a format part of one field, whose step adds the field. */
public class StepWrapper implements Function1<Object, Object> {
    public final Function1 step;

    public StepWrapper(Function1 step) {
        this.step = step;
    }

    @Override
    public final Object invoke(Object builder) {
        // final, so subclasses can't change the delegation.
        return step.invoke(builder);
    }
}
