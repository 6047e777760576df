/*
 * An immutable value that bundles the texts and the fix hint shown when a theme cannot be shared.
 * Each field is set once, in the constructor.
 */
package app.core;

/** Why a theme could not be shared, and how to fix it (with a link when there is one). */
public final class ShareError {
    public final CharSequence message;
    public final CharSequence details;
    public final int fixIcon;
    /**
     * May be null when there is no link, so check it before you open it.
     */
    public final String fixLink;
    public final CharSequence fixDescription;

    public ShareError(CharSequence message, CharSequence details, int fixIcon, String fixLink, CharSequence fixDescription) {
        this.message = message;
        this.details = details;
        this.fixIcon = fixIcon;
        this.fixLink = fixLink;
        this.fixDescription = fixDescription;
    }
}
