/*
 * Setup step for an inflated FDIC page binding that shows the FDIC banner on the binding's root
 * view, using the login page variant.
 */
package com.banking.bankinglibrary.activities.fragment

import com.banking.bankinglibrary.utils.FdicHelper
import com.banking.bankinglibrary.utils.FdicPages
import binding.PageFdicBinding

private object FdicLayoutSetup : (PageFdicBinding) -> Unit {
    override fun invoke(binding: PageFdicBinding) {
        FdicHelper.showFdicBanner(binding.root, FdicPages.LOGIN)
    }
}
