/*
 * A BasePanel with no behaviour of its own, built on a MainTaskDispatcher.
 */
package app.core;

/** The settings panel. */
public final class SettingsPanel extends BasePanel {
    public SettingsPanel(MainTaskDispatcher dispatcher) {
        super(dispatcher);
    }
}
