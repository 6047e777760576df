package app.core;

import android.content.Context;
import android.graphics.ColorFilter;

import androidx.room.Room;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.SimpleColorFilter;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

public final class RoomBuilderFactory {
    private RoomBuilderFactory() {
    }

    // Tints every layer that keyPath matches ("**" matches all of them).
    public static void setAnimationColor(LottieAnimationView view, int color, String keyPath) {
        view.addValueCallback(new KeyPath(keyPath), LottieProperty.COLOR_FILTER,
                new LottieValueCallback<ColorFilter>(new SimpleColorFilter(color)));
    }

    public static <T extends DatabaseBase> MigrationBuilder create(Context context, Class<T> klass, String name) {
        return new MigrationBuilder(Room.databaseBuilder(context, klass, name));
    }
}
