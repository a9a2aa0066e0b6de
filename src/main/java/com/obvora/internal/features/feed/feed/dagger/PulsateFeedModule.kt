/*
 * Builds the cached-inbox chain, each step feeding the next: the database yields the feed DAO, the
 * DAO backs the feed repository, and the repository plus the user repository form the feed use
 * cases.
 */
package com.obvora.internal.features.feed.feed.dagger

import com.obvora.internal.data.room.PulsateAppDatabase
import com.obvora.internal.data.room.user.PulsateUserRepo
import com.obvora.internal.features.feed.feed.data.PulsateFeedRepo
import com.obvora.internal.features.feed.feed.data.room.PulsateFeedDao
import com.obvora.internal.features.feed.feed.domain.use_case.PulsateFeedUseCases
import javax.inject.Singleton

class PulsateFeedModule {

    @Singleton
    fun providePulsateInboxDao(appDatabase: PulsateAppDatabase): PulsateFeedDao {
        return appDatabase.pulsateFeedDao()
    }

    @Singleton
    fun providePulsateFeedRepo(feedDao: PulsateFeedDao): PulsateFeedRepo {
        return PulsateFeedRepo(feedDao)
    }

    @Singleton
    fun providePulsateFeedUseCases(feedRepo: PulsateFeedRepo, userRepo: PulsateUserRepo): PulsateFeedUseCases {
        // The user repository supplies the active alias that the use cases use to look up the
        // cached inbox.
        return PulsateFeedUseCases(feedRepo, userRepo)
    }
}
