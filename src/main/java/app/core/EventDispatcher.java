/*
 * Holds a set of frame values and dispatches to whatever target is assigned later. dispatchEvent
 * checks the target's runtime type: an IndexedEventHandler receives the current index and the
 * owner's actionId, an EventTrigger is fired, and any other target, including null, is ignored.
 */
package app.core;

// Event dispatch
public final class EventDispatcher {
    public final EventOwner owner;
    public final Object token;
    public final TripleFunction pcValue;
    public final TripleFunction symbolValue;
    public final Object fileValue;
    public final ContinuationImpl offsetValue;
    public final TripleFunction importanceValue;
    public int index;
    public Object target;

    public EventDispatcher(
            EventOwner owner,
            Object token,
            TripleFunction pcValue,
            TripleFunction symbolValue,
            FileEntry file,
            ContinuationImpl offset,
            TripleFunction importanceValue
    ) {
        this.owner = owner;
        this.token = token;
        this.pcValue = pcValue;
        this.symbolValue = symbolValue;
        this.fileValue = file;
        this.offsetValue = offset;
        this.importanceValue = importanceValue;
        // Starts at -1 until a caller sets it; the value is passed unchanged to an
        // IndexedEventHandler.
        this.index = -1;
    }

    public final void dispatchEvent() {
        Object type = target;
        if (type instanceof IndexedEventHandler) {
            IndexedEventHandler t = (IndexedEventHandler)type;
            t.handleEvent(index, owner.actionId);
        } else {
            EventTrigger s;
            if (type instanceof EventTrigger) {
                s = (EventTrigger)type;
            } else {
                s = null;
            }
            if (s != null) {
                s.fire();
            }
        }
    }
}
