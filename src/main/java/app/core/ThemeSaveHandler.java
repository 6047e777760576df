/*
 * Holds one Kotlin Function0, fixed at construction, so the action can be passed around as a value
 * and run later via invoke().
 */
package app.core;

import kotlin.jvm.functions.Function0;

/** What the wallpaper-cannot-be-saved dialog does when the theme is applied anyway. */
public final class ThemeSaveHandler {
    public final Function0 applyWithoutSaving;

    public ThemeSaveHandler(Function0 applyWithoutSaving) {
        this.applyWithoutSaving = applyWithoutSaving;
    }
}
