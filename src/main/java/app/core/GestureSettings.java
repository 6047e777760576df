package app.core;

/** Registered by the core module (ActivityActionHandler); no caller uses a member. */
public class GestureSettings implements Gestures2 {
}
