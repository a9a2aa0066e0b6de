/*
 * Builds the learn GraphQL endpoint by appending learn/graphql to the tech-io base URL for the
 * current environment.
 */
package me.greenlight.partner.data.api

import javax.inject.Inject

class LearnApiUrlBuilder @Inject constructor(
    private val greenlightApiUrlMapper: GreenlightApiUrlMapper
) {

    fun buildLearnApiUrl(): String {
        return "${greenlightApiUrlMapper.getTechIoBaseUrl()}learn/graphql"
    }
}
