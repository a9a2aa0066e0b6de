package com.banking.core.models.response

import com.banking.bankinglibrary.model.JSON.LocalizationLabel

/**
 * Reply of the home-page configuration call: the page's title, the actions of its toolbar and the
 * widgets the home page shows.
 */
class HomePageResponseModel(
    val title: LocalizationLabel? = null,
    val actions: List<ActionModel> = emptyList(),
    val widgets: List<WidgetModel> = emptyList()
) {
    /** One widget of the home page: the aspect (web feature) it shows. */
    class WidgetModel(
        val mobileAspectId: String? = null
    )
}
