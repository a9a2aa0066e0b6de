/*
 * Mutable holder for the home page header: its widgets, title and actions. The lists start empty
 * and the title starts null.
 */
package com.banking.home.models

import com.banking.core.models.response.ActionModel
import com.banking.core.models.response.HomePageResponseModel

class HomepageHeaderModel {
    var widgets: List<HomePageResponseModel.WidgetModel> = ArrayList()
    var title: String? = null
    var actions: List<ActionModel> = ArrayList()
}
