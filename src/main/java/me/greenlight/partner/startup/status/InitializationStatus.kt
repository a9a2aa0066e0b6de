package me.greenlight.partner.startup.status

/** Status of the application initialization */
sealed interface InitializationStatus {
    /** Initialization is in progress */
    object InProgress : InitializationStatus

    /** Initialization has not started yet */
    object NotInitialized : InitializationStatus

    /** Initialization has failed */
    object Failed : InitializationStatus

    /** Initialization was successful */
    object Successful : InitializationStatus
}
