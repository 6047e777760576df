/*
 * Works out the region that crash reports carry, asking telephony first and falling back to the
 * default locale.
 */
package app.core;

import android.content.Context;

import java.util.Locale;

/** Crash reporting's view of the device: the region (country code) it reports from. */
public final class CrashReporter {
    public final Context context;

    public CrashReporter(Context context) {
        this.context = context;
    }

    /** The network's country, else the SIM's (LocaleCountryFetcher's kinds 0 and 1), else the locale's, upper case. */
    public String currentRegion() {
        CountryDetector detector = new CountryDetector(context);
        CountryValidator country;
        try {
            country = detector.detect(0);
            // The SIM is asked only when the network lookup yields nothing.
            if (country == null) country = detector.detect(1);
        } catch (InterruptedException e) {
            country = null;
        }
        // Locale.ROOT keeps the upper-casing independent of the user's language rules.
        return country != null ? country.value : Locale.getDefault().getCountry().toUpperCase(Locale.ROOT);
    }
}
