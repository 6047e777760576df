/*
 * Wraps the Java Class of the declaring owner; subclasses narrow what kind of owner it is.
 */
package app.core;

/** The declaration that owns a referenced member: the class it is declared in. */
public class OwnerDeclaration {
    public final Class jClass;

    public OwnerDeclaration(Class jClass) {
        this.jClass = jClass;
    }
}
