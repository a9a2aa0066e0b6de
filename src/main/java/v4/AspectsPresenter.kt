package v4

/** Presents the home page's aspects (the server's widgets) to the home page. */
interface AspectsPresenter
