package app.core;

/** Dependency handed on by the DI graph. */
public interface IconResolver {
    /** The name of the icon drawn for a package, or null when there is none. */
    String findIcon(String packageName, boolean fallback);
}
