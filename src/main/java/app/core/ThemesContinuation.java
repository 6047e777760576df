/*
 * Saved state for ThemesActivity.loadThemes across suspension, holding the theme item, frame and
 * step in progress. resumeWith stores the result, sets the sign bit of resumeState, and re-enters
 * loadThemes with this object.
 */
package app.core;

import dralalio.launcher.themes.ThemesActivity;

public final class ThemesContinuation extends BaseContinuation {
    public final ThemesActivity themesActivity;
    public Object result;
    public int resumeState;
    public ThemeItem state;
    public ThemesFrame frame;
    public StepState stepState;
    public DispatchTask step;

    public ThemesContinuation(ThemesActivity themesActivity, BaseContinuation b1) {
        super(b1);
        this.themesActivity = themesActivity;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        this.resumeState |= Integer.MIN_VALUE;
        return this.themesActivity.loadThemes(null, this);
    }
}
