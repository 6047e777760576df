/*
 * An ordered list that allows duplicates. Registering twice adds two entries, and unregister
 * removes only the first match and does nothing when the fragment is absent.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/** The fragments shown over the home screen, in the order they came. */
public final class FragmentRegistry {
    public final List<Object> fragments = new ArrayList<>();

    public void register(Object fragment) {
        fragments.add(fragment);
    }

    public void unregister(Object fragment) {
        fragments.remove(fragment);
    }
}
