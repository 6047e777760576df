/*
 * Listeners are kept in a copy-on-write list, so adding one during an iteration never disturbs
 * that iteration. Duplicates are kept.
 */
package app.core;

import java.util.concurrent.CopyOnWriteArrayList;

/** The Analytics that keeps the observers of the launcher's default and launch state. */
public final class AnalyticsHost implements Analytics {
    public final Observers observers = new Observers();

    public static final class Observers {
        public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();

        public void addListener(Object listener) {
            listeners.add(listener);
        }
    }
}
