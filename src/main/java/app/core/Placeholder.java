package app.core;

/**
 * Has no fields or methods.
 * Empty class with no members.
 * Declares no members.
 */
public final class Placeholder {

}
