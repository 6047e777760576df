/*
 * A factory for a binding that always passes true to InstanceFactory.
 */
package b;

import app.core.InstanceFactory;

/** The factory of a scoped binding: the root scope keeps its one instance. */
public final class ProviderAdapter extends InstanceFactory {
    public ProviderAdapter(Binding binding) {
        super(binding, true);
    }
}
