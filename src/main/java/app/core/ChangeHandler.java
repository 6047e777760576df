/*
 * A listener that updates the icon shape state when it is called with kind 0.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** IconShapePreferences' change listeners: 0 the icon shape changed, 1 the reshape flag (read fresh each time). */
public final class ChangeHandler implements Function1<Object, Unit> {
    public final IconShapePreferences owner;
    public final int kind;

    public ChangeHandler(IconShapePreferences owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        // Any other kind returns without doing anything.
        if (kind == 0) owner.iconShapeState.setValue(owner.getIconShape());
        return Unit.INSTANCE;
    }
}
