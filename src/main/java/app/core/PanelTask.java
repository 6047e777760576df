/*
 * Runnable that holds a kind and the panel it belongs to, both fixed at construction.
 */
package app.core;

/** A task of a panel; kind 14 opens it. */
public final class PanelTask implements Runnable {
    public final int kind;
    public final BasePanel panel;

    public PanelTask(int kind, BasePanel panel) {
        this.kind = kind;
        this.panel = panel;
    }

    @Override
    public void run() {
    }
}
