/*
 * Immutable pair of title and summary text, which a settings row reads straight from the public
 * final fields.
 */
package app.core;

/** The Pro offer as a settings row shows it. */
public final class NiagaraProduct {
    public final CharSequence title;
    public final CharSequence summary;

    public NiagaraProduct(CharSequence title, CharSequence summary) {
        this.title = title;
        this.summary = summary;
    }
}
