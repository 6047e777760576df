/*
 * Declares one suspend-style entry point that takes two arguments plus the continuation that
 * resumes it.
 */
package dralalio.launcher.niagarald;

import app.core.FlowContinuation;

/** Runs the email sign-in flow; FlowContinuation re-enters it through invoke. */
public interface FlowOwner {
    Object invoke(Object first, Object second, FlowContinuation continuation);
}
