package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import java.io.File;

/** An ACTION_SEND intent for a file. */
public final class ShareIntents {
    public static Intent createShareIntent(Context context, File file, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType != null ? mimeType : "application/octet-stream");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
