/*
 * Exercises ProfileManager's static helpers, two of them against a mock gateway. startServer
 * installs a dispatcher that records only authentication and fis requests and answers the switch
 * initiation, the nonce authentication and the unlink with fixed bodies. It also points the
 * gateway base URL at the server; tests that send nothing skip it. Each test sets session fields
 * before calling ProfileManager, and tearDown resets them along with the vault. Listener results
 * are only seen after the main looper runs, so awaitMain keeps running it until the expected
 * result appears.
 */
package com.banking.bankinglibrary.appprofiles

import android.os.Looper
import com.banking.bankinglibrary.model.JSON.userConfiguration.UserProfileConfiguration
import com.banking.bankinglibrary.model.request.GatewayServiceRequest
import com.banking.bankinglibrary.utils.PreferenceStore
import com.banking.core.models.request.settings.toggleprofile.AdditionalInfo
import com.banking.core.models.request.settings.toggleprofile.Entry
import com.banking.core.models.request.settings.toggleprofile.UserProfileRequestBody
import com.banking.core.models.response.ErrorResponse
import com.banking.core.models.response.settings.toggleprofile.UserProfileResponseModel
import com.banking.core.models.response.settings.toggleprofile.UserProfileSwitchAuthenticationsResponseModel
import com.banking.core.models.response.settings.toggleprofile.UserProfileSwitchInitiationResponseModel
import commands.ProfileUnlinkCommand
import commands.ProfileSwitchAuthenticationsCommand
import commands.ProfileSwitchInitiationCommand
import credentials.SecureVault
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import session.SessionManager
import util.HashUtils
import vault.VaultManager

