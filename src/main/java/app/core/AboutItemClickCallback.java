/*
 * Every method has a default, so an implementer overrides only the one its row needs. Unless
 * overridden, clicks go unconsumed and state checks accept any new value.
 */
package app.core;

/**
 * A settings row's listener: a click on a row of the About screen or elsewhere (true when consumed), or the
 * check of a switch row's new value (false keeps the old one).
 */
public interface AboutItemClickCallback {
    default boolean onItemClick(AboutItemEvent event) {
        return false;
    }

    default boolean matchesState(PreferenceItem item, boolean expected) {
        return true;
    }

    /** A click elsewhere than the About screen; true when it is consumed. */
    default boolean handleClick(ClickEvent event) {
        return false;
    }
}
