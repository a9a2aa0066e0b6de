/*
 * Shows details for one user from the user access configuration. The user arrives as a Parcelable
 * extra keyed by the target string resource, is held in the user field, and is saved under that
 * same key so a recreated activity restores it. The rest sets the title and layout, handles the up
 * button, and reports pause, resume and analytics state.
 */
package com.banking.bankinglibrary.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.app.NavUtils
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.analytics.IfsAppState
import com.banking.bankinglibrary.controller.IFSActivityController
import com.banking.bankinglibrary.model.JSON.userConfiguration.UserAccessConfiguration
import com.banking.bankinglibrary.utils.Utils
import tracking.AnalyticsTracker

open class UserDetailActivity : IFSActivityController() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Utils.prepareScreen()

        // A fresh launch reads the user from the intent; a recreation reads it from the saved
        // bundle, and either yields null when the key is missing.
        user = if (savedInstanceState == null) {
            val bundle = intent
            bundle.getParcelableExtra<UserAccessConfiguration.User>(Utils.getResourceString(R.string.target))
        } else {
            savedInstanceState.getParcelable<UserAccessConfiguration.User>(Utils.getResourceString(R.string.target))
        }

        actionBar.setTitleStr(Utils.getResourceString(R.string.user_details))
        addContentLayout(R.layout.user_detail_activity, intArrayOf(R.id.fragment_userdetail))
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            // The home arrow navigates to this activity's declared parent and finishes this one.
            NavUtils.navigateUpFromSameTask(this)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        Utils.getLifecycleTracker().onActivityPaused(this)
    }

    override fun onResume() {
        super.onResume()
        Utils.getLifecycleTracker().onActivityResumed(this)
        AnalyticsTracker.trackState(IfsAppState.TRACK_APPROVAL_DETAILS_USERS)
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        savedInstanceState.putParcelable(Utils.getResourceString(R.string.target), user)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        return true
    }

    /**
     * Set in onCreate before the content layout is added; it stays null if no user was passed.
     */
    var user: UserAccessConfiguration.User? = null
}
