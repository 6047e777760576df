/*
 * Holds two layout inflaters and a boolean preference, each set once by the constructor and read
 * by preview code through public fields.
 */
package app.core;

import android.view.LayoutInflater;

/** The two inflaters a preview chooses from by its LayoutMode, and the setting that unlocks the preview list. */
public final class Inflaters {
    public final LayoutInflater defaultInflater;
    public final LayoutInflater altInflater;
    public final BooleanPreference<Boolean> appSettings;

    public Inflaters(LayoutInflater defaultInflater, LayoutInflater altInflater, BooleanPreference<Boolean> appSettings) {
        this.defaultInflater = defaultInflater;
        this.altInflater = altInflater;
        this.appSettings = appSettings;
    }
}
