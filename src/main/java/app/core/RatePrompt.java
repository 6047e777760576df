/*
 * Each call to maybeShow shows a rate dialog with chance probability; choosing rate opens the
 * store page through RateClickListener, with no view.
 */
package app.core;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import java.util.Random;

import dralalio.launcher.R;

/** Asks for a rating with the chance the remote config gives the screen. */
public final class RatePrompt implements RatePromptSource {
    public final Activity activity;
    public Random random = new Random();
    /**
     * Starts at 0, so nothing shows until setProbability is called; a value of 1 or more shows the
     * dialog on every call.
     */
    public double probability;

    public RatePrompt(Activity activity) {
        this.activity = activity;
    }

    public void setProbability(double probability) {
        this.probability = probability;
    }

    public boolean maybeShow() {
        // nextDouble lies in [0, 1): with probability 0.25, only draws below 0.25 show the dialog,
        // about one call in four.
        if (random.nextDouble() >= probability) return false;
        new AlertDialog.Builder(activity).setMessage(R.string.rate_prompt_message)
                .setPositiveButton(R.string.rate_prompt_rate, (d, w) -> new RateClickListener(activity).handleClick(null))
                .setNegativeButton(android.R.string.cancel, null).show();
        return true;
    }
}
