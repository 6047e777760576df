/*
 * Keeps the list of pushed screens and asks its owner to redraw after every change.
 */
package app.core;

import java.util.ArrayList;

/** The screens above a navigation's root; currentEntry is null on the root screen. */
public final class NavBackStack {
    public final NavigatorProvider owner;
    public final ArrayList<NavEntry> entries = new ArrayList<>();
    public Object currentEntry;

    public NavBackStack(NavigatorProvider owner) {
        this.owner = owner;
    }

    public void push(NavEntry entry) {
        entries.add(entry);
        currentEntry = entry;
        owner.syncState();
    }

    /**
     * Removes entry and everything above it. With [A, B, C], popUpTo(B) leaves [A] and A becomes
     * current; popping the first entry leaves the root screen.
     */
    public void popUpTo(NavEntry entry) {
        // indexOf uses equals, which NavEntry does not override, so only the same object matches.
        // An absent entry changes nothing and skips the redraw.
        int index = entries.indexOf(entry);
        if (index < 0) return;
        while (entries.size() > index) entries.remove(entries.size() - 1);
        currentEntry = entries.isEmpty() ? null : entries.get(entries.size() - 1);
        owner.syncState();
    }
}
