/*
 * Wires up analytics: the DAO comes from the app database, the repo wraps the DAO, and the use
 * cases wrap the repo, so each provide method consumes the previous one's result.
 */
package com.obvora.internal.features.analytics.dagger

import com.obvora.internal.data.room.PulsateAppDatabase
import com.obvora.internal.features.analytics.data.room.PulsateAnalyticsDao
import com.obvora.internal.features.analytics.data.room.PulsateAnalyticsRepo
import com.obvora.internal.features.analytics.domain.use_case.PulsateAnalyticsUseCases
import javax.inject.Singleton

class PulsateAnalyticsModule {

    @Singleton
    fun providePulsateAnalyticsDao(appDatabase: PulsateAppDatabase): PulsateAnalyticsDao {
        // Asks the database instance for its analytics DAO; nothing is built here.
        return appDatabase.pulsateAnalyticsDao()
    }

    @Singleton
    fun providePulsateAnalyticsRepo(analyticsDao: PulsateAnalyticsDao): PulsateAnalyticsRepo {
        return PulsateAnalyticsRepo(analyticsDao)
    }

    @Singleton
    fun providePulsateAnalyticsUseCases(repo: PulsateAnalyticsRepo): PulsateAnalyticsUseCases {
        return PulsateAnalyticsUseCases(repo)
    }
}
