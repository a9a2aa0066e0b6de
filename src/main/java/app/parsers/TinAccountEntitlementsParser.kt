package app.parsers

import com.banking.bankinglibrary.model.datacontainer.BaseDataContainer
import com.banking.bankinglibrary.model.datacontainer.tinaccounts.TINAccountEntitlement
import com.banking.bankinglibrary.model.datacontainer.tinaccounts.TINAccountEntitlementsDataContainer
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import logging.Logger2
import app.network.ApiResponse
import session.SessionManager

/**
 * [ResponseParser] that deserialises the TIN account entitlements response using Gson and
 * persists the result to the data store.
 *
 */
class TinAccountEntitlementsParser : ResponseParser() {

    /**
     * Parses the raw response bytes into a [TINAccountEntitlementsDataContainer], saves the
     * entitlements to the data store, and updates the stored TIN accounts container
     * with the parsed entitlement data.
     *
     * @param response The [ApiResponse] containing the TIN account entitlements JSON body.
     * @return The parsed [TINAccountEntitlementsDataContainer].
     */
    override fun parse(response: ApiResponse): BaseDataContainer {
        val payloadBytes = response.body

        val container = parseEntitlements(payloadBytes)
        val sessionManager = SessionManager.getDataStore()
        sessionManager.saveTinAccountEntitlements(container)

        // Keeps already stored accounts in step with the new entitlements. When no accounts are
        // stored yet, TinAccountsParser merges the entitlements in once accounts arrive.
        var accountsContainer = sessionManager.tinAccountsDataContainer
        if (accountsContainer != null) {
            accountsContainer.entitlements = container.entitlements
        }

        return container
    }

    /**
     * Deserialises the response bytes into a [TINAccountEntitlementsDataContainer] by walking
     * the Gson JSON tree; entries that cannot be read are skipped.
     *
     * @param inputBytes Raw JSON bytes from the API response.
     * @return The parsed [TINAccountEntitlementsDataContainer].
     */
    fun parseEntitlements(inputBytes: ByteArray): TINAccountEntitlementsDataContainer {
        val jsonStr = String(inputBytes, Charsets.UTF_8)
        val root = GsonBuilder().create().fromJson(jsonStr, JsonObject::class.java)
        // Only the top-level "entitlements" array is read; other root fields are ignored.
        val entitlementsArray = root.getAsJsonArray("entitlements")
        val entitlementsList = mutableListOf<TINAccountEntitlement>()
        var hasFailed = false
        // Elements that are not objects are skipped without setting hasFailed. They show up only
        // as a gap in the warning counts.
        entitlementsArray.forEach { element ->
            if (element is JsonObject) {
                // A missing field or a non-primitive value on any of these paths throws. The catch
                // drops just that entry and the rest are still parsed.
                try {
                    val accountId = element.getAsJsonObject("accountId").get("value").asString
                    val id = element.getAsJsonObject("action").getAsJsonObject("id").get("value").asString
                    val description = element.getAsJsonObject("resource").get("description").asString
                    val productUserGuid = element.getAsJsonObject("resource").getAsJsonObject("productUserGuid").get("value").asString
                    val entitlement =
                        TINAccountEntitlement(
                            accountId = accountId,
                            actionId = id,
                            description = description,
                            productUserGuid = productUserGuid,
                        )
                    entitlementsList.add(entitlement)
                } catch (e: Exception) {
                    hasFailed = true
                }
            }
        }
        // Reports received versus parsed, for example 5 received and 3 parsed means two entries
        // were dropped.
        if (hasFailed) {
            Logger2.logger.warn(
                "At least one entitlement could not be parsed. Received %d from server, parsed %d.",
                entitlementsArray.size(),
                entitlementsList.size,
            )
        } else {
            Logger2.logger.debug(
                "Parsed %d entitlements",
                entitlementsList.size,
            )
        }
        return TINAccountEntitlementsDataContainer(
            entitlements = entitlementsList,
        )
    }
}
