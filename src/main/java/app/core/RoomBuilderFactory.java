package app.core;

import android.content.Context;

import androidx.room.Room;

import dralalio.launcher.ui.LoadingAnimationView;

public final class RoomBuilderFactory {
    private RoomBuilderFactory() {
    }

    // Tints every layer that keyPath matches ("**" matches all of them).
    public static void setAnimationColor(LoadingAnimationView view, int color, String keyPath) {
        view.applyTint(color, keyPath);
    }

    public static <T extends DatabaseBase> MigrationBuilder create(Context context, Class<T> klass, String name) {
        return new MigrationBuilder(Room.databaseBuilder(context, klass, name));
    }
}
