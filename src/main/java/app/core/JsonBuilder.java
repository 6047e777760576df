/*
 * Wraps a ClassSerialDescriptorBuilder created for one serial name. Each register call adds a
 * required element with no annotations, and elements get their indexes in the order they are
 * registered.
 */
package app.core;

import kotlin.collections.CollectionsKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;

/** kotlinx-serialization's ClassSerialDescriptorBuilder as the JSON element descriptor is filled. */
public final class JsonBuilder {
    public final ClassSerialDescriptorBuilder builder;

    public JsonBuilder(String serialName) {
        this.builder = new ClassSerialDescriptorBuilder(serialName);
    }

    /** element(name, descriptor): a required element without annotations. */
    public void register(String elementName, SerialDescriptor descriptor) {
        // The builder rejects a name that is already registered, so each element name may be
        // registered once.
        builder.element(elementName, descriptor, CollectionsKt.emptyList(), false);
    }
}
