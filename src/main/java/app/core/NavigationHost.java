package app.core;

/** The host a DeepLinkRouter resolves for (and SettingsActivity's navigation controller); nothing here calls into it. */
public class NavigationHost {
}
