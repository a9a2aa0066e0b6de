package com.banking.bankinglibrary.activities.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.adapters.LandingPageAdapter
import com.banking.bankinglibrary.controller.BaseScreenFragment
import com.banking.bankinglibrary.model.JSON.navigation.item.Item
import com.banking.bankinglibrary.model.JSON.navigation.item.SectionItem
import com.banking.bankinglibrary.navigation.NavigationManager

/**
 * Lists the items of the menu group named by the "MENU_GROUP" argument, one row per item in the
 * group's order; a tap opens the item's screen. Ids the navigation does not know are left out.
 */
class LandingPageFragment : BaseScreenFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = inflater.inflate(R.layout.landing_page_fragment, container, false) as RecyclerView
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = LandingPageAdapter(groupItems())
        return list
    }

    private fun groupItems(): List<Item> {
        val group = NavigationManager.findGroup(arguments?.getString("MENU_GROUP")) as? SectionItem
        return group?.itemIds.orEmpty().mapNotNull { NavigationManager.findItem(it) }
    }
}
