/*
 * A ModuleDefinition that ties a Registration to its Host, adding nothing of its own.
 */
package app.core;

public final class RegistrationBinding extends ModuleDefinition {
    public RegistrationBinding(Host host, Registration registration) {
        super(host, registration);
    }
}
