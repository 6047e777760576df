/*
 * Stores one accessibility mode number without checks; any int is accepted, so callers must pass a
 * valid constant.
 */
package app.core;

/** A preview's accessibility mode, a View.IMPORTANT_FOR_ACCESSIBILITY_* value for its thumbnail. */
public final class DefaultPreviewSettings implements PreviewSettings {
    public final int accessMode;

    public DefaultPreviewSettings(int accessMode) {
        this.accessMode = accessMode;
    }
}
