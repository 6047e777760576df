/*
 * Declares a class that has no members.
 */
package app.core;

public final class Empty {
}
