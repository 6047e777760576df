package app.core;

/** A click on a row of the About screen; true when the click is consumed. */
public interface AboutItemClickCallback {
    boolean onItemClick(AboutItemEvent event);
}
