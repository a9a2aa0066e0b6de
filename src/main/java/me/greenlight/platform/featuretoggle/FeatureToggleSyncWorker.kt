/*
 * Sync job that runs every injected toggle loader and succeeds only when each one reports success.
 */
package me.greenlight.platform.featuretoggle

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher

/** A [CoroutineWorker] to synchronize all feature toggles. */
@HiltWorker
class FeatureToggleSyncWorker(
    private val context: Context,
    private val workerParams: WorkerParameters,
    @Named("featureToggleNotificationChannelID") private val channelID: String,
    @Named("featureToggleNotificationIcon") private val notificationIcon: Int,
    @Named("featureToggleDispatcher") private val dispatcher: CoroutineDispatcher,
    private val featureToggleWorkers: Set<@JvmSuppressWildcards FeatureToggleCoroutineWorker>
) : BaseFeatureToggleSyncWorker(context, workerParams, channelID, notificationIcon, dispatcher) {
    override suspend fun fetchFeatureToggles(): Result {
        // The loaders run one after another in the set's iteration order. all stops at the first
        // loader that returns false, so the later loaders are skipped. An empty set yields true,
        // and so success.
        return featureToggleWorkers
            .all { worker -> worker.loadFeatureToggles() }
            .takeIf { it }
            ?.let { Result.success() }
            ?: Result.failure()
    }
}
