package app.core;

/** What savesystem.Database.getConfigDao returns; no caller calls a member yet. */
public interface ConfigBundle {
}
