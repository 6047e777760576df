/*
 * A node that may wrap another ConfigBundle, forming a chain through inner.
 */
package app.core;

/**
 * What savesystem.Database.getConfigDao returns; DispatchHolder's secondary constructor wraps one
 * in another of a kind.
 */
public class ConfigBundle {
    public final int kind;
    public final ConfigBundle inner;

    public ConfigBundle() {
        // The default has kind 0 and no inner bundle, which ends any chain.
        this(0, null);
    }

    public ConfigBundle(int kind, ConfigBundle inner) {
        this.kind = kind;
        this.inner = inner;
    }
}
