/*
 * Equality and hash rest only on name. A null name makes equals and hashCode throw.
 */
package app.core;

/** A reference to a bundled resource, by its name. */
public class Resource {
    public final String name;

    public Resource(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof lets a subclass such as ResourceValue equal a plain Resource of the same
        // name.
        return other instanceof Resource && name.equals(((Resource) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "Resource(name=" + name + ")";
    }
}
