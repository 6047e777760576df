package app.core;

public final class LazyFactory implements Factory {
    public final int kind;
    public final ClientHolder source;

    public LazyFactory(ClientHolder source, int kind) {
        this.kind = kind;
        this.source = source;
    }
    @Override
    public final Object create() {
        // Kind 0 yields a new ClientSession on each call; any other kind goes to ClientHolder.of.
        switch (kind) {
            case 0:
                return new ClientSession(source, 1);
            default:
                return ClientHolder.of(source);
        }
    }
}
