/*
 * Puts dispatch into Action's ring: run calls dispatch, which calls invoke, so overriding dispatch
 * or any ring name closes the loop.
 */
package app.core;

/** Action under the name whose implementers override dispatch (ChangeEvent) or apply (ActionDispatcher). */
public interface ActionCallback extends Action {
    @Override
    default Object run(Object value) {
        return dispatch(value);
    }

    default Object dispatch(Object value) {
        return invoke(value);
    }
}
