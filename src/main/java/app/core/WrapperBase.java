/*
 * A base class that keeps the source it wraps as a fixed delegate for its subclasses.
 */
package app.core;

public class WrapperBase {
    public final WrappedSource delegate;

    public WrapperBase(WrappedSource delegate) {
        this.delegate = delegate;
    }

    // Nothing in the tree makes a wrapper immutable, so there is nothing to refuse yet.
    public void ensureMutable() {
    }
}
