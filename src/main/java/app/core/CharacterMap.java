package app.core;

/** The font characters of an AnimationComposition. */
public final class CharacterMap {
}
