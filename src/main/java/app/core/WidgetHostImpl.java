package app.core;

/** The widget-host service the DI graph binds to WidgetHost. */
public class WidgetHostImpl implements WidgetHost {
}
