/*
 * Builds an intent that hands one file to another app through a content URI with temporary read
 * access.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import androidx.core.content.FileProvider;
import java.io.File;

/** An ACTION_SEND intent for a file. */
public final class ShareIntents {
    public static Intent createShareIntent(Context context, File file, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // A null mime type falls back to the generic binary type, so apps that accept any file
        // still match.
        intent.setType(mimeType != null ? mimeType : "application/octet-stream");
        // A content URI: a file URI may not leave the app (FileUriExposedException) nor be read by another.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".files", file));
        // Without this flag the receiving app cannot read the content URI. FileProvider throws
        // IllegalArgumentException when the file lies outside its configured paths.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
