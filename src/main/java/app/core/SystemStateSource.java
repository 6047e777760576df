/*
 * Callers compare two keys from buildSystemStateKey to tell whether the system state changed
 * between them.
 */
package app.core;

/** Tells the system state (locales, platform level) as a key that changes when the state does. */
public interface SystemStateSource {
    String buildSystemStateKey();
}
