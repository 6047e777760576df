package app.core;

/** A click on a row of the About screen; true when the click is consumed. */
public interface AboutItemClickCallback {
    default boolean onItemClick(AboutItemEvent event) {
        return false;
    }

    /** A click elsewhere than the About screen; true when it is consumed. */
    default boolean handleClick(ClickEvent event) {
        return false;
    }
}
