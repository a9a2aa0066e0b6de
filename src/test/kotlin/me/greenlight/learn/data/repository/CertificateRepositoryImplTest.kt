/*
 * Gives the certificate repository an Apollo client backed by a CannedResponseTransport and checks
 * what it publishes. getCertificateDetails runs the query, and the parsed result appears as a
 * FetchState.Success on the certificateDetails flow. The transport also records the operation, so
 * the query's arguments can be checked after the call.
 */
package me.greenlight.learn.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import me.greenlight.learn.data.graphql.CertificateQuery
import me.greenlight.learn.data.graphql.type.AwardType
import me.greenlight.learn.data.graphql.type.RedemptionType
import me.greenlight.learn.data.model.FetchState
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * C17 (certificates): the certificate repository runs the Certificate query for a completed
 * certificate and publishes the certificate and its claim-code reward read by the adapters.
 */
class CertificateRepositoryImplTest {

    @Test
    fun certificateDetailsArePublishedForTheCompletedCertificate() = runBlocking {
        val transport = CannedResponseTransport(
            """{"data":{"certificateDetails":{"completedCert":{"id":"cc1","imageUrl":"https://img/cert.png",""" +
                """"rewardDetails":{"__typename":"ClaimCodeReward","redemptionRequestId":"r9","claimCode":"ABC-123",""" +
                """"claimImage":"https://img/claim.png","claimDeeplink":null},"rewardType":"CLAIM_CODE"},""" +
                """"certificate":{"__typename":"Certificate","id":"c1","awardType":"CERT","name":"Budget Pro",""" +
                """"description":"All budgeting lessons","screenTitle":"Well done","screenInstructions":["Share it"],""" +
                """"screenTerms":null,"screenCTA":"Share","shareText":"I earned it","thumbnail":null,""" +
                """"imageUrl":null,"screenTermsHighlightedText":null,"screenTermsLink":null}}}}"""
        )
        // Dispatchers.Unconfined starts the repository's work in the caller's thread rather than
        // on a pooled one.
        val repository = CertificateRepositoryImpl(transport.client(), Dispatchers.Unconfined)

        repository.getCertificateDetails(certificateId = "cc1")

        // first() takes the flow's first emission, and any state other than Success makes the cast
        // fail.
        val details = (repository.certificateDetails.first() as FetchState.Success).data.certificateDetails!!
        assertEquals(RedemptionType.CLAIM_CODE, details.completedCert!!.rewardType)
        assertEquals("ABC-123", details.completedCert!!.rewardDetails!!.onClaimCodeReward!!.claimCode)
        assertEquals(AwardType.CERT, details.certificate!!.certificate.awardType)
        // completedCertId is an Apollo Optional, so getOrNull gives the id only if the repository
        // set it.
        assertEquals("cc1", (transport.operations.single() as CertificateQuery).completedCertId.getOrNull())
    }
}
