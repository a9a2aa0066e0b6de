package com.alvetec.rdcframework.utility

/**
 * Passes the user's actions in the deposit screens to the listener the app set (for its
 * analytics); without a listener they go nowhere.
 */
object EventManager {

    enum class RDCUserEvents {
        addItem,
        deleteHistoryItem,
        deleteItem,
        deleteUndoHistoryItem,
        selectAccount,
        setBackInstructionDoNotShowOff,
        setBackInstructionDoNotShowOn,
        setCameraFlashAuto,
        setCameraFlashOff,
        setCameraFlashOn,
        setCameraModeAutomatic,
        setCameraModeManual,
        setFrontInstructionDoNotShowOff,
        setFrontInstructionDoNotShowOn,
        submitDeposit,
        submitDepositCancel,
        takePhotos,
        takePhotosAccept,
        takePhotosBack,
        takePhotosCancel,
        takePhotosDelete,
        takePhotosFront,
        viewCameraInstructionBack,
        viewCameraInstructionFront,
        viewCameraPreview,
        viewHistory,
        viewHistoryItem,
        viewItemErrors,
        viewTerms,
        viewTermsAccept,
        viewTermsDecline
    }

    fun interface Listener {
        fun onUserEvent(event: RDCUserEvents)
    }

    @Volatile
    var listener: Listener? = null

    fun logEvent(event: RDCUserEvents) {
        listener?.onUserEvent(event)
    }

    fun track(event: RDCUserEvents) = logEvent(event)

    fun record(event: RDCUserEvents) = logEvent(event)

    fun sendUserEvent(event: RDCUserEvents) = logEvent(event)
}
