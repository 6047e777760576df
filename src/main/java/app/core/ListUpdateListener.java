/*
 * Callbacks for list changes: changed, inserted and removed ranges, and single-item moves.
 */
package app.core;

public interface ListUpdateListener {
    void onChanged(int position, Object payload, int count);
    void onInserted(int position, int count);
    void onMoved(int from, int to);
    void onRemoved(int position, int count);
}
