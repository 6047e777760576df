/*
 * A module definition built from a registry and a lookup, both passed unchanged to
 * ModuleDefinition.
 */
package b;

import app.core.ModuleDefinition;

public final class Binder extends ModuleDefinition {
    public Binder(Registry registry, Lookup lookup) {
        super(registry, lookup);
    }
}
