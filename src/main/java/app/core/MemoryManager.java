package app.core;

/** The application's memory manager, registered on LauncherApplication. */
public interface MemoryManager {
}
