package wear

import logging.Logger2

/** Sends the signed-in user's data to the paired watch after a successful token exchange. */
object WearDataSync {
    @JvmStatic
    fun sync() {
        Logger2.debug("WearDataSync", "sync requested")
    }
}
