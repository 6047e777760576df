/*
 * Keeps a list of survey-type and host entries in step with each host's shouldListen answer and
 * mirrors changes into an attached SwitchPreference. The constructor registers the instance with
 * its owner's observers, and notifyListeners re-runs updateListener over every tracked entry. When
 * listening starts, updateListener adds an entry and dispatches a wrapped callback with code 1;
 * when it stops, it removes the entry and dispatches the matching SurveyView item with code 2,
 * then notifies change observers if the preference is attached.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class ObserverList implements ObserverCallbacks {

    public SwitchPreference host;
    public final ArrayList listeners = new ArrayList();

    public ObserverList(ObserverOwner observerOwner) {
        observerOwner.observers.add(this);
    }

    @Override
    public final void onReset() { }

    @Override
    public final void notifyListeners() {
        if (!listeners.isEmpty()) {
            // Iterates over a copy because updateListener may remove from listeners during the
            // loop. Every tracked entry is already listening, so each call either does nothing or
            // drops an entry whose host no longer wants it.
            ArrayList copy = new ArrayList(listeners);
            int size = copy.size();
            for (int i = 0; i < size; i++) {
                final ListenerEntry entry = (ListenerEntry) copy.get(i);
                updateListener(entry.surveyType, entry.usageHost);
            }
        }
    }

    public final void updateListener(SurveyType surveyType, final UsageBreakerHost host) {
        ArrayList list = ObserverList.this.listeners;
        final ListenerEntry newEntry = new ListenerEntry(surveyType, host);

        final boolean shouldListen = host.shouldListen(surveyType);
        boolean isListening;
        final int index;
        {
            int iterIndex = 0;
            int foundIndex = -1;
            List<ListenerEntry> snapshot = list;
            int count = snapshot.size();
            while (iterIndex < count) {
                int current = iterIndex;
                iterIndex++;
                ListenerEntry element = snapshot.get(current);
                if (element.surveyType == surveyType) {
                    foundIndex = current;
                    break;
                }
            }
            index = foundIndex;
            isListening = index != -1;
        }

        // With no wish to listen and nothing tracked there is nothing to remove, so return early.
        if (!shouldListen && list.isEmpty()) {
            return;
        }

        // Already in the wanted state: a type that is listening and still should be, or absent and
        // still should be, causes no dispatch.
        if (shouldListen == isListening) {
            return;
        }

        if (shouldListen) {
            list.add(newEntry);
            final SwitchPreference switchPref = this.host;
            if (switchPref != null) {
                switchPref.dispatch(
                        host.wrap(surveyType, new EntryCallback(switchPref.eventSink, newEntry, switchPref.executor)),
                        1);
                if (switchPref.attached) {
                    // Notifies with MOST_USED_EXPLANATION whatever surveyType changed.
                    switchPref.changeNotifier.notifyObservers(SurveyType.MOST_USED_EXPLANATION, switchPref);
                }
            }
        } else {
            list.remove(index);
            final SwitchPreference switchPref = this.host;
            if (switchPref != null) {
                ListItem removedItem = null;
                // Looks for the first SurveyView item of the same type among the preference's
                // items; if none exists the method returns after removing the entry, without
                // dispatching or notifying.
                List<ListItem> itemsSnapshot = switchPref.items;
                int idx = 0;
                int len = itemsSnapshot.size();
                while (idx < len) {
                    ListItem element = itemsSnapshot.get(idx);
                    idx++;
                    if (!(element instanceof SurveyView)) {
                        continue;
                    }
                    SurveyView sv = (SurveyView) element;
                    if (sv.surveyType == surveyType) {
                        removedItem = element;
                        break;
                    } else {
                        continue;
                    }
                }
                if (removedItem == null) {
                    return;
                }
                switchPref.dispatch(removedItem, 2);
                if (switchPref.attached) {
                    switchPref.changeNotifier.notifyObservers(SurveyType.MOST_USED_EXPLANATION, switchPref);
                }
            }
        }
    }
}
