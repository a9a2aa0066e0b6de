package com.banking.bankinglibrary.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** View helpers of the banking screens. */
object ViewUtils {
    /** Closes the soft keyboard opened for the view's window. */
    @JvmStatic
    fun hideKeyboard(view: View?) {
        if (view == null) {
            return
        }
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Clicks the child view with the id inside root, if there is one. */
    @JvmStatic
    fun clickChildView(root: View?, id: Int) {
        root?.findViewById<View>(id)?.performClick()
    }
}

/** Density-independent pixels in pixels of this context's display, rounded. */
fun Context.dpToPx(dp: Int): Int = Math.round(dp * resources.displayMetrics.density)
