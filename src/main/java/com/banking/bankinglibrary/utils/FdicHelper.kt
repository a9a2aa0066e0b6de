package com.banking.bankinglibrary.utils

import android.view.View
import com.banking.bankinglibrary.R

/**
 * The FDIC deposit insurance banner (layout page_fdic) of a page: shown when the FI turned it on
 * for that page ("fdicBanner_<PAGE>"), hidden otherwise.
 */
object FdicHelper {
    @JvmStatic
    fun showFdicBanner(view: View?, page: FdicPages) {
        val banner = view?.findViewById<View>(R.id.fdic_banner) ?: return
        val enabled = PreferenceStore.getBoolean("fdicBanner_" + page.name, false)
        banner.visibility = if (enabled) View.VISIBLE else View.GONE
    }
}
