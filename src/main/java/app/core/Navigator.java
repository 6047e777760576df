package app.core;

/** What savesystem.Database.getProfileDao returns; no caller calls a member yet. */
public interface Navigator {
}
