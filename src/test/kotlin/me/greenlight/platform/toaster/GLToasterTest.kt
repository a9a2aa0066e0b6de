/*
 * Drives the toaster with a real activity and a plain FrameLayout as the view root, and records
 * the text of every toast it builds through the hooks. Three toasts are shown back to back. The
 * recorded texts show which toasts were built, and the root's child count shows how many stayed on
 * screen.
 */
package me.greenlight.platform.toaster

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import me.greenlight.platform.foundation.Toaster.ToastMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Toasts wait their turn, except that an error (a priority message) clears the queue and takes the
 * place of the toast on screen.
 */
@RunWith(RobolectricTestRunner::class)
class GLToasterTest {

    @Test
    fun anErrorClearsTheQueueAndReplacesTheShownToast() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = FrameLayout(activity)
        activity.setContentView(root)
        // Filled by onBuildToast, so it lists only the toasts that were actually built, in the
        // order they were built.
        val shown = mutableListOf<String>()
        val toaster = GLToaster(
            object : GLToaster.ToasterConfiguration {
                override val textColor = android.R.color.white
                override val textAppearance = android.R.style.TextAppearance
                override fun getViewRoot(activity: Activity): View = root
                override fun getBackgroundResourceForToastLevel(level: ToastMessage.Level) = android.R.color.black
                override fun getIconForToastLevel(level: ToastMessage.Level): Int? = null
            },
            object : GLToaster.ToastHooks {
                override fun onBuildToast(textView: TextView) {
                    // Trimmed so the comparison does not depend on any whitespace around the text.
                    shown += textView.text.toString().trim()
                }

                override fun onShowToast(toast: ToastMessage) = Unit
            },
        )

        toaster.showToast(activity, ToastMessageHelper.success("Saved"))
        toaster.showToast(activity, ToastMessageHelper.loading("Sending"))
        toaster.showToast(activity, ToastMessageHelper.error("No connection"))

        // "Sending" was queued behind "Saved" and is dropped by the error.
        assertEquals(listOf("Saved", "No connection"), shown)
        // One child means the error's view took the place of the success toast instead of being
        // added beside it.
        assertEquals(1, root.childCount)
    }
}
