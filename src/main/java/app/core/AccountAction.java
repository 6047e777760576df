package app.core;

/** An app item of the launcher, by its item key. */
public class AccountAction {
    public final ItemKey itemKey;

    public AccountAction(ItemKey itemKey) {
        this.itemKey = itemKey;
    }
}
