package app.core;

public final class ItemHolder {
    public final CacheKey holder;

    public ItemHolder(CacheKey holder) {
        this.holder = holder;
    }
}
