/*
 * Declares storage operations for recorded HTTP transactions, in the same shape as the error
 * access object. Insert returns an id, list, search and lookup queries return LiveData, and the
 * bulk read and the deletes suspend. The file-level suppressions let this interface expose the
 * library's internal HttpTransaction type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.httplog

import androidx.lifecycle.LiveData
import chucker.model.HttpTransactionRecord
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction

/**
 * Access object for [HttpTransaction].
 */
interface HttpTransactionDao {

    suspend fun insertTransaction(transaction: HttpTransaction): Long

    fun updateTransaction(transaction: HttpTransaction): Int

    fun getTransactionTuples(): LiveData<List<HttpTransactionRecord>>

    fun searchTransactionTuples(codeQuery: String, pathQuery: String): LiveData<List<HttpTransactionRecord>>

    fun getTransactionById(id: Long): LiveData<HttpTransaction?>

    suspend fun deleteAll()

    suspend fun getAllTransactions(): List<HttpTransaction>

    suspend fun deleteOlderThan(threshold: Long)
}
