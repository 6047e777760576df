/*
 * createMember wraps the owner class in a new OwnerDeclaration on every call; marker is the sole
 * instance because the constructor is private.
 */
package app.core;

/** Builds owner declarations for references (the role of Kotlin's Reflection and its factory). */
public final class ReflectionAccess {
    public static final ReflectionAccess marker = new ReflectionAccess();

    private ReflectionAccess() {
    }

    public static OwnerDeclaration createMember(Class owner) {
        return new OwnerDeclaration(owner);
    }
}
