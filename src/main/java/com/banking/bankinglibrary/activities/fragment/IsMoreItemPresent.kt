package com.banking.bankinglibrary.activities.fragment

import com.banking.bankinglibrary.model.JSON.navigation.item.Item

// Whether the item is the "More" menu item
internal val isMoreItemPresent: (Item) -> Boolean = { item ->
    item.featureId == "More"
}
