/*
 * Exposes the launcher's icon-shape and reshape-non-adaptive-icons settings, backed by
 * SharedPreferences. The shape is persisted as an integer id and mapped back to an AvatarShape. A
 * state flow is seeded with the current shape, and both preferences are wired to ChangeHandler
 * instances so that changes reach this object.
 */
package app.core;

import android.content.SharedPreferences;

import kotlinx.coroutines.flow.MutableStateFlow;

import dralalio.launcher.icon.IconShape$Companion;

public final class IconShapePreferences implements Categorizer {
    public static final DelegatedProperty[] delegatedProperties;
    public DrawerController changeListener;
    public final PreferenceValue iconShapePreference;
    public final MutableStateFlow iconShapeState;
    public final PreferenceWrapper reshapePreference;

    static {
        // Property references for the persisted shape id and the reshape flag, gathered into the
        // delegatedProperties array.
        PropertyRef persistedIconShapeId = new PropertyRef(IconShapePreferences.class, "persistedIconShapeId",
                "getPersistedIconShapeId()I");
        ReflectionSupport.factory.getClass();
        delegatedProperties = new DelegatedProperty[]{persistedIconShapeId,
                new PropertyRef(IconShapePreferences.class, "shouldReshapeNonAdaptiveIcons",
                "getShouldReshapeNonAdaptiveIcons()Z")};
    }

    public IconShapePreferences(SharedPreferences sharedPreferences) {
        AvatarShape.Companion.getClass();
        // Stores the shape as its integer id, defaulting to the id of AvatarShape.DEFAULT.
        iconShapePreference = PreferenceDelegates.enumPreference(sharedPreferences, "dralalio.launcher.key.ICON_SHAPE", AvatarShape.DEFAULT.id);
        iconShapePreference.addListener(new ChangeHandler(this, 0));
        // Must come after iconShapePreference is assigned, because getIconShape reads it to seed
        // the state flow.
        this.iconShapeState = DrawableUtils.createShapeState(getIconShape());
        // The reshape flag defaults to true and gets its own ChangeHandler, tagged 1 rather than
        // 0.
        reshapePreference = new PreferenceWrapper(PreferenceDelegates.booleanPreference(sharedPreferences, "dralalio.launcher.key.RESHAPE_NON_ADAPTIVE_ICONS", true), new ChangeHandler(this, 1));
    }

    public final AvatarShape getIconShape() {
        int intValue = ((Number) iconShapePreference.getValue()).intValue();
        AvatarShape.Companion.getClass();
        AvatarShape fromId = IconShape$Companion.fromId(intValue);
        // An unrecognised stored id is reported as an IllegalStateException, and DEFAULT is
        // returned instead of failing.
        if (fromId == null) {
            ErrorReporter.report(new IllegalStateException(NumberConcat.appendInt("Unknown icon shape id: ", intValue)));
            return AvatarShape.DEFAULT;
        }
        return fromId;
    }

    public final boolean getShouldReshapeNonAdaptiveIcons() {
        return ((Boolean) reshapePreference.getValue()).booleanValue();
    }
}
