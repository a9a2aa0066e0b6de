/*
 * Base background job for syncing feature toggles. Subclasses supply the actual fetch, and this
 * class runs it on an injected dispatcher as a foreground job with an ongoing notification.
 * Callers start it through enqueue, which keys the work under one unique name, and observe it
 * through getStatus under that same name. Any throwable from the foreground promotion or from the
 * fetch is turned into a failed result.
 */
package me.greenlight.platform.featuretoggle

import android.app.Notification
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** A [CoroutineWorker] to synchronize all feature toggles. */
abstract class BaseFeatureToggleSyncWorker(
    private val context: Context,
    private val workerParams: WorkerParameters,
    private val channelID: String,
    private val notificationIcon: Int,
    private val dispatcher: CoroutineDispatcher
) : CoroutineWorker(context, workerParams) {
    companion object {
        private const val NOTIFICATION_ID = 8675
        private const val NOTIFICATION_TITLE = "Fetching account data..."
        private const val WORK_NAME = "synchronize_feature_toggles"

        fun enqueue(
            workManager: WorkManager,
            coroutineWorker: Class<out BaseFeatureToggleSyncWorker>
        ) {
            // KEEP means an enqueue is ignored while work under this name is still pending or
            // running. Both subclasses share the name, so only one sync of either kind runs at a
            // time.
            workManager
                .enqueueUniqueWork(
                    WORK_NAME,
                    ExistingWorkPolicy.KEEP,
                    OneTimeWorkRequest.from(coroutineWorker)
                )
        }

        fun getStatus(workManager: WorkManager): LiveData<List<WorkInfo>> {
            return workManager.getWorkInfosForUniqueWorkLiveData(WORK_NAME)
        }
    }

    internal fun createForegroundInfo(): ForegroundInfo {
        return ForegroundInfo(NOTIFICATION_ID, createNotification())
    }

    private fun createNotification(): Notification {
        val notificationBuilder = Notification.Builder(context)
            .setContentTitle(NOTIFICATION_TITLE)
            .setSmallIcon(notificationIcon)
            .setOngoing(true)
        notificationBuilder.setChannelId(channelID)
        return notificationBuilder.build()
    }

    override suspend fun doWork(): Result {
        return withContext(dispatcher) {
            try {
                // Promotion to foreground comes first, so if it throws, the fetch never runs and
                // the job fails.
                setForeground(createForegroundInfo())
                fetchFeatureToggles()
            } catch (x: Throwable) {
                Result.failure()
            }
        }
    }

    /**
     * Runs only after the foreground promotion succeeds, and its result is handed back to
     * WorkManager unchanged.
     */
    abstract suspend fun fetchFeatureToggles(): Result

    @InstallIn(SingletonComponent::class)
    object FeatureToggleSyncWorkerModule {
        @Named("featureToggleDispatcher")
        fun provideWorkerDispatcher(): CoroutineDispatcher {
            return Dispatchers.IO
        }
    }
}
