/*
 * Dagger module that wires the log feature's data and network layers as singletons. It takes the
 * DAO from the shared app database and builds the repo from that DAO and the API. It derives a
 * separate named Retrofit from the base one, pointed at the New Relic log host. It bundles five
 * action objects into one use-case holder, and all of them wrap the same repo instance.
 */
package com.obvora.internal.features.newrelic.dagger

import com.google.gson.Gson
import com.obvora.internal.data.room.PulsateAppDatabase
import com.obvora.internal.features.newrelic.data.PulsateNewRelicRepo
import com.obvora.internal.features.newrelic.data.network.PulsateNewRelicAPI
import com.obvora.internal.features.newrelic.data.room.PulsateNewRelicDao
import com.obvora.internal.features.newrelic.domain.use_case.PulsateNewRelicUseCases
import com.obvora.internal.features.newrelic.domain.use_case.actions.PulsateDeleteNewRelicWithType
import com.obvora.internal.features.newrelic.domain.use_case.actions.PulsateDeleteNewRelicWithUid
import com.obvora.internal.features.newrelic.domain.use_case.actions.PulsateGetAllNewRelic
import com.obvora.internal.features.newrelic.domain.use_case.actions.PulsateInsertNewRelic
import com.obvora.internal.features.newrelic.domain.use_case.actions.PulsateUploadAndDeleteNewRelic

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class PulsateNewRelicModule {
    @Provides
    @Singleton
    fun providePulsateNewRelicDao(appDatabase: PulsateAppDatabase): PulsateNewRelicDao {
        // Because of @Singleton, Dagger asks the database for this DAO once and hands the same
        // instance to every consumer.
        return appDatabase.pulsateNewRelicDao()
    }

    @Provides
    @Singleton
    fun providePulsateNewRelicRepo(newRelicAPI: PulsateNewRelicAPI, newRelicDao: PulsateNewRelicDao): PulsateNewRelicRepo {
        return PulsateNewRelicRepo(newRelicAPI, newRelicDao)
    }

    /**
     * The name keeps this client apart from the unnamed and "pulsateBaseRetrofit" Retrofit
     * bindings, so injection sites must ask for it by this qualifier.
     */
    @Provides
    @Named("pulsateNewRelicRetrofit")
    @Singleton
    fun providePulsateNewRelicRetrofit(baseClient: OkHttpClient, @Named("pulsateBaseRetrofit") retrofit: Retrofit, gson: Gson): Retrofit {
        // newBuilder starts from the base Retrofit's settings, and the calls below replace the
        // base URL and client and add one converter. Retrofit tries converter factories in order,
        // so any converter already on the base instance is consulted before this Gson one. The
        // base URL ends with "/" because Retrofit rejects base URLs that do not.
        return retrofit
            .newBuilder()
            .baseUrl("https://log-api.newrelic.com/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(baseClient)
            .build()
    }

    @Provides
    @Singleton
    fun providePulsateNewRelicUseCases(repo: PulsateNewRelicRepo): PulsateNewRelicUseCases {
        // Each action gets the same singleton repo, so inserts, reads, deletes and uploads all act
        // on one DAO and one API.
        return PulsateNewRelicUseCases(
            uploadAndDeleteNewRelic = PulsateUploadAndDeleteNewRelic(repo),
            insertNewRelic = PulsateInsertNewRelic(repo),
            getAllNewRelics = PulsateGetAllNewRelic(repo),
            deleteNewRelicWithType = PulsateDeleteNewRelicWithType(repo),
            deleteNewRelicWithUid = PulsateDeleteNewRelicWithUid(repo)
        )
    }

}
