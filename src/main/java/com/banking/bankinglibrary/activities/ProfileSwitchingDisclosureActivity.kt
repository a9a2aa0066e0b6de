package com.banking.bankinglibrary.activities

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import presenter.ControllerPresenter

/**
 * The profile-switching disclosure screen. Only its Hilt base, entry point and members injector
 * name it; no first-commit line opens it or gives it content.
 */
@AndroidEntryPoint
class ProfileSwitchingDisclosureActivity : Hilt_ProfileSwitchingDisclosureActivity() {

    @Inject
    lateinit var controller: ControllerPresenter
}
