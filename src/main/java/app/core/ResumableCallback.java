/*
 * Continuation that stores the result it receives, sets the top bit of state, and re-enters its
 * owner's resume with itself.
 */
package app.core;

public final class ResumableCallback extends Continuation2 {
    public Object value;
    public int state;
    public final TaskOwner owner;

    public ResumableCallback(TaskOwner owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object onResult(Object o) {
        this.value = o;
        this.state |= 0x80000000;
        Object result = this.owner.resume(this);
        return result;
    }
}
