package app.core;

/** A local of ThemeSharingRepository.shareTheme kept across a suspension. */
public interface ShareCallback {
}
