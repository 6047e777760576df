package app.core;

/**
 * The list's scroll state as handed to the sidebar and the scroll controller.
 */
public interface ScrollModel {
}
