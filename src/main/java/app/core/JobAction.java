/*
 * Module definition binding a Host to an InstanceFactory through ModuleDefinition.
 */
package app.core;

public final class JobAction extends ModuleDefinition {
    public JobAction(Host host, InstanceFactory factory) {
        super(host, factory);
    }
}
