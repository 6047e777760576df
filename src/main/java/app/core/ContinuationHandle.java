package app.core;

/** Continuation3 under another name: the completion a SuspendCallback frame is built with. */
public interface ContinuationHandle extends Continuation3 {
}
