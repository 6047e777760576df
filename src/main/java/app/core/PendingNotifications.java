/*
 * A single mutable raw list that collects notifications while they are held back.
 */
package app.core;

import java.util.ArrayList;

/** The notifications held back while batching is on. */
public final class PendingNotifications {
    public final ArrayList items = new ArrayList();
}
