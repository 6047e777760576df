package app.core;

/** A caller's frame kept across a suspension. */
public interface Frame {
}
