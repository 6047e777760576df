package app.core;

/** Registered by the app module (b/ChangeEvent); no caller uses a member. Also resolved as Repository. */
public final class UpdateChecker implements Repository {
}
