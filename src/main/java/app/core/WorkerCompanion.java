/*
 * Builds the output data of a successful consent sync: the Google Analytics id and the consent
 * flag, each under a fixed key that its reader must use.
 */
package app.core;

/** GdprConsentSyncWorker's companion: the output its success carries, read back by GdprConsentPersister. */
public final class WorkerCompanion {
    public static WorkData buildOutput(WorkerCompanion companion, String googleAnalyticsId, boolean consentGiven) {
        return new DataBuilder(0).put("out_google_analytics_id", googleAnalyticsId)
            .put("out_consent_given", consentGiven).build();
    }
}
