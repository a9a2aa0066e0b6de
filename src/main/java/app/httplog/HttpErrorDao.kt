package app.httplog

import androidx.lifecycle.LiveData
import chucker.model.RecordedThrowable as StoredThrowable
import chucker.model.RecordedThrowableTuple as StoredThrowableTuple

/**
 * Access object for [StoredThrowable].
 */
interface HttpErrorDao {

    suspend fun insertError(throwable: StoredThrowable): Long

    fun getErrorTuples(): LiveData<List<StoredThrowableTuple>>

    /**
     * May emit null when no stored error has this id.
     */
    fun getErrorById(id: Long): LiveData<StoredThrowable?>

    suspend fun deleteAllErrors()

    /**
     * Suspending, so it must be called from a coroutine.
     */
    suspend fun deleteOlderThan(threshold: Long)
}
