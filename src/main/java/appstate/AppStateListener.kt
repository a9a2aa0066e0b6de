package appstate

/** Told when the whole app comes to the foreground or goes to the background. */
interface AppStateListener {
    fun onAppForeground()

    fun onAppBackground()
}
