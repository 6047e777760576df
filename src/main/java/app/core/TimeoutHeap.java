/*
 * An array-backed priority queue of IdleTimeouts with the smallest timeoutAt at index 0. Every
 * move goes through swap, which keeps each live node's heapIndex equal to its slot, so remove
 * finds a node without searching. Slots from size onward are nulled.
 */
package app.core;

import java.util.Arrays;

/** A binary min-heap of pending IdleTimeouts ordered by timeoutAt; each node keeps its slot in heapIndex. */
public final class TimeoutHeap {
    public IdleTimeout[] entries;
    public int size;

    // Both arguments are the default-argument mask of the original constructor; the caller sets entries.
    public TimeoutHeap(char unused, int mask) {
    }

    public IdleTimeout first() {
        return size == 0 ? null : entries[0];
    }

    public void add(IdleTimeout node) {
        if (size == entries.length) {
            // Full storage doubles, so 8 slots become 16.
            entries = Arrays.copyOf(entries, size * 2);
        }
        int i = size++;
        entries[i] = node;
        // Set before siftUp so the index is right even when nothing moves.
        node.heapIndex = i;
        siftUp(i);
    }

    public void remove(IdleTimeout node) {
        int i = node.heapIndex;
        // An index of -1, an index out of range, or a slot holding another node means the node
        // isn't here, and nothing changes.
        if (i < 0 || i >= size || entries[i] != node) {
            return;
        }
        // Marking -1 makes a repeat remove of the same node a no-op.
        node.heapIndex = -1;
        int last = --size;
        if (i != last) {
            entries[i] = entries[last];
            entries[i].heapIndex = i;
            entries[last] = null;
            // The moved last node may be larger than its new children or smaller than its new
            // parent; at most one of the two sifts moves it.
            siftDown(i);
            siftUp(i);
        } else {
            entries[last] = null;
        }
    }

    private void siftUp(int i) {
        while (i > 0) {
            int parent = (i - 1) / 2;
            // Equal timeouts stop the climb, so ties are never swapped.
            if (entries[parent].timeoutAt <= entries[i].timeoutAt) {
                return;
            }
            swap(i, parent);
            i = parent;
        }
    }

    private void siftDown(int i) {
        while (true) {
            int smallest = i;
            int left = 2 * i + 1;
            int right = left + 1;
            if (left < size && entries[left].timeoutAt < entries[smallest].timeoutAt) {
                smallest = left;
            }
            if (right < size && entries[right].timeoutAt < entries[smallest].timeoutAt) {
                smallest = right;
            }
            if (smallest == i) {
                return;
            }
            swap(i, smallest);
            i = smallest;
        }
    }

    private void swap(int a, int b) {
        IdleTimeout t = entries[a];
        entries[a] = entries[b];
        entries[b] = t;
        entries[a].heapIndex = a;
        entries[b].heapIndex = b;
    }
}
