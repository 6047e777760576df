/*
 * Builds the Pro product's text from string resources and gates Pro features on the licence's pro
 * flag. isEnabled returns true at once for Pro; otherwise it builds and shows a dialog with the
 * Pro notice and a back button, then returns false.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;

/** The Pro offer and gate of the home screen settings; it reads the licence and grants nothing. */
public final class ProStateManager implements ProState {
    public final Context context;
    public final PreferenceStore3 licence;

    public ProStateManager(Context context, PreferenceStore3 licence) {
        this.context = context;
        this.licence = licence;
    }

    public NiagaraProduct getProduct(int kind, boolean withSummary) {
        // When withSummary is false, the product's summary is null.
        return new NiagaraProduct(context.getText(R.string.pro_offer_title),
                withSummary ? context.getText(R.string.pro_offer_summary) : null);
    }

    /** Whether a Pro feature may be used: only with a Pro licence; without it the Pro offer tells why. */
    public boolean isEnabled(Object store, boolean homeScreen) {
        if (licence.getLicense().pro) {
            return true;
        }
        DialogController offer = new DialogController(context);
        offer.addProNotice(this, false);
        DialogBuilders.showErrorDialog(offer, context.getText(R.string.button_back), null, 6);
        offer.show();
        return false;
    }
}
