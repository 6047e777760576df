/*
 * Saved state for a suspending call on FlowOwner. Its fields hold values kept across suspension.
 * resumeWith stores the incoming result, flags resumeState, and re-enters owner.invoke with this
 * same object.
 */
package app.core;

import dralalio.launcher.niagarald.EmailSignInRequestDetails;
import dralalio.launcher.niagarald.FlowOwner;

public final class FlowContinuation extends BaseContinuation {
    public String name;
    public Frame callerFrame;
    public EmailSignInRequestDetails details;
    public ScopeState scopeRef;
    public final FlowOwner owner;
    public int resumeState;
    public String tag;
    public Object result;

    public FlowContinuation(FlowOwner n, BaseContinuation b1) {
        super(b1);
        this.owner = n;
    }

    @Override
    public final Object resumeWith(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the lower state bits intact, and invoke receives this
        // object, so it can read both.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.invoke(null, null, this);
    }
}
