/*
 * A mutable entry built up by assignment. setTitle and setSummary replace earlier values, while
 * key and onClick are set directly, as PreferenceActions.bindClick does.
 */
package app.core;

import android.content.Context;

import kotlin.jvm.functions.Function1;

/** A settings entry being built: its key, title, summary and what a click on it does. */
public final class PreferenceBuilder {
    /**
     * Fixed at construction; the other fields stay null until set.
     */
    public final Context context;
    public String key;
    public CharSequence title;
    public CharSequence summary;
    public Function1 onClick;

    public PreferenceBuilder(Context context) {
        this.context = context;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setSummary(CharSequence summary) {
        this.summary = summary;
    }
}
