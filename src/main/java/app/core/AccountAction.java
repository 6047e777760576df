/*
 * An immutable app-item record. The one-argument constructor leaves identity and label null and
 * hidden false. ORDER compares labels with CASE_INSENSITIVE_ORDER, so sorting needs every label
 * non-null.
 */
package app.core;

import java.util.Comparator;

/** An app item of the launcher, by its item key. */
public class AccountAction {
    /** By label, ignoring case. */
    public static final Comparator<AccountAction> ORDER = (a, b) -> String.CASE_INSENSITIVE_ORDER.compare(a.label, b.label);

    public final ItemKey itemKey;
    public final PackageUser identity;
    public final String label;
    public final boolean hidden;

    public AccountAction(ItemKey itemKey) {
        this(itemKey, null, null, false);
    }

    public AccountAction(ItemKey itemKey, PackageUser identity, String label, boolean hidden) {
        this.itemKey = itemKey;
        this.identity = identity;
        this.label = label;
        this.hidden = hidden;
    }
}
