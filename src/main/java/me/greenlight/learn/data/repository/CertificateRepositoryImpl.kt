/*
 * Runs the certificate GraphQL query on the IO dispatcher and writes its outcome into a single
 * state flow, which readers observe through certificateDetails. The flow starts as Loading with no
 * data. Each call to getCertificateDetails then overwrites it with Success or Failure for every
 * response collected.
 */
package me.greenlight.learn.data.repository

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.withContext
import me.greenlight.learn.data.graphql.CertificateQuery
import me.greenlight.learn.data.model.FetchState
import me.greenlight.learn.di.IoDispatcher

class CertificateRepositoryImpl @Inject constructor(
    private val apolloClient: ApolloClient,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : CertificateRepository {

    /**
     * Sole holder of the state; it stays at Loading(null) until a fetch reports a result.
     */
    private val _certificateDetails: MutableStateFlow<FetchState<CertificateQuery.Data>> =
        MutableStateFlow(FetchState.Loading(null))

    override val certificateDetails: MutableStateFlow<FetchState<CertificateQuery.Data>> = _certificateDetails

    /**
     * Suspends until the query flow completes. Exceptions thrown upstream are caught and stored as
     * Failure rather than propagated to the caller.
     */
    override suspend fun getCertificateDetails(certificateId: String?, rewardRedemptionRequestId: String?) =
        withContext(ioDispatcher) {
            // Null ids become Optional.Absent, so an id that is not given is left out of the query
            // variables rather than sent as null.
            apolloClient.query(
                CertificateQuery(
                    redemptionRequestId = Optional.presentIfNotNull(rewardRedemptionRequestId),
                    completedCertId = Optional.presentIfNotNull(certificateId)
                )
            ).toFlow().catch { _certificateDetails.value = FetchState.Failure(Throwable(it)) }
                .collect { response ->
                    response.data?.let {
                        _certificateDetails.value = FetchState.Success(it)
                    } ?: run {
                        // A response without data carries only errors. Their list text becomes the
                        // message, for example "null" when errors is also null.
                        _certificateDetails.value =
                            FetchState.Failure(Throwable(response.errors.toString()))
                    }
                }
        }
}
