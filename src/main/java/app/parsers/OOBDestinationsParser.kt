package app.parsers

import app.network.ApiResponse
import com.banking.bankinglibrary.model.JSON.bmaFiConfiguration.OOBDestinationsDataContainer
import com.google.gson.GsonBuilder
import session.SessionManager

/** Reads the out-of-band destinations reply and keeps it in the session under its class name. */
class OOBDestinationsParser : ResponseParser() {

    override fun parse(response: ApiResponse): OOBDestinationsDataContainer? {
        val json = String(response.body, charset = Charsets.UTF_8)
        val destinations = GsonBuilder().create().fromJson(json, OOBDestinationsDataContainer::class.java)
        SessionManager.getInstance().putDataContainer(OOBDestinationsDataContainer::class.java.name, destinations)
        return destinations
    }
}
