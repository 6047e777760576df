/*
 * A subclass of BeanDefinition that adds nothing; its constructor passes every argument through.
 */
package app.core;

import kotlin.reflect.KClass;

/** BeanDefinition under the name FormatStep uses. */
public final class Binding extends BeanDefinition {
    public Binding(KClass primaryType, Object qualifier, Object definition, int kind) {
        super(primaryType, qualifier, definition, kind);
    }
}
