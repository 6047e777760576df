/*
 * Forwards its four arguments to BeanDefinition unchanged, and secondaryTypes answers with items.
 */
package app.core;

import java.util.Collections;
import java.util.List;

import kotlin.reflect.KClass;

/** BeanDefinition under the name ActionDispatcher uses; its options lambdas replace items. */
public final class RegistrationRequest extends BeanDefinition {
    /**
     * Collections.emptyList rejects add, so extra types must come from assigning a new list to
     * this field.
     */
    public List items = Collections.emptyList();

    public RegistrationRequest(KClass primaryType, Object qualifier, Object definition, int kind) {
        super(primaryType, qualifier, definition, kind);
    }

    @Override
    public List secondaryTypes() {
        return items;
    }
}
