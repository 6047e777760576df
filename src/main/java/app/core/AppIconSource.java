package app.core;

/** Where the icon pack reads app icons from; handed to IconPack as its settings. */
public final class AppIconSource implements UsageTimeSource {
}
