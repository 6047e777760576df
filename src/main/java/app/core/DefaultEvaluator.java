/*
 * An empty final class with no state or behaviour beyond its default constructor.
 */
package app.core;

public final class DefaultEvaluator {
}
