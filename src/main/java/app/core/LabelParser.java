/*
 * Classifies a normalized label by its first character, using Character's letter and digit tests,
 * so letters from any script count as LETTER.
 */
package app.core;

/** LabelType of a normalized label, from its first character; an empty label is OTHER. */
public final class LabelParser {
    public static LabelType parse(String normalized) {
        if (normalized.isEmpty()) {
            return LabelType.OTHER;
        }
        char first = normalized.charAt(0);
        // For example, apple is LETTER, 7zip is DIGIT and #tag is OTHER. A letter outside the
        // basic plane arrives as a surrogate char and so counts as OTHER.
        return Character.isLetter(first) ? LabelType.LETTER : Character.isDigit(first) ? LabelType.DIGIT : LabelType.OTHER;
    }
}
