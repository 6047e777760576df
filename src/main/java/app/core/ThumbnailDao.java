package app.core;

/** A data access object of the launcher database (savesystem.Database); no caller calls a member yet. */
public interface ThumbnailDao {
}
