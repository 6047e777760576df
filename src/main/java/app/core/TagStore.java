/*
 * Keeps the tag list it is given. getTags returns that same list, not a copy, so a change through
 * either reference shows in both.
 */
package app.core;

import java.util.List;

/** The tags (labels of the home items) a preview lists. */
public final class TagStore implements TagSource {
    public final List<String> tags;

    public TagStore(List<String> tags) {
        this.tags = tags;
    }

    public List<String> getTags() {
        return tags;
    }
}
