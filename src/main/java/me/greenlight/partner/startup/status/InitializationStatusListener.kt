package me.greenlight.partner.startup.status

/** Receives [InitializationStatus] notifications upon requested initialization */
fun interface InitializationStatusListener {
    /** Called upon received app-initialization status */
    fun onStatus(status: InitializationStatus)
}
