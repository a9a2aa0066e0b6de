/*
 * Checks that the child dashboard view model turns server answers into its state, using the real
 * family and partner repositories over Retrofit against a local server. The learn repository and
 * the logger are inert stubs, both weak references are empty, and the family id reaches the view
 * model only through SavedStateHandle. Each test then idles the main looper in a loop until the
 * state leaves Loading, and casts or compares the final state.
 */
package me.greenlight.partner.ui.childdashboard

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import java.lang.ref.WeakReference
import me.greenlight.learn.data.model.CardChildProfileData
import me.greenlight.partner.data.api.FamilyApi
import me.greenlight.partner.data.api.PartnerApi
import me.greenlight.partner.data.identity.EmptyIdentityProvider
import me.greenlight.partner.data.models.LearnProfile
import me.greenlight.partner.data.repository.FamilyRepositoryImpl
import me.greenlight.partner.data.repository.LearnRepository
import me.greenlight.partner.data.repository.PartnerRepositoryImpl
import me.greenlight.partner.logging.SDKLogger
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** C3: opening the child dashboard loads the family and the referral offer and shows one tab per child. */
@RunWith(RobolectricTestRunner::class)
class ChildDashboardViewModelTest {
    /**
     * The server starts inside this initializer, so server.url("/") is valid by the time api()
     * builds the clients.
     */
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when {
                // Prefix match, so a family request with anything appended after "/families/fam1"
                // still gets this body.
                request.path!!.startsWith("/families/fam1") -> MockResponse().setBody(
                    """{"id":"fam1","parents":[],"children":[{"id":7,"name":{"firstName":"Ava","lastName":"B"}}]}"""
                )
                // Exact match: the referral path with a query string would fall through to 404.
                request.path == "/v1/partner-enablement-bff/partner-sdk/referrals" -> MockResponse().setBody(
                    """{"isPartnerReferralEnabled":false,"sharingText":"share"}"""
                )
                else -> MockResponse().setResponseCode(404)
            }
        }
        start()
    }

    @After
    fun stop() = server.shutdown()

    /**
     * Builds a new Retrofit client on each call, rooted at the local server and decoding with
     * Gson.
     */
    private inline fun <reified T> api(): T = Retrofit.Builder().baseUrl(server.url("/"))
        .addConverterFactory(GsonConverterFactory.create()).build().create(T::class.java)

    @Test
    fun familyWithOneChildShowsItsTab() {
        // fetchLearnProfile throws if it is called, and fetchChildProfile never invokes its
        // callback, so no learn data reaches the state.
        val learn = object : LearnRepository {
            override suspend fun fetchLearnProfile(userId: Int): LearnProfile = error("not used")
            override suspend fun fetchChildProfile(childId: Int, callback: (CardChildProfileData) -> Unit) = Unit
        }
        val viewModel = ChildDashboardViewModel(
            FamilyRepositoryImpl(api<FamilyApi>(), EmptyIdentityProvider()),
            learn,
            PartnerRepositoryImpl(api<PartnerApi>()),
            object : SDKLogger { override fun log(error: Throwable) = Unit },
            WeakReference(null),
            WeakReference(null),
            SavedStateHandle(mapOf("family-id" to "fam1")),
        )

        // The loop idles the main looper so state updates posted there run, and sleeps so the
        // background network calls can finish. It gives up after 10 s; a state still Loading then
        // makes the cast below throw ClassCastException.
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.state.value is ChildDashboardState.Loading && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val state = viewModel.state.value as ChildDashboardState.FamilyMembers
        assertEquals("Ava", state.screenTitle)
        // One child in the family gives one tab carrying its id 7 and its first name.
        assertEquals(Tabs(listOf(ChildrenTab(7, "Ava"))), state.childrenTabs)
        // Follows from isPartnerReferralEnabled being false in the referral answer.
        assertEquals(false, state.showReferral)
    }

    @Test
    fun retryAfterFamilyWithoutChildrenLoadsAgain() {
        // The replacement dispatcher reads this variable on each request, so reassigning it
        // changes the next family answer without restarting the server.
        var children = "[]"
        // The original dispatcher is kept so referral and unknown paths are still answered as in
        // the first test.
        val answers = server.dispatcher
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.path!!.startsWith("/families/fam1")) MockResponse().setBody("""{"id":"fam1","parents":[],"children":$children}""")
                else answers.dispatch(request)
        }
        val learn = object : LearnRepository {
            override suspend fun fetchLearnProfile(userId: Int): LearnProfile = error("not used")
            override suspend fun fetchChildProfile(childId: Int, callback: (CardChildProfileData) -> Unit) = Unit
        }
        val viewModel = ChildDashboardViewModel(
            FamilyRepositoryImpl(api<FamilyApi>(), EmptyIdentityProvider()),
            learn,
            PartnerRepositoryImpl(api<PartnerApi>()),
            object : SDKLogger { override fun log(error: Throwable) = Unit },
            WeakReference(null),
            WeakReference(null),
            SavedStateHandle(mapOf("family-id" to "fam1")),
        )
        // Returns at once when the state is not Loading, so after retry it only waits if retry has
        // already switched the state back to Loading.
        fun awaitLoaded() {
            val end = System.currentTimeMillis() + 10_000
            while (viewModel.state.value is ChildDashboardState.Loading && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }

        awaitLoaded()
        // A family with an empty children list ends in FullscreenError with its default arguments
        // rather than in FamilyMembers.
        assertEquals(ChildDashboardState.FullscreenError(), viewModel.state.value)

        // The user taps retry once the family has a child.
        children = """[{"id":7,"name":{"firstName":"Ava","lastName":"B"}}]"""
        // The family request is made again and now sees the one-child list set just above.
        viewModel.retry()
        awaitLoaded()

        val state = viewModel.state.value as ChildDashboardState.FamilyMembers
        assertEquals(Tabs(listOf(ChildrenTab(7, "Ava"))), state.childrenTabs)
    }
}
