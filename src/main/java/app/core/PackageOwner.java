/*
 * Adds nothing to OwnerDeclaration beyond passing the facade class up.
 */
package app.core;

/** The owner of a top-level member: the file facade class it is compiled into. */
public final class PackageOwner extends OwnerDeclaration {
    public PackageOwner(Class jClass) {
        super(jClass);
    }
}
