package app.greenlight

/**
 * Receives the family SDK's events that the home page reacts to (see GreenlightManager).
 */
interface HomePageEventListener {
    fun onSendMoney()

    fun onUserInteraction()
}
