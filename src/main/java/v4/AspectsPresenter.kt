package v4

/** Presents the home page's aspects (the server's widgets) to the home page. */
interface AspectsPresenter {
    /** Loads the aspects; they reach the home page through its state. */
    fun loadAspects()
}
