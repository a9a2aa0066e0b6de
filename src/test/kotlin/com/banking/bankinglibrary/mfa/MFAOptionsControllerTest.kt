package com.banking.bankinglibrary.mfa

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import com.banking.bankinglibrary.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The one-time-code options screen LoginFragment opens for a second factor: it comes up titled
 * "Verify your identity" with its compose options list set up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MFAOptionsControllerTest {

    @Test
    fun optionsScreenOpensWithItsTitleAndOptions() {
        val activity = Robolectric.buildActivity(MFAOptionsController::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val texts = mutableListOf<String>()
        fun collect(view: View) {
            if (view is TextView) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(activity.window.decorView)
        val title = activity.supportActionBar?.title?.toString()
        assertTrue("$title $texts", title == "Verify your identity" || texts.contains("Verify your identity"))
        assertTrue(activity.findViewById<ComposeView>(R.id.compose_view).hasComposition)
    }
}
