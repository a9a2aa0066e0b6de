/*
 * Sync job that runs only the injected loaders that do not require authentication, and succeeds
 * only if each of them reports success.
 */
package me.greenlight.platform.featuretoggle

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher

/** A [CoroutineWorker] to synchronize unauthenticated feature toggles. */
@HiltWorker
class UnauthenticatedFeatureToggleSyncWorker(
    private val context: Context,
    private val workerParams: WorkerParameters,
    @Named("featureToggleNotificationChannelID") private val channelID: String,
    @Named("featureToggleNotificationIcon") private val notificationIcon: Int,
    @Named("featureToggleDispatcher") private val dispatcher: CoroutineDispatcher,
    private val featureToggleWorkers: Set<@JvmSuppressWildcards FeatureToggleCoroutineWorker>
) : BaseFeatureToggleSyncWorker(context, workerParams, channelID, notificationIcon, dispatcher) {
    override suspend fun fetchFeatureToggles(): Result {
        // Filtering happens before loading. If every loader requires authentication, the filtered
        // list is empty, and all treats it as true, so the job succeeds without loading anything.
        // The first false still stops the remaining loaders.
        return featureToggleWorkers
            .filter { worker ->
                !worker.requireAuthentication
            }
            .all { worker -> worker.loadFeatureToggles() }
            .takeIf { it }
            ?.let { Result.success() }
            ?: Result.failure()
    }
}
