/*
 * Runs two generated Apollo operations without a network. A canned JSON response is parsed by the
 * query's adapters, and the mutation's request is written into an okio buffer so its body can be
 * inspected.
 */
package me.greenlight.learn.data.graphql

import com.apollographql.apollo3.api.composeJsonRequest
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.api.parseJsonResponse
import me.greenlight.learn.data.graphql.type.ClaimLearnProfileInput
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * C13 (learn set-up): the EvalProfileClaim query reads a server response through its generated
 * adapters, and the ClaimLearnProfile mutation writes its request body.
 */
class LearnSetUpOperationsTest {

    @Test
    fun evalProfileClaimResponseIsReadThroughTheAdapters() {
        val response = EvalProfileClaimQuery("42").parseJsonResponse(
            """{"data":{"evalProfileClaim":{"profileEligibleForClaim":true,"profileXps":120,""" +
                """"profileCoins":35,"level":3,"xpsToNextLevel":80,"progressToNextLevel":0.6}}}"""
        )

        // dataAssertNoErrors throws if the response carried errors or no data, so the test fails
        // here rather than later on a null.
        val claim = response.dataAssertNoErrors.evalProfileClaim!!
        assertTrue(claim.profileEligibleForClaim)
        assertEquals(35, claim.profileCoins)
        assertEquals(3, claim.level)
        // A delta of 0.0 demands exactly the double parsed from 0.6.
        assertEquals(0.6, claim.progressToNextLevel!!, 0.0)
    }

    @Test
    fun claimLearnProfileRequestCarriesItsDocumentAndInput() {
        val buffer = Buffer()
        ClaimLearnProfileMutation(ClaimLearnProfileInput(profileId = "42"))
            .composeJsonRequest(BufferedSinkJsonWriter(buffer))
        // readUtf8 drains the buffer, so the string holds everything composeJsonRequest wrote.
        val body = buffer.readUtf8()

        assertTrue(body.contains("\"operationName\":\"ClaimLearnProfileMutation\""))
        assertTrue(body.contains("\"profileId\":\"42\""))
    }
}
