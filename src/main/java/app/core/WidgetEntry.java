/*
 * Carries one widget row as it was read: provider names, user, timestamp, ids, labels and size.
 * Every field is final except alignment, which can be set after the row is built.
 */
package app.core;

/** A row of the Widget table: a placed widget. Width is a percentage of the screen, height in dp. */
public final class WidgetEntry {
    public final int id;
    public final String packageName;
    public final String className;
    public final long user;
    public final long timestamp;
    public final int widgetId;
    public final String label;
    public final LabelType labelType;
    public final String sectionLabel;
    public final int widthPercentage;
    public final int heightDp;
    public final int flags;
    public int alignment;

    /**
     * Takes the values in column order and stores them unchanged. Alignment is not a parameter, so
     * it starts at zero.
     */
    public WidgetEntry(int id, String packageName, String className, long user, long timestamp, int widgetId, String label,
            LabelType labelType, String sectionLabel, int widthPercentage, int heightDp, int flags) {
        this.id = id;
        this.packageName = packageName;
        this.className = className;
        this.user = user;
        this.timestamp = timestamp;
        this.widgetId = widgetId;
        this.label = label;
        this.labelType = labelType;
        this.sectionLabel = sectionLabel;
        this.widthPercentage = widthPercentage;
        this.heightDp = heightDp;
        this.flags = flags;
    }
}
