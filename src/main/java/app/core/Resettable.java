/*
 * One call with no arguments and no result; implementers choose what to drop.
 */
package app.core;

/** Something that drops what it has cached. */
public interface Resettable {
    void clearState();
}
