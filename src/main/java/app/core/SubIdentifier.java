/*
 * Turns a home-screen sub id into an unsigned long.
 */
package app.core;

/**
 * The sub id of a home-screen item id (ClickEvent.subId): the low bits under the item's type, as
 * the Feed id migration (SchemaMigration 10) splits them.
 */
public final class SubIdentifier {
    public final int rawId;

    public SubIdentifier(int rawId) {
        this.rawId = rawId;
    }

    // Unsigned, so a negative raw id does not spill into the type bits above it.
    public long toLongId() {
        // Masking keeps the low 32 bits unsigned. A raw id of -1 becomes 4294967295 instead of
        // -1L.
        return this.rawId & 0xFFFFFFFFL;
    }
}
