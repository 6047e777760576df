package app.core;

/** The navigation of an activity's screens. */
public interface ActivityNavigableManager {
    /** Goes back from target; false when there is no screen to go back to. */
    boolean navigateBack(Object target);
}
