/*
 * A callback that fills in a PreferenceDialog as one of two pro-requirement notices, chosen by
 * caseIndex. Both branches copy the activity's current pro state into the dialog and add a back
 * button. Case 0 builds its text from the title and the pro-features message. Any other index sets
 * the title and formats a free-limit message. Unit is returned to fit the Action contract.
 */
package app.core;

import kotlin.Unit;

import android.content.Context;

import dralalio.launcher.R;
import dralalio.launcher.themes.ThemesActivity;

public final class ThemeProDialogTask implements Action {
   public final int caseIndex;
   public final ThemesActivity activity;

   public ThemeProDialogTask(ThemesActivity activity, int caseIndex) {
      this.caseIndex = caseIndex;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object argument) {
      // Index 0 selects the pro-features branch, and every other value falls through to the
      // free-limit branch.
      int caseIndex = this.caseIndex;
      Unit unit = Unit.INSTANCE;
      ThemesActivity activity = this.activity;
      PreferenceDialog dialog = (PreferenceDialog)argument;
      switch (caseIndex) {
         case 0:
            ThemesCompanion companion = ThemesActivity.Companion;
            Context context = dialog.context;
            DialogWrapper.setMessage(dialog, DialogText.buildMessage(context, R.string.theme_requires_pro_dialog_title, dialog, R.string.theme_contains_pro_features_dialog_message), 6);
            // The state is read from the activity's StateRef on each invocation, so the dialog
            // sees the value current at display time.
            dialog.setProState((ProState)((StateRef)activity.proState).getValue(), false);
            DialogWrapper.showErrorDialog(dialog, context.getText(R.string.button_back), null, 6);
            break;
         default:
            ThemesCompanion themesCompanion = ThemesActivity.Companion;
            Context dialogContext = dialog.context;
            dialog.setTitle(dialogContext.getText(R.string.theme_requires_pro_dialog_title));
            // The message is formatted with the user-themes preference title and the literal "3"
            // as its arguments.
            DialogWrapper.setMessage(dialog, TextFormatter.format(activity, R.string.theme_beyond_free_limit_dialog_message, new FormatArgs(3, activity.getString(R.string.pref_user_themes_title)), new FormatArgs(1, "3")), 6);
            dialog.setProState((ProState)((StateRef)activity.proState).getValue(), false);
            DialogWrapper.showErrorDialog(dialog, dialogContext.getText(R.string.button_back), null, 6);
      }

      // The dialog is configured by side effect, so the returned Unit carries no data.
      return unit;
   }
}
