/*
 * Immutable holder of a schema's three parts; the fields are final, but the contents of the
 * objects array can still be changed.
 */
package app.core;

/** A message's schema: its default instance, the encoded field info and the field objects. */
public final class ProtoSchemaInfo {
    public final ProtoBase defaultInstance;
    public final String info;
    public final Object[] objects;

    public ProtoSchemaInfo(ProtoBase defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
