/*
 * Abstract Comparator base whose reverse() wraps this instance in a ReversedComparator.
 */
package app.core;

import java.util.Comparator;

public abstract class SortableComparator implements Comparator {

	public SortableComparator() {}

	public SortableComparator reverse() {
		return new ReversedComparator(this);
	}

	public SortableComparator(int i) {}
}
