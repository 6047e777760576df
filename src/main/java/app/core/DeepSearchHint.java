/*
 * Carries the hint's setting as an untyped Object, so readers must cast it themselves.
 */
package app.core;

/** The deep-search hint; its setting is shown inside the dialog. */
public final class DeepSearchHint {
    public final Object setting;

    public DeepSearchHint(Object setting) {
        this.setting = setting;
    }
}
