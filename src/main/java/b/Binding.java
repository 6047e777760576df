/*
 * A bean definition that reports its own modules list as its secondary types.
 */
package b;

import app.core.BeanDefinition;
import java.util.Collections;
import java.util.List;
import kotlin.reflect.KClass;

/** app.core.BeanDefinition under the name ChangeEvent uses; its options lambdas replace modules. */
public final class Binding extends BeanDefinition {
    public List modules = Collections.emptyList();
    public boolean flagged;

    public Binding(KClass primaryType, Object qualifier, Object definition, int kind) {
        super(primaryType, qualifier, definition, kind);
    }

    /**
     * modules starts as an empty list, so until it is set the binding reports no secondary types.
     */
    @Override
    public List secondaryTypes() {
        return modules;
    }
}
