package app.core;

import kotlinx.serialization.descriptors.StructureKind;

/** kotlinx-serialization's StructureKind.CLASS. */
public final class IIN4NKFJPrQTfhRHZt9GEzKlfc {
    public static final StructureKind TmFXttCJ07d1Oz464bhmMJe = StructureKind.CLASS.INSTANCE;

    private IIN4NKFJPrQTfhRHZt9GEzKlfc() {
    }
}
