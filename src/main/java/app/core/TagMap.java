/*
 * Looks up an entry in one of three ways, by name, tag or id, and each answers a plain Object.
 */
package app.core;

public interface TagMap {
    Object getByName(String name);

    Object getByTag(String tag);

    Object getById(String id);
}
