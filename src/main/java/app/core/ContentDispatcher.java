/*
 * One callback class for several dialogs: the kind given at construction picks the branch invoke
 * runs, and target is cast to the type that branch needs. A kind other than 4, 5 or 14 does
 * nothing and still returns Unit.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import dralalio.launcher.R;
import dralalio.launcher.themes.ArtistInformation;

/**
 * A dialog's content callbacks; kind picks one. 4 shows the artist's signature in the credits
 * dialog, 5 confirms the hide-apps hint, 14 opens the color mode choice of the global settings.
 */
public final class ContentDispatcher implements TripleFunction {
    public final int kind;
    public final Object target;

    public ContentDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        switch (kind) {
            case 4: {
                ImageView signature = ((View) view).findViewById(R.id.signature_image_view);
                int res = ((ArtistInformation) target).signatureRes;
                // A missing view or a resource id of 0 leaves the image as it is, so an artist
                // without a signature shows none.
                if (signature != null && res != 0) {
                    signature.setImageResource(res);
                }
                break;
            }
            case 5:
                // This branch writes true; nothing in invoke sets the flag back.
                LauncherUtils.putBooleanPref(((HiddenAppsHint) target).prefs, "dralalio.launcher.key.HIDDEN_APPS_HINT_DISMISSED", true);
                break;
            case 14: {
                GlobalSettingsSheet settings = (GlobalSettingsSheet) target;
                ((DialogController) settings.taskExecutor).dispatch(sheet -> {
                    // Each color mode is a radio tile that stores it when chosen.
                    DialogBuilder modes = (DialogBuilder) sheet;
                    modes.setTitle(modes.context.getText(R.string.pref_background_color_mode), null);
                    // The current mode is read once, before any tile is built; if it is 1, only
                    // the second of the three tiles is marked selected, and a value outside 0 to 2
                    // marks none.
                    int current = settings.colorMode.get();
                    // Modes run 0, 1, 2 in that order, so the tiles appear in that order, each
                    // with its own ColorModeChoice holding its mode.
                    for (int mode = 0; mode <= 2; mode++) {
                        DialogBuilders.addRadioTile(modes, mode, settings.themeDescriber.describe(mode), null, null,
                                new ColorModeChoice(settings, mode), mode == current, 0);
                    }
                    return kotlin.Unit.INSTANCE;
                });
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    /** Stores the chosen color mode and applies it. */
    static final class ColorModeChoice implements TripleFunction {
        final GlobalSettingsSheet settings;
        final int mode;

        ColorModeChoice(GlobalSettingsSheet settings, int mode) {
            this.settings = settings;
            this.mode = mode;
        }

        @Override
        public Object invoke(Object dialog, Object view, Object completion) {
            // The mode is stored before it is applied, so the stored value already matches the
            // mode applyColorMode is given.
            settings.colorMode.set(mode);
            GlobalSettingsSheet.applyColorMode(mode);
            return kotlin.Unit.INSTANCE;
        }
    }
}
