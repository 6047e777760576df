package app.core;

/** The scope an action item belongs to; no caller reads a member of it. */
public interface ActionScope {
}
