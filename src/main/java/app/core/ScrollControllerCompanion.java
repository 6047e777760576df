package app.core;

/** SectionScrollController's companion. */
public final class ScrollControllerCompanion {
}
