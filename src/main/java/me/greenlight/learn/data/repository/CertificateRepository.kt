/*
 * Declares a flow of certificate FetchState plus a suspend call that fetches details by
 * certificate id or reward redemption request id, both optional.
 */
package me.greenlight.learn.data.repository

import kotlinx.coroutines.flow.Flow
import me.greenlight.learn.data.graphql.CertificateQuery
import me.greenlight.learn.data.model.FetchState

interface CertificateRepository {
    val certificateDetails: Flow<FetchState<CertificateQuery.Data>>

    suspend fun getCertificateDetails(certificateId: String? = null, rewardRedemptionRequestId: String? = null)
}
