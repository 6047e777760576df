package app.core;

// Wraps another DelegateInterface and keeps a throwable next to it; every call goes to the wrapped one.
public final class DelegatingTransformer implements DelegateInterface {
    /**
     * Calls are forwarded unchanged; the stored throwable never takes part in any of them.
     */
    public final DelegateInterface delegate;
    public final Throwable error;

    public DelegatingTransformer(DelegateInterface delegate, Throwable error) {
        this.delegate = delegate;
        this.error = error;
    }

    @Override // app.core.DelegateInterface
    public Object fold(Object initial, FoldOperation operation) {
        return this.delegate.fold(initial, operation);
    }

    @Override // app.core.DelegateInterface
    public DelegateInterface transform(DelegateInterface right) {
        return this.delegate.transform(right);
    }

    @Override // app.core.DelegateInterface
    public Chain flatMap(Recovery recovery) {
        return this.delegate.flatMap(recovery);
    }

    @Override // app.core.DelegateInterface
    public DelegateInterface recover(Recovery onFailure) {
        // Recovery goes to the wrapped delegate, so onFailure does not see the stored error here.
        return this.delegate.recover(onFailure);
    }
}