/**
 * The rules a profile switch rests on: the switch direction picks the target user, the
 * initiation's passcode and user name carry into the authentication, the last login date is read
 * from the reply's entries, and unlinking drops the signed-in profile's vault only when the
 * profile has a consumer key on this device.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileManagerTest {
    private val server = MockWebServer()
    /**
     * Requests are kept in arrival order; the tests index them 0 and 1, which holds because the
     * authentication is sent only from the initiation's callback.
     */
    private val requests = mutableListOf<RecordedRequest>()

    /**
     * Only the id is set; the switch-back test shows that buildAdditionalInfo takes the target
     * name and type from the session, not from this profile.
     */
    private val linkedProfile = UserProfileConfiguration.LinkedUserProfile.Builder().id("retail-7").build()

    private fun startServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path ?: ""
                // 404s are returned before recording, so a stray request cannot shift the indices
                // in requests.
                if (!path.startsWith("/v2/authentications") && !path.startsWith("/v1/authentications") && !path.startsWith("/v1/fis/")) {
                    return MockResponse().setResponseCode(404)
                }
                requests.add(request)
                return when {
                    // The initiation's reply carries the passcode and user name that the
                    // authentication request must echo.
                    path.startsWith("/v2/authentications") ->
                        valid("{\"oneTimePasscode\":\"otp-42\",\"userName\":\"retail.jane\"}")
                    path.startsWith("/v1/authentications") ->
                        valid("{\"additionalInfo\":{\"entry\":[{\"key\":\"lastLoginDate\",\"value\":\"2026-12-01\"}]}}")
                    // The unlink reply holds an empty linked-profile list, which is enough to make
                    // the listener's response non-null.
                    path.startsWith("/v1/fis/") -> valid("{\"linkedUserProfiles\":{\"linkedUserProfile\":[]}}")
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        server.start()
        PreferenceStore.putString(GatewayServiceRequest.KEY_BASE_URL, server.url("/").toString())
    }

    @After
    fun tearDown() {
        server.shutdown()
        val session = SessionManager.getInstance()
        session.setPrimaryUserName(null)
        session.setPrimaryUserType(null)
        session.setLinkedUserName(null)
        session.setLinkedUserType(null)
        session.setSwitchingFromLinkedToNonLinked(null)
        session.setAuthId("")
        SecureVault.setCurrentSession(null)
        VaultManager.reset()
    }

    /**
     * Every answered reply carries the is_Valid_Response header set to true.
     */
    private fun valid(body: String) = MockResponse().setBody(body).addHeader("is_Valid_Response", "true")

    /**
     * Up to 200 rounds of main-looper work with 25 ms sleeps (about 5 s). On timeout it returns
     * quietly and leaves the assertions to fail.
     */
    private fun awaitMain(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    /**
     * Puts a business primary user and a retail linked user in the session. switchingBack true
     * makes the primary user the target, false makes the linked user the target, and null leaves
     * the flag unset.
     */
    private fun signInWithLinkedProfile(switchingBack: Boolean?) {
        val session = SessionManager.getInstance()
        session.setPrimaryUserName("business.joe")
        session.setPrimaryUserType("BUSINESS")
        session.setLinkedUserName("retail.jane")
        session.setLinkedUserType("RETAIL")
        session.setSwitchingFromLinkedToNonLinked(switchingBack)
    }

    /**
     * Flattens additionalInfo.entry into a key-to-value map; a duplicate key keeps its last value,
     * and a missing object or array throws JSONException.
     */
    private fun entries(json: JSONObject): Map<String, String> {
        val list = json.getJSONObject("additionalInfo").getJSONArray("entry")
        return (0 until list.length()).associate { list.getJSONObject(it).getString("key") to list.getJSONObject(it).getString("value") }
    }

    @Test
    fun switchInitiationHandsItsPasscodeToTheAuthentication() {
        startServer()
        signInWithLinkedProfile(switchingBack = false)
        var lastLoginDate: String? = null
        var authenticatedWhenAnswered: Boolean? = null

        // Records whether the session already counted the switch as authenticated when the reply
        // came; the test expects it not to.
        val authenticationsListener = object : ProfileSwitchAuthenticationsCommand.Listener {
            override fun onProfileSwitchAuthenticationsResponse(response: UserProfileSwitchAuthenticationsResponseModel?) {
                authenticatedWhenAnswered = SessionManager.getInstance().isProfileSwitchAuthenticated()
                lastLoginDate = ProfileManager.getLastLoginDateFromResponse(response)
            }

            override fun onProfileSwitchAuthenticationsError(response: ErrorResponse) {
                lastLoginDate = "error ${response.code}"
            }
        }
        ProfileManager.startProfileSwitchInitiation("device-9", linkedProfile, "business.joe",
            object : ProfileSwitchInitiationCommand.Listener {
                override fun onProfileSwitchInitiationResponse(response: UserProfileSwitchInitiationResponseModel?) {
                    // The authentication is started from the initiation's reply, so it is sent
                    // with that reply's passcode and user name.
                    ProfileManager.startProfileSwitchAuthentications("device-9", "business.joe", response!!, authenticationsListener)
                }

                override fun onProfileSwitchInitiationError(response: ErrorResponse) {
                    lastLoginDate = "error ${response.code}"
                }
            })

        awaitMain { lastLoginDate != null }
        assertEquals("2026-12-01", lastLoginDate)
        assertEquals(false, authenticatedWhenAnswered)
        // The session is not yet marked authenticated, but a switch time must already be stored.
        assertNotNull(SessionManager.getInstance().getProfileSwitchDateTime())

        // With switchingBack false the target is the linked user, so the entries carry the linked
        // name and type plus the device id.
        assertEquals("/v2/authentications?type=profile-switch", requests[0].path)
        val initiation = JSONObject(requests[0].body.readUtf8())
        assertEquals("business.joe", initiation.getString("userName"))
        assertEquals(
            mapOf("targetUserName" to "retail.jane", "targetUserType" to "RETAIL", "targetUserDeviceId" to "device-9"),
            entries(initiation)
        )

        // The second request is the nonce authentication, carrying the passcode, the target's user
        // name, the device id and MOBILE_APP.
        assertEquals("/v1/authentications?type=nonce", requests[1].path)
        val authentication = JSONObject(requests[1].body.readUtf8())
        assertEquals("otp-42", authentication.getString("oneTimePasscode"))
        assertEquals("retail.jane", authentication.getString("userName"))
        assertEquals("device-9", authentication.getString("targetDeviceId"))
        assertEquals("MOBILE_APP", authentication.getString("deviceType"))
        // originalUserName carries the user name the switch was started from.
        assertEquals(mapOf("originalUserName" to "business.joe"), entries(authentication))
    }

    @Test
    fun switchBackTargetsThePrimaryUserAndNoProfileSendsEmptyNames() {
        // No server is needed: buildAdditionalInfo reads only the session and its arguments.
        signInWithLinkedProfile(switchingBack = true)
        assertEquals(
            listOf(Entry("targetUserName", "business.joe"), Entry("targetUserType", "BUSINESS"), Entry("targetUserDeviceId", "device-9")),
            ProfileManager.buildAdditionalInfo("device-9", linkedProfile).entry
        )
        // With a null profile the target name and type are empty strings, but the device id is
        // still sent.
        assertEquals(
            listOf(Entry("targetUserName", ""), Entry("targetUserType", ""), Entry("targetUserDeviceId", "device-9")),
            ProfileManager.buildAdditionalInfo("device-9", null).entry
        )
    }

    @Test
    fun lastLoginDateIsTheFirstMatchingEntryElseEmpty() {
        fun reply(vararg entries: Entry) = UserProfileSwitchAuthenticationsResponseModel(AdditionalInfo(entries.toList()))

        assertEquals("", ProfileManager.getLastLoginDateFromResponse(null))
        assertEquals("", ProfileManager.getLastLoginDateFromResponse(reply()))
        // An entry under a different key does not count.
        assertEquals("", ProfileManager.getLastLoginDateFromResponse(reply(Entry("lastLoginTime", "10:00"))))
        // A matching key with a null value also gives an empty string.
        assertEquals("", ProfileManager.getLastLoginDateFromResponse(reply(Entry("lastLoginDate", null))))
        // With two lastLoginDate entries the first one's value is returned.
        assertEquals(
            "2026-11-30",
            ProfileManager.getLastLoginDateFromResponse(reply(Entry("lastLoginDate", "2026-11-30"), Entry("lastLoginDate", "2026-12-01")))
        )
    }

    @Test
    fun unlinkSendsTheProfileAndDropsTheVaultOnlyWithAConsumerKey() {
        startServer()
        // This auth id becomes the business customer id in the unlink path.
        SessionManager.getInstance().setAuthId("biz-1")
        var unlinked: UserProfileResponseModel? = null
        ProfileManager.unlinkProfile(UserProfileRequestBody.LinkedUserProfile("retail-7"),
            object : ProfileUnlinkCommand.Listener {
                override fun onProfileUnlinkingResponse(response: UserProfileResponseModel?) {
                    unlinked = response
                }

                override fun onProfileUnlinkingError(response: ErrorResponse) {}
            })
        awaitMain { unlinked != null }
        assertEquals("PUT", requests[0].method)
        assertEquals("/v1/fis/0000/businessCustomers/biz-1?forceUpdate=retailProductUserGuid&profileAction=UNLINK", requests[0].path)
        // The request body names the unlinked profile under fiCustomerId.
        assertEquals("retail-7", JSONObject(requests[0].body.readUtf8())
            .getJSONObject("linkedUserProfiles").getJSONArray("linkedUserProfile").getJSONObject(0).getString("fiCustomerId"))

        // The vault session and saved credentials give HashUtils a device id, which the next two
        // calls compare against.
        SecureVault.setCurrentSession("business.joe")
        HashUtils.saveCredentials("consumer-key", "consumer-secret")
        val configuration = UserProfileConfiguration()
        configuration.setProfileLinked(true)

        // An empty consumer key leaves the stored credentials in place, so getDeviceId still
        // returns the saved key; the configuration is marked unlinked all the same.
        ProfileManager.unlinkProfileFromDevice("", configuration)
        assertEquals("consumer-key", HashUtils.getDeviceId())
        assertFalse(configuration.isProfileLinked())

        configuration.setProfileLinked(true)
        // A matching key drops the vault, so getDeviceId returns null, and the configuration's
        // linked-profile list is cleared as well.
        ProfileManager.unlinkProfileFromDevice("consumer-key", configuration)
        assertNull(HashUtils.getDeviceId())
        assertFalse(configuration.isProfileLinked())
        assertNull(configuration.getLinkedUserProfiles())
    }
}
