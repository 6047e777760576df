/*
 * Adapts a StateMachine to the Continuation2 interface, storing each resumed result and
 * re-entering the state machine with itself.
 */
package app.core;

public final class ContinuationWrapper extends Continuation2 {
    public Object result;
    public int label;
    public final StateMachine stateMachine;

    public ContinuationWrapper(StateMachine stateMachine, Continuation2 continuation2) {
        super(continuation2);
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        // Sets the top bit of label while keeping its lower bits, then calls invokeSuspend with
        // this wrapper, which now carries the result.
        this.label |= Integer.MIN_VALUE;
        return this.stateMachine.invokeSuspend(null, this);
    }
}
