/*
 * An empty base type that holds no state.
 */
package app.core;

public class SnapshotBase {
    public SnapshotBase() {
    }

    /**
     * The copy constructor takes another snapshot but copies nothing from it.
     */
    public SnapshotBase(SnapshotBase base) {
    }
}
