package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogBuildersTest {

    private static DiagnosticScreen screen() {
        return new DiagnosticScreen(Robolectric.buildActivity(ActivityRefTest.BlackScreen.class).setup().get());
    }

    private static TextView findText(View view, CharSequence text) {
        if (view instanceof TextView && text.toString().equals(String.valueOf(((TextView) view).getText()))) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void messageAndButtonSetThroughDialogBuildersShowInTheDialog() {
        DiagnosticScreen screen = screen();
        DialogBuilders.setMessage(screen, "Backup finished with errors", 0);
        DialogBuilders.showErrorDialog(screen, "Back", null, 0);

        AlertDialog dialog = (AlertDialog) screen.show().dialog;

        assertNotNull(findText(dialog.getWindow().getDecorView(), "Backup finished with errors"));
        assertEquals("Back", dialog.getButton(Dialog.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void settingTheMessageTwiceThrows() {
        DiagnosticScreen screen = screen();
        DialogBuilders.setMessage(screen, "first", 0);

        assertThrows(IllegalStateException.class, () -> DialogBuilders.setMessage(screen, "second", 0));
    }
}
