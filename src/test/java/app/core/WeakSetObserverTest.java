/*
 * WeakSetObserver reaches its ObserverHandle through a weak reference and forwards each set change
 * while the handle is alive. Once that reference is empty, a change is not delivered, and the
 * observer passes itself to the registry for removal. The registry here is a lambda that collects
 * the removed observers, so removal can be checked directly.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import org.junit.Test;

public class WeakSetObserverTest {
    private final List<Set> seen = new ArrayList<>();
    private final List<ObservableSetBase> removed = new ArrayList<>();
    private final ObserverRegistry registry = removed::add;
    /**
     * The handle is built over the set that observedSet is expected to report.
     */
    private final ObserverHandle handle = new ObserverHandle(Set.of("Widget")) {
        @Override
        public void notifyChanged(Set set) {
            seen.add(set);
        }
    };

    @Test
    public void forwardsChangesToTheLiveHandle() {
        WeakSetObserver observer = new WeakSetObserver(registry, handle);

        observer.notifyChanged(Set.of("Widget"));

        assertEquals(Set.of("Widget"), observer.observedSet);
        assertEquals(List.of(Set.of("Widget")), seen);
        assertTrue(removed.isEmpty());
    }

    @Test
    public void removesItselfOnceTheHandleIsGone() {
        WeakSetObserver observer = new WeakSetObserver(registry, handle);
        // Clearing the weak reference directly puts the observer in the state it reaches after the
        // handle is collected.
        observer.handleRef.clear();

        observer.notifyChanged(Set.of("Widget"));

        assertTrue(seen.isEmpty());
        assertSame(observer, removed.get(0));
    }
}
