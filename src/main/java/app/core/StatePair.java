/*
 * Immutable level and enabled pair; EMPTY is disabled at level zero, and either constructor order
 * gives the same values.
 */
package app.core;

public final class StatePair {

	public static final StatePair EMPTY = new StatePair(false, 0);

	public final int level;
	public final boolean enabled;

	public StatePair(int level, boolean enabled) {
		this.level = level;
		this.enabled = enabled;
	}

	public StatePair(boolean enabled, int level) {
		this.enabled = enabled;
		this.level = level;
	}
}
