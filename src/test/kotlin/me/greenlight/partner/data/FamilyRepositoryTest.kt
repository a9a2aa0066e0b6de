/*
 * Checks the in-memory family cache and the fallback to the signed-in user's family. The first
 * test queues two answers with different ids, so the id returned shows whether a call reached the
 * server or the cache. The second passes an empty family id and expects the request to use the
 * familyUid from the identity provider.
 */
package me.greenlight.partner.data

import kotlinx.coroutines.runBlocking
import me.greenlight.partner.data.api.FamilyApi
import me.greenlight.partner.data.identity.EmptyIdentityProvider
import me.greenlight.partner.data.identity.models.EmptyIdentity
import me.greenlight.partner.data.repository.FamilyRepositoryImpl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import me.greenlight.platform.foundation.identity.Identity
import me.greenlight.platform.foundation.identity.IdentityProvider
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * C3: the child dashboard loads the family once and then serves it from the in-memory cache; a
 * launch without a family id (the banking app's) loads the signed-in user's family.
 */
class FamilyRepositoryTest {
    private val server = MockWebServer().apply { start() }
    private val api = Retrofit.Builder().baseUrl(server.url("/"))
        .addConverterFactory(GsonConverterFactory.create()).build().create(FamilyApi::class.java)

    @After
    fun stop() = server.shutdown()

    @Test
    fun familyIsFetchedOnceUntilForcedRefresh() = runBlocking {
        val family = """{"id":"fam1","parents":[{"id":1}],"children":[]}"""
        server.enqueue(MockResponse().setBody(family))
        // This answer is served only if a second request is made; its id fam1b marks a fresh
        // fetch.
        server.enqueue(MockResponse().setBody(family.replace("fam1", "fam1b")))
        val repository = FamilyRepositoryImpl(api, EmptyIdentityProvider())

        // Two calls without refresh must cost one request, with the second answered from the
        // cache.
        assertEquals("fam1", repository.fetchFamilyMembers("fam1", false).id)
        assertEquals("fam1", repository.fetchFamilyMembers("fam1", false).id)
        assertEquals(1, server.requestCount)
        // The fields query asks for the children's recent activity, balances and card details.
        assertEquals("/families/fam1?fields=children.recentActivity,children.balances,children.cardDetails",
            server.takeRequest().path)

        // Passing true goes to the server again and returns the second answer.
        assertEquals("fam1b", repository.fetchFamilyMembers("fam1", true).id)
        assertEquals(2, server.requestCount)
    }

    @Test
    fun anEmptyFamilyIdAsksForTheSignedInUsersFamily() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"id":"fam9","parents":[],"children":[]}"""))
        val signedIn = object : IdentityProvider {
            // Delegates everything to EmptyIdentity except familyUid, the only value this test
            // needs.
            private val identity: Identity = object : Identity by EmptyIdentity() {
                override val familyUid = "fam9"
            }
            override suspend fun identity(refresh: Boolean) = identity
            override fun provideIdentity() = identity
        }

        // The empty id is replaced by fam9 from the identity, as the request path shows.
        assertEquals("fam9", FamilyRepositoryImpl(api, signedIn).fetchFamilyMembers("", true).id)
        assertEquals("/families/fam9?fields=children.recentActivity,children.balances,children.cardDetails",
            server.takeRequest().path)
    }
}
