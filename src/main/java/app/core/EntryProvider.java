/*
 * Gives indexed read access to entries, plus a setter that takes a single entry.
 */
package app.core;

import java.util.List;

public interface EntryProvider {
    String getName();

    Entry getItem(int index);

    long getDuration();

    void setItem(Entry item);

    long getSize();

    List getItems();
}
