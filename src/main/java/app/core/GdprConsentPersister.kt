/*
 * Saves the user's analytics consent choice by queuing a background job that sends it to a server,
 * then waits for that job to finish. persistConsent clears the stored flag, reads the analytics
 * id, queues unique work that needs a network connection, and then watches the job's state. The
 * flag is set to true only when the worker reports a grant for the id that is still current
 * afterwards.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.hasKeyWithValueOfType
import androidx.work.workDataOf
import dralalio.launcher.analytics.consent.GdprConsentSyncWorker
import kotlinx.coroutines.flow.first
import java.util.concurrent.TimeUnit

class GdprConsentPersister(
	context: Context,
	preferences: SharedPreferences,
	private val logger: Logger,
) {
	private val workManagerLazy = lazy { WorkManager.getInstance(context) }

	@JvmField val consentGiven = preferences.booleanPreference(
		key = "dralalio.launcher.key.ANALYTICS_SERVER_NOTIFIED_ABOUT_GDPR_CONSENT_GRANTED",
		defaultValue = false,
	)
	/**
	 * Delegates to consentGiven, so every read and write goes straight to the backing
	 * SharedPreferences entry.
	 */
	private var serverNotifiedAboutGdprConsentGranted by consentGiven

	suspend fun persistConsent(
		requestedConsentState: Boolean,
		isGdprUser: Boolean,
	) {
		AppLog.log {
			appendInfoLog()
			appendLine("Attempting to persist consent ($requestedConsentState)")
		}

		// Cleared first so that an early return, a failure or a cancellation leaves the flag false
		// rather than a stale true.
		serverNotifiedAboutGdprConsentGranted = false

		// Without an id nothing is queued; the problem is reported and the stored flag stays
		// false.
		val gaId = logger.tryGetGoogleAnalyticsId().getOrElse { throwable ->
			throwable as Exception

			ErrorReporter.tryReportError(
				throwable = IllegalStateException("Google analytics id not available while trying to persist consent"),
			)

			return
		}

		val request: OneTimeWorkRequest = OneTimeWorkRequestBuilder<GdprConsentSyncWorker>()
			.setConstraints(
				Constraints.Builder()
					.setRequiredNetworkType(NetworkType.CONNECTED)
					.build(),
			)
			.setInitialDelay(10, TimeUnit.SECONDS)
			.setInputData(
				workDataOf(
					"param_google_analytics_id" to gaId,
					"param_is_gdpr_user" to isGdprUser,
					"param_consent_given" to requestedConsentState,
				),
			)
			.build()

		with(
			receiver = workManagerLazy.value,
		) {
			// APPEND_OR_REPLACE queues this request after any pending sync of the same name and
			// starts a new chain if the old one failed or was cancelled, so successive calls run
			// in order.
			beginUniqueWork(
				"GdprConsentSync",
				ExistingWorkPolicy.APPEND_OR_REPLACE,
				request,
			).enqueue()
		}

		with(
			receiver = workManagerLazy.value,
		) {
			// Suspends until the sync work has reached a final state
			getWorkInfoByIdFlow(request.id)
				.first { workInfo -> workInfo?.state?.isFinished == true }
				.apply {
					when (this?.state) {
						WorkInfo.State.ENQUEUED, WorkInfo.State.BLOCKED, WorkInfo.State.RUNNING, null -> {
							return
						}
						WorkInfo.State.SUCCEEDED -> {
							val output = this!!.outputData
							// Throws IllegalArgumentException out of persistConsent if the worker
							// returned no id or no consent value.
							require(
								output != Data.EMPTY &&
									output.hasKeyWithValueOfType<String>("out_google_analytics_id") &&
									output.hasKeyWithValueOfType<Boolean>("out_consent_given"),
							)
							val consentGiven = output.getBoolean("out_consent_given", false)
							val result = GdprConsentSyncResult(
								output.getString("out_google_analytics_id"),
								consentGiven,
							)

							AppLog.log {
								appendInfoLog()
								appendLine("Worker succeeded ($result)")
							}

							if (consentGiven.not()) {
								return
							}

							val currentGoogleAnalyticsId = logger.tryGetGoogleAnalyticsId().getOrElse { throwable ->
								throwable as Exception

								return
							}

							// If the id changed while the job ran, for example after a reset, the
							// grant belongs to the old id and the flag stays false.
							if (result.googleAnalyticsId == currentGoogleAnalyticsId) {
								AppLog.log {
									appendInfoLog()
									appendLine("Consent grant was recorded to server")
								}

								serverNotifiedAboutGdprConsentGranted = true
							}
						}
						// Only reported; the flag keeps the false value written at the start.
						WorkInfo.State.CANCELLED, WorkInfo.State.FAILED -> {
							ErrorReporter.tryReportError(
								throwable = IllegalStateException("Persist consent work has failed"),
							)
						}
					}
				}
		}
	}

	companion object {
		@JvmField val consentProperties = arrayOf<kotlin.reflect.KProperty<*>>(GdprConsentPersister::consentGiven)
	}
}
