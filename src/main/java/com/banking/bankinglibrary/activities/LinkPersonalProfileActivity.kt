/*
 * Hosts the personal-profile linking screen. The title is chosen from SessionManager's linking
 * flags. Both the close action and a finishing onDestroy clear the in-progress and
 * authenticating-profile flags, so leaving through close or back resets them.
 */
package com.banking.bankinglibrary.activities

import android.os.Bundle
import android.view.Menu
import android.view.View
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.utils.ThemeColors
import com.banking.bankinglibrary.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import session.SessionManager

@AndroidEntryPoint
class LinkPersonalProfileActivity : Hilt_LinkPersonalProfileActivity() {

    /**
     * Close clears both session flags and calls Utils.resetLinkingState before finishing.
     * Returning true marks the click as handled; any other item goes to the superclass.
     */
    override fun onActionBarItemClicked(itemId: Int): Boolean {
        if (itemId == R.id.app_header_close) {
            SessionManager.getInstance().setProfileLinkingInProgress(false)
            SessionManager.getInstance().setAuthenticatingProfileRequired(false)
            Utils.resetLinkingState(this)
            finish()
            return true
        }

        return super.onActionBarItemClicked(itemId)
    }

    /**
     * Expects both SessionManager flags to be non-null. The enable-linking title is used when both
     * flags are true or when the auth flag is false. The authenticate title is used only when the
     * auth flag is true and the enable flag is false. Every branch hides the up arrow and shows
     * the close button.
     */
    fun updateTitleAndCloseButton() {
        val isEnableFlow = SessionManager.getInstance().linkingRetailProfile
        val isAuthFlow = SessionManager.getInstance().authenticatingProfileRequired

        if (isEnableFlow!! && isAuthFlow!!) {
            setTitle(getResources().getString(R.string.enable_profile_linking_title))
            actionBar.enableActionBarUp(false)
            actionBar.setCloseButtonVisibility(R.id.app_header_close, View.VISIBLE)
        }
        else if (isAuthFlow!!) {
            setTitle(getResources().getString(R.string.authenticate_linked_profile_title))
            actionBar.enableActionBarUp(false)
            actionBar.setCloseButtonVisibility(R.id.app_header_close, View.VISIBLE)
        }
        else {
            setTitle(getResources().getString(R.string.enable_profile_linking_title))
            actionBar.enableActionBarUp(false)
            actionBar.setCloseButtonVisibility(R.id.app_header_close, View.VISIBLE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupLayout(R.layout.activity_link_personal_profile, intArrayOf( R.id.fragment_link_personal_profile), false)
        // Runs after the layout is set up, using the flags as they stand when the activity is
        // created.
        updateTitleAndCloseButton()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)

        // With no menu there is nothing to style, but true is still returned so the menu is
        // displayed.
        if (menu == null) {
            return true
        }

        actionBar.styleActionBarButton(R.id.app_header_close, ThemeColors.closeIconColor(), R.string.close_title);

        return true
    }

    override fun onDestroy() {
        // isFinishing tells a real exit apart from a configuration-change recreation, so rotating
        // the screen keeps the linking flags set.
        if (isFinishing) {
            SessionManager.getInstance().setProfileLinkingInProgress(false)
            SessionManager.getInstance().setAuthenticatingProfileRequired(false)
        }
        super.onDestroy()
    }
}
