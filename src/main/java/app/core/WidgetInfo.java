/*
 * Holds one widget row: its row id, its widget id and the provider's package and class names, all
 * fixed at construction.
 */
package app.core;

/** A placed widget as stored in the Widget table. */
public final class WidgetInfo {
    public final long id;
    public final int widgetId;
    public final String packageName;
    public final String className;

    public WidgetInfo(long id, int widgetId, String packageName, String className) {
        this.id = id;
        this.widgetId = widgetId;
        this.packageName = packageName;
        this.className = className;
    }
}
