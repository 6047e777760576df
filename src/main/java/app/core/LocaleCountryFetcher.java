/*
 * A suspend block that reads a country code from the TelephonyManager held by a CountryDetector.
 * Kind 0 uses the network country ISO; any other kind uses the SIM country ISO. invoke builds a
 * fresh instance through create, keeping the provider and kind, and runs invokeSuspend at once
 * with OperationType.INSTANCE. The result is a CountryValidator for a non-empty code, or null when
 * the manager or the code is missing.
 */
package app.core;

import android.telephony.TelephonyManager;

import java.util.Locale;

import kotlin.coroutines.Continuation;

public final class LocaleCountryFetcher extends SuspendBlock implements TwoArgFunction {
    public final int kind;
    public final CountryDetector provider;

    @Override
    public final Object invokeSuspend(Object result) {
        String string;
        switch (this.kind) {
            case 0:
                ResultUtils.throwOnFailure(result);
                TelephonyManager telephonyManager = (TelephonyManager) this.provider.telephonyManager.getValue();
                // A null manager or a null ISO string both skip to return null.
                if (telephonyManager != null && (string = telephonyManager.getNetworkCountryIso()) != null) {
                    // An empty ISO string counts as no code, so "" also gives null, not a
                    // validator.
                    if (string.length() == 0) {
                        string = null;
                    }
                    if (string != null) {
                        // Locale.ENGLISH keeps the upper-casing the same on every device locale,
                        // so "us" becomes "US" even under a Turkish default locale; validate runs
                        // before the wrapper is built.
                        String upperCase = string.toUpperCase(Locale.ENGLISH);
                        CountryValidator.validate(upperCase);
                        return new CountryValidator(upperCase);
                    }
                }
                return null;
            // Any kind other than 0 lands here and reads the SIM country.
            default:
                ResultUtils.throwOnFailure(result);
                TelephonyManager telephonyManager2 = (TelephonyManager) this.provider.telephonyManager.getValue();
                if (telephonyManager2 != null && (string = telephonyManager2.getSimCountryIso()) != null) {
                    if (string.length() == 0) {
                        string = null;
                    }
                    if (string != null) {
                        String upperCase2 = string.toUpperCase(Locale.ENGLISH);
                        CountryValidator.validate(upperCase2);
                        return new CountryValidator(upperCase2);
                    }
                }
                return null;
        }
    }

    public LocaleCountryFetcher(CountryDetector countryDetector, Continuation completion, int i) {
        // Arity 2 matches the two-argument invoke, which takes a scope and a continuation.
        super(2, completion);
        this.kind = i;
        this.provider = countryDetector;
    }

    @Override
    public final Continuation create(Continuation completion, Object obj) {
        // Copies keep the kind, so a network fetcher never turns into a SIM fetcher.
        switch (this.kind) {
            case 0:
                return new LocaleCountryFetcher(this.provider, completion, 0);
            default:
                return new LocaleCountryFetcher(this.provider, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                TaskScope coroutineScope = (TaskScope) p1;
                Continuation completion = (Continuation) p2;
                LocaleCountryFetcher localeCountryFetcher = (LocaleCountryFetcher) create(completion, coroutineScope);
                return localeCountryFetcher.invokeSuspend(OperationType.INSTANCE);
            default:
                TaskScope coroutineScope2 = (TaskScope) p1;
                Continuation completion2 = (Continuation) p2;
                LocaleCountryFetcher localeCountryFetcher2 = (LocaleCountryFetcher) create(completion2, coroutineScope2);
                return localeCountryFetcher2.invokeSuspend(OperationType.INSTANCE);
        }
    }
}
