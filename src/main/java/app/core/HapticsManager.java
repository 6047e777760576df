package app.core;

/** Registered by the app module (b/ChangeEvent); no caller uses a member. */
public final class HapticsManager implements Effects {
}
