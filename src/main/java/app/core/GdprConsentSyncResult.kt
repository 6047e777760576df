package app.core

/** What the consent sync reports back: the Google Analytics id it recorded the consent for. */
data class GdprConsentSyncResult(val googleAnalyticsId: String?, val consentGiven: Boolean)
