/*
 * TypeCodec subclass that adds nothing beyond passing the given Class to its parent.
 */
package app.core;

public final class TypeWrapper extends TypeCodec {
    public TypeWrapper(Class c) {
        super(c);
    }
}
