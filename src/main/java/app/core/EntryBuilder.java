/*
 * A single-method factory whose build returns an untyped Object for callers to cast.
 */
package app.core;

public interface EntryBuilder {
    Object build();
}
