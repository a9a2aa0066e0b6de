/*
 * Sets the three session flags for authenticating an already linked profile, opens the screen, and
 * checks its title and the form fragment's button label. It then sends the header's close item and
 * checks that the screen finishes and all three flags are false. The session is cleared after each
 * test, so the flags do not carry over.
 */
package com.banking.bankinglibrary.activities

import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.activities.fragment.LinkPersonalProfileFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem
import session.SessionManager

/**
 * The personal-profile linking screen: authenticating an already linked profile shows its own
 * title and form, and the header's close button drops the link under way before the screen finishes.
 */
@RunWith(RobolectricTestRunner::class)
class LinkPersonalProfileActivityTest {
    @After
    fun tearDown() {
        SessionManager.getInstance().clearSession()
    }

    @Test
    fun closeDropsTheLinkUnderWay() {
        val session = SessionManager.getInstance()
        session.setAuthenticatingProfileRequired(true)
        session.setProfileLinkingInProgress(true)
        session.setLinkingCredentialsSaved(true)
        val activity = Robolectric.buildActivity(LinkPersonalProfileActivity::class.java).setup().get()
        assertEquals(activity.getString(R.string.authenticate_linked_profile_title), activity.title.toString())
        // The form is looked up by its container id in the screen's layout, then checked to be a
        // LinkPersonalProfileFragment.
        val form = activity.supportFragmentManager.findFragmentById(R.id.fragment_link_personal_profile)
        assertTrue(form is LinkPersonalProfileFragment)
        assertEquals(activity.getString(R.string.authenticate_linked_profile_button_title),
            (form as LinkPersonalProfileFragment).getButtonLabel())

        // The close item is passed straight to onOptionsItemSelected as a fake menu item, without
        // inflating a menu.
        activity.onOptionsItemSelected(RoboMenuItem(R.id.app_header_close))

        assertTrue(activity.isFinishing)
        // Closing must clear each of the flags set above, not only finish the screen.
        assertFalse(session.isProfileLinkingInProgress())
        assertFalse(session.getAuthenticatingProfileRequired())
        assertFalse(session.isLinkingCredentialsSaved())
    }
}
