/*
 * A marker interface with no members; only its type carries meaning.
 */
package app.core;

public interface TimeStamp {
}
