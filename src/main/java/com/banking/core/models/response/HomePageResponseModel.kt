package com.banking.core.models.response

/** Reply of the home-page configuration call: the widgets the home page shows. */
class HomePageResponseModel {
    /** One widget of the home page. */
    class WidgetModel
}
