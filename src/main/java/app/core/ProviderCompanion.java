package app.core;

/** DatabaseProvider's companion; no caller calls a member of it. */
public final class ProviderCompanion {
}
