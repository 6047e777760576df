/*
 * Stores a bound value, its type, a method name, a signature and a static flag so that the owner
 * of a callable can be resolved later. Subclasses decide the serializable form. The transient
 * delegate is not written by Java serialization.
 */
package app.core;

import java.io.Serializable;

public abstract class AbstractDeferredLookup implements CallableTarget, Serializable {

    public transient CallableTarget delegate;
    public final Object value;
    public final Class valueType;
    public final String methodName;
    public final String signature;
    public final boolean isStatic;

    public AbstractDeferredLookup(Object value, Class valueType, String methodName, String signature, boolean isStatic) {
        this.value = value;
        this.valueType = valueType;
        this.methodName = methodName;
        this.signature = signature;
        this.isStatic = isStatic;
    }

    public final OwnerDeclaration resolve() {
        if (isStatic) {
            // This reads ReflectionAccess.marker before the owner is built, and getClass throws
            // NullPointerException if the marker is null.
            ReflectionAccess.marker.getClass();
            return new PackageOwner(valueType);
        }
        return ReflectionAccess.createMember(valueType);
    }

    public abstract CallableTarget toSerializable();
}
