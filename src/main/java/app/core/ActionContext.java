package app.core;

/** The settings row a click action or change check runs for. */
public interface ActionContext {
}
