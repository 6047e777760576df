/*
 * A single-method source for the PreviewConfig in effect at the moment of the call.
 */
package app.core;

/** The current preview config, read on every preview update. */
public interface PreviewConfigProvider {
    PreviewConfig getConfig();
}
