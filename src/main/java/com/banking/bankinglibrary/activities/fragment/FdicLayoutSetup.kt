package com.banking.bankinglibrary.activities.fragment

import com.banking.bankinglibrary.utils.FdicPageTracker
import com.banking.bankinglibrary.utils.FdicPages
import databinding.FdicLayoutBinding

/**
 * Sets up the inflated FDIC layout's root view for the LOGIN page.
 */
private object FdicLayoutSetup : (FdicLayoutBinding) -> Unit {
    override fun invoke(binding: FdicLayoutBinding) {
        FdicPageTracker.setupFdicLayout(binding.root, FdicPages.LOGIN)
    }
}
