/*
 * Wires the New Relic upload path by hand. The module's Retrofit is built over
 * PulsateFakeBackend's client, and PulsateNewRelicRepo joins that API with an in-memory DAO. The
 * PulsateUploadAndDeleteNewRelic use case is then invoked once. The test expects a true result,
 * one request to the log API URL whose body carries the log's type as logtype, and an empty DAO
 * afterwards.
 */
package com.obvora.internal.features.newrelic

import com.obvora.internal.dagger.module.PulsateBaseNetworkModule
import com.obvora.internal.data.network.PulsateFakeBackend
import com.obvora.internal.features.newrelic.dagger.PulsateNewRelicModule
import com.obvora.internal.features.newrelic.data.PulsateNewRelicRepo
import com.obvora.internal.features.newrelic.data.network.PulsateNewRelicAPI
import com.obvora.internal.features.newrelic.data.room.PulsateNewRelicDao
import com.obvora.internal.features.newrelic.domain.model.PulsateNewRelicLog
import com.obvora.internal.features.newrelic.domain.use_case.actions.PulsateUploadAndDeleteNewRelic
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * E5: stored debug logs are posted to the New Relic log API and deleted once accepted.
 */
class PulsateNewRelicUploadTest {

    /**
     * Implements PulsateNewRelicDao over a plain list, so the test can inspect what remains after
     * the upload.
     */
    private class InMemoryNewRelicDao : PulsateNewRelicDao {
        val logs = ArrayList<PulsateNewRelicLog>()
        /**
         * The uid is the list size plus one, so the first insert gets uid 1.
         */
        override suspend fun insertNewRelic(log: PulsateNewRelicLog) { log.uid = logs.size + 1L; logs.add(log) }
        /**
         * Returns a copy, so a caller deleting rows while walking the result does not change the
         * list it is iterating.
         */
        override suspend fun getAllNewRelic(): List<PulsateNewRelicLog> = ArrayList(logs)
        override suspend fun deleteNewRelicWithType(type: String) { logs.removeAll { it.type == type } }
        override suspend fun deleteNewRelicWithUid(uid: Long) { logs.removeAll { it.uid == uid } }
        override suspend fun deleteAllNewRelic() = logs.clear()
    }

    @Test
    fun uploadPostsLogsAndDeletesThem() = runBlocking {
        // Every call is answered with 200 and an empty JSON object, which the test expects the use
        // case to count as a successful upload.
        val backend = PulsateFakeBackend("{}")
        val networkModule = PulsateBaseNetworkModule()
        val retrofit = PulsateNewRelicModule().providePulsateNewRelicRetrofit(
            backend.client(), networkModule.provideBaseRetrofit(), networkModule.provideGson()
        )
        val dao = InMemoryNewRelicDao()
        val repo = PulsateNewRelicRepo(PulsateNewRelicAPI(retrofit), dao)
        // The third argument, crash, is the log type that must appear in the body as logtype.
        repo.insertNewRelic(PulsateNewRelicLog(1700000000000L, "at com.obvora.Example", "crash"))

        // The use case is invoked as a function and suspends inside runBlocking.
        val uploaded = PulsateUploadAndDeleteNewRelic(repo)()

        assertTrue(uploaded)
        // The URL is the New Relic module's own endpoint, not a local one. The fake interceptor
        // records it without any network access.
        assertEquals("https://log-api.newrelic.com/log/v1", backend.requests[0].url.toString())
        assertTrue(backend.bodies[0].contains("\"logtype\":\"crash\""))
        assertTrue(dao.logs.isEmpty())
    }
}
