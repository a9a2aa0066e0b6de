/*
 * Shows a landing page for one navigation group. The MENU_GROUP intent extra picks the group,
 * supplies the title when it resolves to a SectionItem, and is passed on to LandingPageFragment as
 * an argument.
 */
package com.banking.bankinglibrary.activities

import android.os.Bundle
import android.view.View
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.activities.fragment.LandingPageFragment
import com.banking.bankinglibrary.controller.IFSActivityController
import com.banking.bankinglibrary.model.JSON.navigation.item.SectionItem
import com.banking.bankinglibrary.navigation.NavigationManager

class LandingPageActivity : IFSActivityController() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the screen is opened from the bottom navigation menu, the up arrow is hidden;
        // otherwise it is shown.
        backEnabled = intent.getBooleanExtra("IS_BOTTOM_NAVIGATION_MENU_ITEM", false) // False if no extra is present
        actionBar.enableActionBarUp(!backEnabled)
        updateLogoutVisibility(View.VISIBLE)
        addContentLayout(R.layout.landing_page_activity_layout, intArrayOf(R.id.landing_page_fragment))
        val landingPageFragment = LandingPageFragment()
        val menuGroup = intent.getStringExtra("MENU_GROUP")
        val sectionItem = menuGroup?.let { key -> NavigationManager.findGroup(key) as? SectionItem }
        // A null label, or a group that is not a SectionItem, passes null to setTitle.
        setTitle(sectionItem?.fetchLabel())
        val arguments = Bundle()
        arguments.putString("MENU_GROUP", menuGroup)
        landingPageFragment.arguments = arguments
        // After recreation the fragment manager has already restored the fragment. In that case
        // the restored one is registered and no second instance is added. The freshly built
        // fragment is registered and added only when none exists.
        val restoredFragment = supportFragmentManager.findFragmentById(R.id.landing_page_fragment) as? LandingPageFragment
        registerFragment(restoredFragment ?: landingPageFragment, R.id.landing_page_fragment)
        if (restoredFragment == null) supportFragmentManager.beginTransaction().add(R.id.landing_page_fragment, landingPageFragment).commit()
    }
}
