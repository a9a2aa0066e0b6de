/*
 * Hosts the step-up authentication fragment under its own themed toolbar in place of the base
 * action bar. onCreate adds the layout, logs the launch state, colors the toolbar, takes the title
 * from the intent extras, and wires the logout and back buttons. A keyboard listener hides the
 * bottom navigation while the keyboard is up and shows it again when the keyboard closes.
 */
package com.banking.bankinglibrary.activities

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.analytics.IfsAppEvent
import com.banking.bankinglibrary.analytics.IfsAppState
import com.banking.bankinglibrary.controller.IFSActivityController
import com.banking.bankinglibrary.utils.ListenerRegistrar
import com.banking.bankinglibrary.utils.ThemeColors
import tracking.AnalyticsTracker

class StepUpAuthenticationActivity : IFSActivityController() {
    /**
     * Public so it can be registered with ListenerRegistrar; it reacts only to keyboard
     * visibility, and the height argument is not used.
     */
    val authListener = object : ListenerRegistrar.ActionCallback {
        override fun onKeyboardHidden() {
            this@StepUpAuthenticationActivity.showBottomNav()
        }

        override fun onKeyboardShown(keyboardHeight: Int) {
            this@StepUpAuthenticationActivity.hideBottomNav()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addContentLayout(
            R.layout.activity_step_up_authentication,
            intArrayOf(R.id.fragment_step_up_authentication_id)
        )
        AnalyticsTracker.trackState(IfsAppState.TRACK_STEP_UP_AUTHENTICATION_LAUNCH)

        //Hide base activity's action bar
        actionBar.setActionBarVisibility(false);

        //Setup toolbar for activity
        val toolbar = findViewById<Toolbar>(R.id.sso_toolbar)
        toolbar.setBackgroundColor(ThemeColors.toolbarBackgroundColor())
        toolbar.setTitleTextColor(ThemeColors.toolbarForegroundColor())
        // overflowIcon can be null, so it is tinted only when present.
        toolbar.overflowIcon?.setTint(ThemeColors.toolbarForegroundColor())

        //Set activity title
        val bundle = intent.extras
        // Missing extras or a missing key leave the title null, so the toolbar title shows empty.
        val title = bundle?.getString("KEY_SSO_WEBVIEW_TITLE")
        findViewById<TextView>(R.id.toolbar_title).text = title

        //Setup logout icon
        val imgLogoutBtn = findViewById<ImageView>(R.id.logout_icon)
        imgLogoutBtn.visibility = View.VISIBLE
        imgLogoutBtn.setColorFilter(ThemeColors.toolbarForegroundColor())
        // Logout hides the keyboard first, logs the action-bar logout event, then resets
        // navigation state.
        imgLogoutBtn.setOnClickListener { _: View ->
            hideKeyboard()
            AnalyticsTracker.trackEvent(IfsAppEvent.LOGOUT_FROM_ACTIONBAR)
            resetNavigationState()
        }

        //Setup back icon
        toolbar.setNavigationIcon(R.drawable.up_indicator)
        // The toolbar's up arrow goes through the same path as the system back press.
        toolbar.setNavigationOnClickListener { _: View -> onBackPressed() }

        //Get activity layout
        val mainLayout = findViewById<View>(R.id.step_up_authentication_activity_layout_parent)

        //Keyboard listener to toggle bottom navigation
        if (parent != null) {
            // Registration happens only when this activity is embedded in a parent activity.
            ListenerRegistrar(mainLayout).register(authListener)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is handled here by finishing the activity and returning false; all other keys go to
        // the base class.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            false
        } else {
            super.onKeyDown(keyCode, event)
        }
    }
}
