package com.banking.bankinglibrary.activities

import android.os.Bundle
import com.banking.bankinglibrary.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import presenter.ControllerPresenter

/**
 * The profile-linking disclosure screen the one-time-code step opens when linking needs the
 * user's consent (ControllerPresenter.showProfileLinkingDisclosure): it hosts
 * ProfileLinkingDisclosureFragment, which reads the linked profile's key and secret from this
 * screen's extras.
 */
@AndroidEntryPoint
class ProfileLinkingDisclosureActivity : Hilt_ProfileLinkingDisclosureActivity() {

    @Inject
    lateinit var controller: ControllerPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupLayout(R.layout.activity_profile_linking_disclosure, intArrayOf(R.id.fragment_profile_linking_disclosure), false)
    }
}
