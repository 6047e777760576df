package app.core;

/** A splice-insert component; the parser keeps none of its fields. */
public final class ComponentEntry {
}
