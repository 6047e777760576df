/*
 * Looks up the device's country through TelephonyManager, which a StateRef holds as a supplier
 * that fetches the system service from the given context. detect builds a LocaleCountryFetcher for
 * the requested kind, runs it on CoroutineLauncher's task scope and blocks until it returns.
 */
package app.core;

import android.content.Context;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/** The device's country from its telephony: the network's (kind 0) or the SIM's (kind 1); null when unknown. */
public final class CountryDetector {
    public final StateRef telephonyManager;

    public CountryDetector(Context context) {
        // The lambda captures the context, so the service lookup can happen later through
        // StateRef; ContextCompat.getSystemService may give null.
        telephonyManager = new StateRef(() -> ContextCompat.getSystemService(context, TelephonyManager.class));
    }

    /**
     * runBlocking holds the calling thread until the fetcher's coroutine finishes; an interrupt
     * while waiting surfaces as InterruptedException.
     */
    public CountryValidator detect(int kind) throws InterruptedException {
        LocaleCountryFetcher fetcher = new LocaleCountryFetcher(this, null, kind);
        return (CountryValidator) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, CoroutineLauncher.onTaskScope((Function2) fetcher::invoke));
    }
}
