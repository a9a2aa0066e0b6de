package com.banking.cardhub.controllers

import router.CardHubRouter

/**
 * The screen of the card hub, from which the banking app opens the card app: it shows the card
 * app's launch in progress and its errors, and navigates through its router.
 */
interface CardHubController {

    fun setRouter(router: CardHubRouter)

    fun setLoading(loading: Boolean)

    fun showLoader()

    fun hideLoader()

    fun showError(error: String)
}
