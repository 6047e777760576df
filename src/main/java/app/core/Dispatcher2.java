package app.core;

/** A dispatch target the launch registry keeps as its default state. */
public interface Dispatcher2 {
}
