package app.core;

/** A paging view's gesture helper, set from outside; nothing calls it. */
public final class GestureHelper {
}
