package b;

import java.util.ArrayList;

/** Accepts an item only when every contained condition accepts it; an empty list accepts everything. */
public final class AllConditions implements Condition {
    /**
     * Public and mutable, so changes to this list after construction affect later tests.
     */
    public final ArrayList<Condition> conditions;

    public AllConditions(final ArrayList<Condition> conditions) {
        this.conditions = conditions;
    }

    @Override
    public final boolean test(final Object item) {
        ArrayList<Condition> conditions = this.conditions;
        if (conditions.isEmpty()) return true;
        // Stops at the first condition that rejects, so later conditions are never called for that
        // item; order in the list sets evaluation order.
        for (final Condition condition : conditions)
            if (!condition.test(item)) return false;
        return true;
    }
}
