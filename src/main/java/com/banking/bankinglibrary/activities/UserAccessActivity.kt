/*
 * Shows the user access screen: onCreate sets the action bar title and adds the user access layout
 * with its fragment container, onPause reports the pause to the shared lifecycle tracker, and
 * onResume logs the user-access analytics state.
 */
package com.banking.bankinglibrary.activities

import android.os.Bundle
import android.view.Menu
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.analytics.IfsAppState
import com.banking.bankinglibrary.controller.IFSActivityController
import com.banking.bankinglibrary.navigation.StaticNavigationItem
import com.banking.bankinglibrary.utils.Utils
import tracking.AnalyticsTracker

class UserAccessActivity : IFSActivityController() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutResourceId = R.layout.user_access_activity
        var title = getString(R.string.user_access_screen_title)
        // Only with modern UI on is the title passed through capitalizeOnlyFirstLetter, and this
        // happens before it reaches the action bar.
        if (Utils.isModernUIEnabled()) {
            title = Utils.capitalizeOnlyFirstLetter(title)
        }

        actionBar.setTitleStr(title)
        addContentLayout(layoutResourceId, intArrayOf(R.id.fragment_userAccess))
    }

    override fun getNavigationItem(): StaticNavigationItem = StaticNavigationItem.BMA_USER_ACCESS

    override fun onPause() {
        super.onPause()
        Utils.getLifecycleTracker().onActivityPaused(this)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackState(IfsAppState.TRACK_USER_ACCESS)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        // Returns true so the menu built by the base class is shown.
        return true
    }
}
