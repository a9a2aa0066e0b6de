package app.parsers

import com.banking.bankinglibrary.model.datacontainer.BaseDataContainer
import com.banking.bankinglibrary.model.datacontainer.tinaccounts.TINAccount
import com.banking.bankinglibrary.model.datacontainer.tinaccounts.TINAccountsDataContainer
import com.banking.bankinglibrary.model.responseParsers.JSON.EntLocContainer
import com.squareup.moshi.Moshi
import app.network.ApiResponse
import session.SessionManager

/**
 * [ResponseParser] that deserialises the TIN account list response using Moshi and persists
 * the result to the data store.
 *
 */
class TinAccountsParser : ResponseParser() {

    /**
     * Parses the raw response bytes into a [TINAccountsDataContainer], saves it to the data
     * store, and merges in any previously stored entitlements.
     *
     * @param response The [ApiResponse] containing the TIN accounts JSON body.
     * @return The updated [TINAccountsDataContainer].
     */
    override fun parse(response: ApiResponse): BaseDataContainer {
        val sessionManager = SessionManager.getDataStore()
        val payloadBytes = response.body
        val tinAccountContainer = parseAccounts(payloadBytes)
        // Saved before the merge, and the return value is read back from the data store, so the
        // caller gets the stored container with entitlements attached.
        sessionManager.saveTinAccounts(tinAccountContainer)

        val tinAccountContainerEntitlements = sessionManager.tinAccountEntitlementsDataContainer
        // Entitlements may be parsed before accounts. This merge covers that order, and
        // TinAccountEntitlementsParser covers the opposite one.
        if (tinAccountContainerEntitlements != null) {
            sessionManager.tinAccountsDataContainer.entitlements =
                tinAccountContainerEntitlements.entitlements
        }

        return sessionManager.tinAccountsDataContainer
    }

    /**
     * Deserialises the response bytes into a [TINAccountsDataContainer] using Moshi.
     *
     * @param inputBytes Raw JSON bytes from the API response.
     * @return The parsed [TINAccountsDataContainer].
     */
    fun parseAccounts(inputBytes: ByteArray): TINAccountsDataContainer {
        val jsonStr = String(inputBytes, Charsets.UTF_8)
        // A new Moshi instance and adapter are built on every call.
        val entAdapter =
            Moshi
                .Builder()
                .build()
                .adapter(EntLocContainer::class.java)
        // Moshi returns null for a JSON null body. toAccountsContainer then yields an empty
        // account list instead of failing.
        return toAccountsContainer(entAdapter.fromJson(jsonStr))
    }

    /**
     * Maps the parsed [EntLocContainer] to a [TINAccountsDataContainer]; missing flags
     * default to `false` and a missing container or list gives no accounts.
     */
    fun toAccountsContainer(container: EntLocContainer?): TINAccountsDataContainer =
        TINAccountsDataContainer(
            accounts =
                container?.accounts?.map {
                    // An account carrying only productId ends up not primary, not onboarded, not
                    // onboarding and not tagged. productId and productGroupMethodCode pass through
                    // unchanged.
                    TINAccount(
                        productId = it.productId,
                        productGroupMethodCode = it.productGroupMethodCode,
                        isPrimaryProduct = it.isPrimaryProduct ?: false,
                        isOnBoarded = it.isOnBoarded ?: false,
                        isOnBoardingInProgress = it.isOnBoardingInProgress ?: false,
                        isTagged = it.isTagged ?: false,
                        productUserGuid = it.productUserGuid,
                        locationName = it.locationName,
                    )
                } ?: emptyList(),
        )
}
