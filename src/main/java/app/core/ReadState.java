/*
 * NONE is one shared sentinel instance, compared by identity.
 */
package app.core;

/** A SyncNode's listener state; NONE marks a state that was taken. */
public class ReadState {
    public static final ReadState NONE = new ReadState();
}
