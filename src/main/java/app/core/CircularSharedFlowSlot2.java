package app.core;

/** A dialog tile icon: given the shown dialog and the icon view, returns the drawable. */
public interface CircularSharedFlowSlot2 extends TripleFunction {
}
