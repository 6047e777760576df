package app.core;

/**
 * Where an icon comes from; LauncherDependencies holds one for the sidebar.
 */
public interface IconSource {
}
