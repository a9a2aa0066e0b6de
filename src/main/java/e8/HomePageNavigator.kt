package e8

/** Carries out the home page's navigation for the home page's state. */
interface HomePageNavigator {
    /** Loads the home page (its header and toolbar). */
    fun loadHomePage()

    /** Opens the screen of the navigation item with the id; an unknown id does nothing. */
    fun navigateTo(itemId: String?)
}
