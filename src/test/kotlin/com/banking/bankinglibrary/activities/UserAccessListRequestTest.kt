package com.banking.bankinglibrary.activities

import android.os.Looper
import android.widget.ListView
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.model.JSON.userConfiguration.UserAccessConfiguration
import com.banking.bankinglibrary.model.request.GatewayServiceRequest
import com.banking.bankinglibrary.services.NetworkService
import com.banking.bankinglibrary.utils.PreferenceStore
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import session.SessionManager
import java.util.concurrent.TimeUnit

/**
 * The user access screen of a business user asks the server for the business customer's users
 * (UserAccessRequest through NetworkService), lists them by name, and a row opens the user's
 * detail screen.
 */
@RunWith(RobolectricTestRunner::class)
class UserAccessListRequestTest {
    private val server = MockWebServer()

    @Before
    fun startServer() {
        server.start()
        PreferenceStore.putString(GatewayServiceRequest.KEY_BASE_URL, server.url("/").toString())
        SessionManager.getDataStore().putDataContainer(UserAccessConfiguration.User::class.java.name, null)
        SessionManager.getInstance().authId = "bc-7"
    }

    @After
    fun stopServer() {
        server.shutdown()
        SessionManager.getDataStore().putDataContainer(UserAccessConfiguration.User::class.java.name, null)
        SessionManager.getInstance().authId = ""
    }

    @Test
    fun userAccessScreenFetchesTheUsersAndOpensOne() {
        server.enqueue(MockResponse().setBody(
            """{"landingPageInfo":[{"firstName":"Zoe","lastName":"Adams","userId":"u-2","status":"Active"},""" +
                """{"firstName":"amy","lastName":"Burns","userId":"u-1","status":"Locked"}]}"""))

        val activity = Robolectric.buildActivity(UserAccessActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val service = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        Robolectric.buildService(NetworkService::class.java, service).create().startCommand(0, 1)

        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("/v1/fis/0000/businessCustomers/bc-7/users", request.path)

        val list = activity.supportFragmentManager.findFragmentById(R.id.fragment_userAccess)!!
            .requireView() as ListView
        for (attempt in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (list.adapter.count > 0) break
            Thread.sleep(50)
        }
        assertEquals(listOf("amy Burns", "Zoe Adams"), (0 until list.adapter.count).map { list.adapter.getItem(it) })

        list.performItemClick(null, 1, 1)
        val detailIntent = shadowOf(activity).nextStartedActivity
        assertEquals(UserDetailActivity::class.java.name, detailIntent.component!!.className)
        val detail = Robolectric.buildActivity(UserDetailActivity::class.java, detailIntent).setup().get()
        assertEquals("u-2", detail.user!!.userId)
    }
}
