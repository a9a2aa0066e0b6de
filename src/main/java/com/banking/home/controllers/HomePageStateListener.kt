/*
 * Callbacks through which home page state changes reach a listener: a new header, an error,
 * aspects to show, and the start of loading.
 */
package com.banking.home.controllers

import com.banking.core.models.response.AspectsResponseModel
import com.banking.core.models.response.ErrorResponse
import com.banking.home.models.HomepageHeaderModel

interface HomePageStateListener {

    fun updateHeader(viewModel: HomepageHeaderModel)

    fun showError(errorResponse: ErrorResponse)

    fun showAspects(aspectsResponseModel: AspectsResponseModel)

    fun showLoading()
}
