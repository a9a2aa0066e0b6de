package com.banking.bankinglibrary.model.request

import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.oauthauxclasses.GWSecurityException
import com.banking.bankinglibrary.utils.AppIdentity
import com.banking.bankinglibrary.utils.Utils
import oauth.OAuthSignatureBuilder
import com.banking.bankinglibrary.utils.PreferenceStore
import session.SessionManager
import vault.VaultManager
import vault.VaultSessionProvider
import vaultkeys.CredentialKeys

/**
 * Base class for Receipts API requests.
 *
 * It adds to the headers:
 *
 * 1. the transaction id and the FI id
 * 1. the FI customer id
 * 1. the OAuth 1 signature
 * 1. the calling app id as offering id
 */
abstract class ReceiptsBaseRequest : GatewayServiceRequest() {
    /**
     * Read once when the request is created; every Receipts subclass builds its URL on this base.
     */
    val baseUrl = PreferenceStore.getStringForKey(KEY_SENSIBILL_BASE_URL, Utils.getStringForId(R.string.sensibill_base_url))

    override fun getContentType(): String = "application/json"

    override fun getTidHeaderName(): String = Utils.getStringForId(R.string.di_tid)
    @Throws(GWSecurityException::class)
    override fun getRequestHeaders(): MutableMap<String, String> {

        // The consumer key and secret the session keeps in its vault.
        val secretStore = VaultManager.getVault(VaultSessionProvider.current())
        val clientId = Utils.formatFiid(Utils.getStringForId(R.string.fiid))
        // The signature covers this FI-specific URL, not the URL of the request itself.
        val curUrl = Utils.getStringForId(R.string.sso_signature_url, clientId)
        // Signs with the consumer key and secret from the store plus the access token and token
        // secret of the current session.
        val signedAuthHeader = OAuthSignatureBuilder.sign(
                secretStore[CredentialKeys.consumerKeyAlias()],
                secretStore[CredentialKeys.consumerSecretAlias()],
                SessionManager.getInstance().accessToken,
                SessionManager.getInstance().tokenSecret,
                curUrl, 1)
        // Keys are resource ids, and every call generates a new transaction id.
        val headerMap = mapOf(
                R.string.di_tid to Utils.generateTransactionId(),
                R.string.di_fiid to clientId,
                R.string.di_ficustomer to SessionManager.getInstance().customerId,
                R.string.x_oauth1_token to signedAuthHeader,
                R.string.offering_id to AppIdentity.getCallingAppId()
        )

        // Header names are string resource ids; resolve them to their text
        return LinkedHashMap<String, String>().apply {
            // Starts from an empty LinkedHashMap, not the parent's headers, so header order
            // follows the list above and subclasses can still add entries.
            headerMap.forEach { key, value ->
                this[Utils.getStringForId(key)] = value
            }
        }
    }

    companion object {
        /** The app's setting that points the receipts requests at another service address. */
        const val KEY_SENSIBILL_BASE_URL = "sensibill_base_url"
    }
}
