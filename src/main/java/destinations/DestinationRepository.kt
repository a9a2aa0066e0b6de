/*
 * Keeps push destinations in a process-wide map keyed by contact id, with every read and write
 * synchronized on that map.
 */
package destinations

import com.banking.bankinglibrary.notifications.ns.Destination

/** The push destinations the notification service confirmed for this session, by id. */
object DestinationRepository {
    private val destinations = mutableMapOf<String, Destination>()

    @JvmStatic
    fun findDestination(contactId: String?): Destination? = synchronized(destinations) { destinations[contactId] }

    @JvmStatic
    fun saveDestination(destination: Destination) {
        // A destination whose contactId is already stored replaces the earlier entry.
        synchronized(destinations) { destinations[destination.contactId] = destination }
    }

    @JvmStatic
    fun removeDestination(contactId: String?) {
        synchronized(destinations) { destinations.remove(contactId) }
    }
}
