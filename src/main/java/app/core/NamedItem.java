/*
 * Holds a name fixed at construction.
 */
package app.core;

/** An item known by its name. */
public class NamedItem {
    public final String name;

    public NamedItem(String name) {
        this.name = name;
    }
}
