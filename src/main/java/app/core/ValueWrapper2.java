/*
 * Cannot be created from outside: its private constructor is its only member.
 */
package app.core;

/** The result type of the usage range queries RangeQuery 5 and 6, whose bodies no file of the code holds. */
public final class ValueWrapper2 {
    private ValueWrapper2() {
    }
}
