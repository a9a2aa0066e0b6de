/*
 * Calls the presenter directly with only its controller set, so no interactor or network is
 * involved. It then reads the linking outcome the state manager exposes once the main looper is
 * idled.
 */
package com.banking.bankinglibrary.mfa

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A linking outcome reported to the presenter reaches the verification screen's state manager.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class VerifyOTPStateManagerTest {

    @Test
    fun linkingWithDisclosuresIsPostedWithTheLinkedProfileCredentials() {
        val stateManager = VerifyOTPViewModelFactory().create(VerifyOTPStateManager::class.java)
        val presenter = ProfileLinkingPresenterImpl()
        presenter.controller = stateManager

        presenter.handleProfileLinkingWithDisclosures("key-1", "secret-1")
        shadowOf(Looper.getMainLooper()).idle()

        // A newly built instance is compared, so the check passes only if
        // ProfileLinkingWithDisclosure is equal by its key and secret.
        assertEquals(
            ProfileLinkingState.ProfileLinkingWithDisclosure("key-1", "secret-1"),
            stateManager.linkProfileRequestResult.value,
        )
    }
}
