/*
 * A NamedItem subclass that adds nothing; its constructor only passes the name up.
 */
package app.core;

/** A named item of a repository's tree (a widget as the backup identifies it). */
public final class Node extends NamedItem {
    public Node(String name) {
        super(name);
    }
}
