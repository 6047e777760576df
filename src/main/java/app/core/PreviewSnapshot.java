/*
 * Adds no state to SnapshotBase; either empty or built from an existing base.
 */
package app.core;

public final class PreviewSnapshot extends SnapshotBase {
    public PreviewSnapshot() {}

    public PreviewSnapshot(SnapshotBase base) {
        super(base);
    }
}
