/*
 * A bean definition whose secondary types are whatever list boundTypes holds; it starts empty, so
 * the definition binds only its primary type until a caller assigns the list.
 */
package app.core;

import java.util.Collections;
import java.util.List;

import kotlin.reflect.KClass;

/** BeanDefinition under the name ActionRouter uses; its options lambdas replace boundTypes. */
public final class ServiceDefinition extends BeanDefinition {
    public List boundTypes = Collections.emptyList();

    public ServiceDefinition(KClass primaryType, Object qualifier, Object definition, int kind) {
        super(primaryType, qualifier, definition, kind);
    }

    @Override
    public List secondaryTypes() {
        return boundTypes;
    }
}
