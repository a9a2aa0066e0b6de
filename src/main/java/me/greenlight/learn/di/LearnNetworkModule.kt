/*
 * Reuses the OkHttpClient and Apollo GraphQL client held by the Networking argument instead of
 * building new ones; the OkHttpClient carries the name default_ok_http_client.
 */
package me.greenlight.learn.di

import com.apollographql.apollo3.ApolloClient

import javax.inject.Named
import javax.inject.Singleton

import me.greenlight.platform.foundation.Networking

import okhttp3.OkHttpClient

class LearnNetworkModule {
    @Named("default_ok_http_client")
    @Singleton
    fun provideOkHttpClient(network: Networking): OkHttpClient {
        return network.okHttpClient
    }

    @Singleton
    fun provideApolloClient(network: Networking): ApolloClient {
        return network.apolloClient
    }
}
