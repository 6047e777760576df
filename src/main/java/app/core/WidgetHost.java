package app.core;

/** The widget-host service as the DI graph binds it; its implementation is WidgetHostImpl. */
public interface WidgetHost {
}
