/*
 * Keeps the PromptHost it acts for, fixed at construction.
 */
package app.core;

/** Listens for terms-migration target changes on behalf of its host. */
public final class MigrationListener {
    public final PromptHost host;

    public MigrationListener(PromptHost host) {
        this.host = host;
    }
}
