package app.core;

public final class FavoritesCompanion {
}
