/*
 * A module whose register adds a factory to the module's collection.
 */
package b;

import app.core.InstanceFactory;
import app.core.Module;

/** app.core.Module under the name ChangeEvent registers into. */
public final class Registry extends Module {
    public void register(InstanceFactory factory) {
        addFactory(factory);
    }
}
