package app.core;

/** Handles play and pause of a sheet's video. */
public interface VideoCallback {
}
