/*
 * Contract exposing launcher lookups: labels and keys from strings, configuration, store,
 * ClickEvent formatting and a continuation-based fetch.
 */
package app.core;

public interface LauncherGateway {
    CharSequence getLabel(String key);
    LauncherConfig getConfig();
    String format(ClickEvent css);
    Object fetch(String id, ContinuationBase continuation);
    String resolveKey(String key);
    Store getStore();
}
