/*
 * Supplies the values a network layer reads to build request headers, as a
 * RequestHeaderDataSource. Every property is a getter, so each read fetches the current value from
 * app identity, string resources, utilities or the session store instead of keeping a copy made at
 * construction. Authorization strings and keys come from a vault opened with the key from
 * HashUtils. When that vault is not open, the authorization methods return an empty string instead
 * of failing. The journey id prefers the call-sign id and otherwise uses the value last passed to
 * setAdJourneyId.
 */
package app.auth

import android.text.TextUtils
import app.logging.Logger2
import app.network.RequestHeaderDataSource
import app.prefs.PreferenceKeyNames
import app.security.HashUtils
import app.security.SessionCleaner
import app.session.SessionManager
import app.signing.AuthorizationHeaderBuilder
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.callsign.CallSignHelper
import com.banking.bankinglibrary.utils.AppConstants
import com.banking.bankinglibrary.utils.AppIdentity
import com.banking.bankinglibrary.utils.Utils

class RequestHeaderProvider : RequestHeaderDataSource {
    /**
     * Starts empty, so getJourneyId returns "" until setAdJourneyId is called, unless a call-sign
     * id applies.
     */
    private var adJourneyId = ""
    /**
     * Taken once when the provider is constructed; the session-backed getters below read through
     * this reference.
     */
    private val dataStore: SessionManager = SessionManager.getDataStore()

    override val clientId: String
        get() = AppIdentity.clientId
    override val baseUrl: String
        get() = Utils.getStringForId(R.string.base_url)
    // FI id with every "DI" replaced by "0"
    override val fiId: String
        get() = Utils.getStringForId(R.string.fiid).replace("DI", "0")

    /**
     * Built from the same fiid resource as fiId, but converted with Utils.convertFIIDfromDIFormat
     * instead of the plain replace.
     */
    override val formattedFiId: String
        get() = Utils.convertFIIDfromDIFormat(Utils.getStringForId(R.string.fiid))
    /**
     * Null session values become "" here and in the getters below, so header values are never
     * null.
     */
    override val userName: String
        get() = dataStore.userName ?: ""
    override val customerId: String
        get() = dataStore.customerId ?: ""
    override val acceptLanguage: String
        get() = Utils.getAcceptLanguageForEpoxy()
    override val deviceModel: String
        get() = AppIdentity.deviceModel
    override val userAgent: String
        get() = Utils.getUserAgent(AppConstants.AppType.MOBILE)
    override val appVersion: String
        get() = AppIdentity.appVersion
    override val osVersion: String
        get() = Utils.getOsVersion()
    /**
     * Returns the same AppIdentity.appVersion as appVersion.
     */
    override val appBuildVersion: String
        get() = AppIdentity.appVersion
    /**
     * Not cached: each read calls Utils.getUUID again.
     */
    override val transactionId: String
        get() = Utils.getUUID()
    override val accessToken: String
        get() = dataStore.accessToken
    override val tokenSecret: String
        get() = dataStore.tokenSecret
    override val bearerToken: String
        get() {
            // The header key is itself read from the authorization_token resource. When no token
            // is stored, the result is "" and not the text "Bearer null".
            val token = SessionManager.getDataStore().headers[Utils.getStringForId(R.string.authorization_token)]
            return if (token != null) {
                "Bearer $token"
            } else {
                ""
            }
        }
    override val pushToken: String
        get() = AppIdentity.pushToken ?: ""
    override val userId: String
        get() = dataStore.userId ?: ""

    override fun setAdJourneyId(adJourneyId: String) {
        this.adJourneyId = adJourneyId
    }

    override fun getJourneyId(): String {
        // TextUtils.isEmpty counts null and "" as empty. So if call-sign is enabled but its id is
        // "", adJourneyId is returned.
        return if (CallSignHelper.isEnabled() && !TextUtils.isEmpty(CallSignHelper.callSignId))
            CallSignHelper.callSignId
        else
            adJourneyId
    }

    override fun getAuthorization(url: String, methodType: Int): String {
        val vault = SessionCleaner.getVault(HashUtils.getVaultKey())
        if (vault.isOpen) {
            Logger2.logger.info("RequestHeaderData vault is open")
            // Only this path calls HashUtils.prepare before building a header; the switch-profile
            // path does not.
            HashUtils.prepare()
            // Combines the vault's access and secret keys with the session access token and token
            // secret. A null result from the builder becomes "".
            return AuthorizationHeaderBuilder.buildHeader(
                vault[PreferenceKeyNames.getAccessKeyName()], vault[PreferenceKeyNames.getSecretKeyName()],
                dataStore.accessToken, dataStore.tokenSecret,
                url, methodType
            ) ?: ""
        } else {
            Logger2.logger.info("RequestHeaderData vault is NOT open")
            return ""
        }
    }

    override fun getSwitchProfileAuthorization(url: String, methodType: Int): String {
        val vault = SessionCleaner.getVault(HashUtils.getVaultKey())
        if (vault.isOpen) {
            Logger2.logger.info("Get AuthorizationHeader for switch profile RequestHeaderData vault is open")
            // Unlike getAuthorization, this passes only the vault keys, with no session access
            // token or token secret.
            return AuthorizationHeaderBuilder.buildSwitchProfileHeader(
                vault[PreferenceKeyNames.getAccessKeyName()], vault[PreferenceKeyNames.getSecretKeyName()],
                url, methodType
            ) ?: ""
        } else {
            Logger2.logger.warning("Get AuthorizationHeader for switch profile RequestHeaderData vault is NOT open")
            return ""
        }
    }

    override fun getAccessKey(): String {
        // Reads the vault directly, with no isOpen check.
        return SessionCleaner.getVault(HashUtils.getVaultKey())[PreferenceKeyNames.getAccessKeyName()]
    }

    override fun getSecretKey(): String {
        return SessionCleaner.getVault(HashUtils.getVaultKey())[PreferenceKeyNames.getSecretKeyName()]
    }
}
