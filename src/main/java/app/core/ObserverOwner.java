/*
 * Holds a raw, unsynchronized ArrayList of observers that callers add to directly.
 */
package app.core;

import java.util.ArrayList;

/** Keeps the observers that register with it on construction. */
public final class ObserverOwner {
    public final ArrayList observers = new ArrayList();
}
