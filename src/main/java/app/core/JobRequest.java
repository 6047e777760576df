/*
 * BeanDefinition whose secondary types come from a replaceable public list.
 */
package app.core;

import java.util.Collections;
import java.util.List;

import kotlin.reflect.KClass;

/** BeanDefinition under the name ActivityActionHandler uses; its options lambdas replace items. */
public final class JobRequest extends BeanDefinition {
    /**
     * Starts as the shared immutable empty list, so it must be replaced rather than added to.
     */
    public List items = Collections.emptyList();

    public JobRequest(KClass primaryType, Object qualifier, Object definition, int kind) {
        super(primaryType, qualifier, definition, kind);
    }

    @Override
    public List secondaryTypes() {
        return items;
    }
}
