/*
 * An insertion-ordered map, where findByWho returns null for an id that is not present.
 */
package app.core;

import androidx.fragment.app.Fragment;
import java.util.LinkedHashMap;
import java.util.Map;

/** The active fragments by their internal "who" id. */
public final class FragmentStore {
    public final Map<String, Fragment> fragments = new LinkedHashMap<>();

    public Fragment findByWho(String who) {
        return fragments.get(who);
    }
}
