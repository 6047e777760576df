package dralalio.launcher.categorization;

/** Dependency handed on by the DI graph. */
public interface CategoryProvider {
}
