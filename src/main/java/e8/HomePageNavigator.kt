package e8

/** Carries out the home page's navigation for the home page's state. */
interface HomePageNavigator
