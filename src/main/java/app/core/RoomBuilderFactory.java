/*
 * Static helpers. create wraps a Room database builder for the given class and file name in a
 * MigrationBuilder. createRoom defers building a layered icon until a Context is given.
 * setAnimationColor forwards a tint to the view.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import androidx.room.Room;

import kotlin.jvm.functions.Function1;

import dralalio.launcher.ui.LoadingAnimationView;

public final class RoomBuilderFactory {
    private RoomBuilderFactory() {
    }

    // Tints every layer that keyPath matches ("**" matches all of them).
    public static void setAnimationColor(LoadingAnimationView view, int color, String keyPath) {
        view.applyTint(color, keyPath);
    }

    public static <T extends DatabaseBase> MigrationBuilder create(Context context, Class<T> klass, String name) {
        // Only the builder is made here; Room opens nothing until the builder is built and used.
        return new MigrationBuilder(Room.databaseBuilder(context, klass, name));
    }

    /** An icon bitmap drawn on the given background, made for the context it is shown in. */
    public static Function1<Context, Object> createRoom(Object bitmap, int backgroundRes) {
        // The background is layer 0 with the bitmap drawn over it, using the given context's
        // resources; bitmap must be a Bitmap or the cast throws when the function runs.
        return context -> new LayerDrawable(new Drawable[]{context.getDrawable(backgroundRes),
                new BitmapDrawable(context.getResources(), (Bitmap) bitmap)});
    }
}
