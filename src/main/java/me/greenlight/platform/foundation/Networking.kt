package me.greenlight.platform.foundation

import com.apollographql.apollo3.ApolloClient
import okhttp3.OkHttpClient

/**
 * The HTTP clients that the SDK parts share: REST calls go through [okHttpClient], GraphQL calls
 * through [apolloClient].
 */
interface Networking {
    val okHttpClient: OkHttpClient

    val apolloClient: ApolloClient
}
