/*
 * Renders a drawable into a bitmap, writes it to the file as a PNG and returns a CallResult
 * wrapping that file.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/** Saves a drawable, drawn at its own size, as a PNG file; an existing file is kept unless overwrite is set. */
public final class DrawableConverter {
    private DrawableConverter() {
    }

    public static CallResult convert(File file, Drawable drawable, Bitmap.Config config, boolean overwrite, int mask) {
        // An existing file short-circuits before any drawing, so the drawable is never rendered in
        // that case.
        if (file.exists() && !overwrite) {
            return new CallResult(file);
        }
        // Drawables with no intrinsic size report -1, and clamping to 1 keeps toBitmap from
        // getting a non-positive size: a ColorDrawable, for example, becomes a 1x1 bitmap.
        Bitmap bitmap = DrawableKt.toBitmap(drawable, Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), config);
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // Write failures come out as an unchecked exception, so callers never see a checked
            // IOException.
            throw new UncheckedIOException(e);
        }
        return new CallResult(file);
    }
}
