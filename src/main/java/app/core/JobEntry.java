/*
 * Module definition binding a JobScope to a Job factory.
 */
package app.core;

public final class JobEntry extends ModuleDefinition {
    public JobEntry(JobScope scope, Job job) {
        super(scope, job);
    }
}
