package app.core;

/** The home screen's widgets. */
public interface WidgetRepository {
}
