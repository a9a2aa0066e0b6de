/*
 * Declares storage operations for recorded HTTP errors. Insert returns a Long id, lookups return
 * LiveData, and the deletes are suspend calls.
 */
package app.httplog

import androidx.lifecycle.LiveData
import chucker.model.RecordedThrowable
import chucker.model.RecordedThrowableTuple

/**
 * Access object for [RecordedThrowable].
 */
interface HttpErrorDao {

    suspend fun insertError(throwable: RecordedThrowable): Long

    fun getErrorTuples(): LiveData<List<RecordedThrowableTuple>>

    fun getErrorById(id: Long): LiveData<RecordedThrowable?>

    suspend fun deleteAllErrors()

    suspend fun deleteOlderThan(threshold: Long)
}
