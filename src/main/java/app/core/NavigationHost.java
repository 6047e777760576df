/*
 * Records link registrations as (Uri, InputEvent) pairs and hands out the back stack it was wired
 * to.
 */
package app.core;

import android.net.Uri;
import android.util.Pair;
import android.view.InputEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The host a DeepLinkRouter resolves for (and SettingsActivity's navigation controller): it keeps
 * the links registered with it, each with the input event that led to it, if any.
 */
public class NavigationHost {
    /** The status resolveDefault reports: this host takes every registration. */
    public static final int STATUS_ENABLED = 1;

    public final List<Pair<Uri, InputEvent>> registrations = new ArrayList<>();
    public NavBackStack navigator;
    public NavBackStack backStack;

    /**
     * Synchronized, so concurrent registrations do not interleave their adds; a null event is
     * stored as is.
     */
    public synchronized void register(Uri uri, InputEvent event) {
        registrations.add(Pair.create(uri, event));
    }

    public int apiStatus() {
        return STATUS_ENABLED;
    }

    /**
     * After dispose this host no longer references the stack.
     */
    public void dispose() {
        navigator = null;
        backStack = null;
    }
}
