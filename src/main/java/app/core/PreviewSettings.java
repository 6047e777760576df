package app.core;

/** How a preview's views are shown to accessibility services. */
public interface PreviewSettings {
}
