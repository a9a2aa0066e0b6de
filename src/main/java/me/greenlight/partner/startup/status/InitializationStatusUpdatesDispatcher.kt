package me.greenlight.partner.startup.status

/** Handles attachment/detachment of [InitializationStatusListener] instances */
interface InitializationStatusUpdatesDispatcher {
    /** Get the currently published status of initialization */
    fun getCurrentStatus(): InitializationStatus

    /** Attaches [listener] to be notified of app initialization status */
    fun attachListener(listener: InitializationStatusListener)

    /** Detaches [listener] from receiving notifications about app initialization status */
    fun detachListener(listener: InitializationStatusListener)
}
