/*
 * Shows the details of one approval item, which arrives as a parcelable intent extra on first
 * launch or from the saved state after recreation, and is saved back under the same
 * resource-string key. The item's type decides the action bar title. It also decides which
 * analytics state is tracked each time the screen resumes. The detail content itself comes from
 * the fragment container that addContentLayout places.
 */
package com.banking.bankinglibrary.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import approval.ApprovalItem
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.analytics.IfsAppState
import com.banking.bankinglibrary.controller.IFSActivityController
import com.banking.bankinglibrary.navigation.StaticNavigationItem
import com.banking.bankinglibrary.utils.ApprovalTypeFormatter
import com.banking.bankinglibrary.utils.Utils
import tracking.AnalyticsTracker

class ApprovalDetailActivity : IFSActivityController() {

    private var target: ApprovalItem? = null

    override fun getNavigationItem() = StaticNavigationItem.BMA_APPROVAL

    /**
     * Builds the title from the type label, and a null item passes a null label into the format
     * string. When modern UI is enabled, the result goes through capitalizeOnlyFirstLetter before
     * it is returned.
     */
    fun buildTitle(item: ApprovalItem?): String {
        val typeLabel = if (item != null) ApprovalTypeFormatter.getTypeLabel(item.getType()) else null
        val title = Utils.getFormattedString(R.string.approval_details_title,
                typeLabel)
        return if (Utils.isModernUIEnabled()) {
            Utils.capitalizeOnlyFirstLetter(title)
        } else {
            title
        }

    }

    fun trackApprovalDetails(item: ApprovalItem?) {
        // Type codes 0, 1 and 2 map to the payments, templates and users states. Any other code,
        // or a null item, tracks nothing.
        when (item?.getType()) {
            0 -> AnalyticsTracker.trackState(IfsAppState.TRACK_APPROVAL_DETAILS_PAYMENTS)
            1 -> AnalyticsTracker.trackState(IfsAppState.TRACK_APPROVAL_DETAILS_TEMPLATES)
            2 -> AnalyticsTracker.trackState(IfsAppState.TRACK_APPROVAL_DETAILS_USERS)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.prepareScreen()
        // The intent extra is read only on first creation. After recreation, the value written by
        // onSaveInstanceState is used instead.
        target = if (savedInstanceState == null) {
            intent.getParcelableExtra(Utils.getResourceString(R.string.target))
        } else {
            savedInstanceState.getParcelable(Utils.getResourceString(R.string.target))
        }
        actionBar.setTitleStr(buildTitle(target))

        addContentLayout(R.layout.approval_detail_activity,
                intArrayOf(R.id.fragment_approvaldetail))
    }

    /**
     * The superclass still fills the menu, but its return value is replaced by true, so the menu
     * is always shown.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean = super.onCreateOptionsMenu(menu).run { true }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                androidx.core.app.NavUtils.navigateUpFromSameTask(this)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume, so bus events reach this screen only between
        // resume and pause.
        Utils.getEventBus().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        Utils.getEventBus().register(this)
        trackApprovalDetails(target)
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        savedInstanceState.putParcelable(Utils.getResourceString(R.string.target), target)
    }

}
