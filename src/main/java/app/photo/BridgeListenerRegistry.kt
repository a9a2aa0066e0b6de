/*
 * Keeps one process-wide list of bridge listeners that callers add to and remove from.
 */
package app.photo

object BridgeListenerRegistry {
    val listeners = mutableListOf<BridgeListener>()
    fun addListener(listener: BridgeListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: BridgeListener) {
        listeners.remove(listener)
    }
}
