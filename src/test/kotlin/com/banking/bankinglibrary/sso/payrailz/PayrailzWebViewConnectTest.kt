/*
 * Checks, through a host that records request codes instead of starting anything, that
 * PayrailzWebViewConnect starts the intent once and delivers one result to the callback waiting on
 * that code.
 */
package com.banking.bankinglibrary.sso.payrailz

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PayrailzWebViewConnectTest {

    private class RecordingHost : PayrailzWebViewConnect.WebViewHost {
        val started = mutableListOf<Int>()
        private val webView = WebView(RuntimeEnvironment.getApplication())

        override fun getActivity(): Activity? = null
        override fun getWebView(): WebView = webView
        override fun requestPermissions(permissions: Array<String>, requestCode: Int) {}
        override fun startActivityForResult(intent: Intent, requestCode: Int) {
            started.add(requestCode)
        }
    }

    @Test
    fun activityResultReachesTheWaitingCallbackOnce() {
        val host = RecordingHost()
        val connect = PayrailzWebViewConnect(host)
        val results = mutableListOf<Int>()

        connect.startActivityForResultWithCallback(Intent(Intent.ACTION_PICK), 7) { resultCode, _ ->
            results.add(resultCode)
        }
        // Code 3 has no waiting callback and is dropped. The first result for 7 is delivered and
        // the second is not, so the callback is gone after one use.
        connect.onActivityResult(3, Activity.RESULT_OK, null)
        connect.onActivityResult(7, Activity.RESULT_OK, null)
        connect.onActivityResult(7, Activity.RESULT_CANCELED, null)

        assertEquals(listOf(7), host.started)
        assertEquals(listOf(Activity.RESULT_OK), results)
    }
}
