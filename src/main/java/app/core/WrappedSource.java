/*
 * A marker interface with no members; WrapperBase holds one as its delegate.
 */
package app.core;

public interface WrappedSource {
}
