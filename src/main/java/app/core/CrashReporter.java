package app.core;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

/** Crash reporting's view of the device: the region (country code) it reports from. */
public final class CrashReporter {
    public final Context context;

    public CrashReporter(Context context) {
        this.context = context;
    }

    /** The network's country, else the SIM's, else the locale's, upper case. */
    public String currentRegion() {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String region = telephony == null ? null : telephony.getNetworkCountryIso();
        if (region == null || region.isEmpty()) {
            region = telephony == null ? null : telephony.getSimCountryIso();
        }
        if (region == null || region.isEmpty()) {
            region = Locale.getDefault().getCountry();
        }
        return region.toUpperCase(Locale.ROOT);
    }
}
