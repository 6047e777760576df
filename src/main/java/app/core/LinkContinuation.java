/*
 * When the credits dialog's action runs, opens the artist's link in whichever app handles it.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import dralalio.launcher.themes.ArtistInformation;

/** Opens the artist's page from the credits dialog (mode 0). */
public final class LinkContinuation implements TripleFunction {
    public final ArtistInformation information;
    public final int mode;

    public LinkContinuation(ArtistInformation information, Object completion, int mode) {
        this.information = information;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        Context context = ((DialogHolder) dialog).dialog.getContext();
        // FLAG_ACTIVITY_NEW_TASK lets this start from a dialog's context, which may not be an
        // Activity. If no app can view the link, startActivity throws ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(information.link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return kotlin.Unit.INSTANCE;
    }
}
