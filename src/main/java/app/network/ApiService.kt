/*
 * Retrofit interface declaring the app's REST calls for sessions, configuration, brandings,
 * accounts and their preferences, recipients, transactions and images, transfers, profile
 * switching, passcodes, notifications, crypto and bill pay. Each method only describes a request.
 * The Call it returns does nothing until the caller executes or enqueues it, and the reply is
 * turned into the declared type by the converter the Retrofit instance was built with. Fixed
 * queries written into a path string are sent alongside any @Query parameters.
 */
package app.network

import com.banking.bankinglibrary.billpay.BillPayPayeesResponseModel
import com.banking.bankinglibrary.billpay.BillPayRegistrationRequestBody
import com.banking.bankinglibrary.billpay.BillPaymentModel
import com.banking.bankinglibrary.billpay.BillPaymentRequestBody
import com.banking.bankinglibrary.billpay.BillPaymentsResponseModel
import com.banking.core.models.request.AccountPreferencesUpdateFavoritesRequestBody
import com.banking.core.models.request.BioCatchRequestBody
import com.banking.core.models.request.InitiateOTPRequestBody
import com.banking.core.models.request.ScheduleTransferRequestBody
import com.banking.core.models.request.TransferMoneyRequestBody
import com.banking.core.models.request.settings.accountpreferences.AccountPreferenceUpdateNicknameRequestBody
import com.banking.core.models.request.settings.accountpreferences.AccountPreferenceUpdateSortOrderRequestBody
import com.banking.core.models.request.settings.accountpreferences.AccountPreferenceUpdateVisibilityRequestBody
import com.banking.core.models.request.settings.toggleprofile.UserProfileRequestBody
import com.banking.core.models.request.settings.toggleprofile.UserProfileSwitchAuthenticationsRequestBody
import com.banking.core.models.request.settings.toggleprofile.UserProfileSwitchInitiationRequestBody
import com.banking.core.models.response.AccountTransactionsModel
import com.banking.core.models.response.AccountsResponseModel
import com.banking.core.models.response.AspectsResponseModel
import com.banking.core.models.response.BioCatchResponseModel
import com.banking.core.models.response.CheckImageResponseModel
import com.banking.core.models.response.DeleteSingleRecipientResponseModel
import com.banking.core.models.response.DepositSlipImageResponseModel
import com.banking.core.models.response.GliaConfig
import com.banking.core.models.response.HomePageResponseModel
import com.banking.core.models.response.InitiateOTPResponseModel
import com.banking.core.models.response.MUIBrandingResponseModel
import com.banking.core.models.response.OndotSessionsResponse
import com.banking.core.models.response.RecipientModel
import com.banking.core.models.response.RecipientsResponseModel
import com.banking.core.models.response.SegmintZoneResponseModel
import com.banking.core.models.response.SubscriptionsModel
import com.banking.core.models.response.TransferResponseModel
import com.banking.core.models.response.VerifyOTPResponseModel
import com.banking.core.models.response.VerifyTokenResponseModel
import com.banking.core.models.response.settings.accountpreferences.AccountPreferencesConfigurationResponseModel
import com.banking.core.models.response.settings.accountpreferences.AccountPreferencesResponseModel
import com.banking.core.models.response.settings.accountpreferences.EmptyResponseModel
import com.banking.core.models.response.settings.toggleprofile.UserProfileResponseModel
import com.banking.core.models.response.settings.toggleprofile.UserProfileSwitchAuthenticationsResponseModel
import com.banking.core.models.response.settings.toggleprofile.UserProfileSwitchInitiationResponseModel
import com.banking.nydig.network.models.request.CryptoTradeRequestBody
import com.banking.nydig.network.models.response.CreateCryptoUserResponseModel
import com.banking.nydig.network.models.response.CryptoEligibilityResponseModel
import com.banking.nydig.network.models.response.CryptoTransactionDetailModel
import com.banking.nydig.network.models.response.CryptoTransactionPendingModel
import com.banking.nydig.network.models.response.CryptoTransactionsResponseModel
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths with a leading slash resolve against the host root and drop any path in the base URL,
 * while paths without one resolve under it. So v1/authentications and /v1/authentications reach
 * the same place only when the base URL has no path.
 */
interface ApiService {
    /**
     * A bare GET with no parameters, so anything that identifies the session must come from the
     * client that executes it.
     */
    @GET("v1/verifytoken")
    fun checkSession(): Call<VerifyTokenResponseModel>

    /** Ends the signed-in session on the server (the path is our name: the app names none). */
    @DELETE("v1/authentications")
    fun logout(): Call<Void>

    /**
     * All three queries are required strings. getPreLoginConfig, getUserConfig and the feature
     * configuration call use this same path with channel and filter fixed in the URL instead.
     */
    @GET("/v1/epoxy/configurations")
    fun getHomePageConfig(
        @Query("channel") channel: String,
        @Query("filter") filter: String,
        @Query("pageType") pageType: String
    ): Call<HomePageResponseModel>

    /**
     * The FI's pre-login (unsecured) configuration: its sections and settings. The PRELOGIN
     * filter is our name (the app names no request for it).
     */
    @GET("/v1/epoxy/configurations?channel=MOBILE&filter=PRELOGIN")
    fun getPreLoginConfig(): Call<JsonObject>

    /**
     * The signed-in user's configuration: the navigation, the business customer id and the
     * user's settings. The USER filter is our name (the app names no request for it).
     */
    @GET("/v1/epoxy/configurations?channel=MOBILE&filter=USER")
    fun getUserConfig(): Call<JsonObject>

    /**
     * Returns the same reply type as getMuiBrandings, but sends no type query.
     */
    @GET("/nxg-ui/v1/brandings")
    fun getBrandings(): Call<MUIBrandingResponseModel>

    /**
     * Uses the fixed FEATURE filter plus a featureAppCode query, and is parsed into its own model
     * rather than a JsonObject like the pre-login and user configurations.
     */
    @GET("/v1/epoxy/configurations?channel=MOBILE&filter=FEATURE&featureAppCode=GLIA")
    fun getGliaConfig(): Call<GliaConfig>

    /**
     * The type=nativebase query is part of the path string, so this call takes no arguments.
     */
    @GET("/nxg-ui/v1/default-brandings?type=nativebase")
    fun getMuiBrandings(): Call<MUIBrandingResponseModel>

    /**
     * The caller passes the complete Authorization header value and the FI id that fills {fiId},
     * which Retrofit URL-encodes. The reply reuses VerifyOTPResponseModel.
     */
    @POST("/v3/fis/{fiId}/identity/oauth/clientCredentials")
    fun getClientCredentials(
        @Header("Authorization") authorization: String,
        @Path("fiId") fiId: String
    ): Call<VerifyOTPResponseModel>

    /**
     * Kotlin fills the false defaults before Retrofit runs, so externalAccountsMobileSection=false
     * and external=false are always sent. includeAccountsHiddenByUser takes the internalAccounts
     * argument and is left out of the URL when that is null.
     */
    @GET("/v1/epoxy/accounts")
    fun getInternalAccounts(
        @Query("crossUserAccounts") crossUserAccounts: String,
        @Query("externalAccountsMobileSection")
        externalAccountsMobileSection: Boolean = false,
        @Query("external") external: Boolean = false,
        @Query("includeAccountsHiddenByUser") internalAccounts: Boolean?
    ): Call<AccountsResponseModel>

    /**
     * The same request as getInternalAccounts plus Cache-Control: no-cache, which makes an HTTP
     * cache in the client revalidate with the server instead of serving a stored account list.
     */
    @GET("/v1/epoxy/accounts")
    @Headers("Cache-Control: no-cache")
    fun getUpdatedInternalAccounts(
        @Query("crossUserAccounts") crossUserAccounts: String,
        @Query("externalAccountsMobileSection")
        externalAccountsMobileSection: Boolean = false,
        @Query("external") external: Boolean = false,
        @Query("includeAccountsHiddenByUser") includeAccountsHiddenByUser: Boolean?
    ): Call<AccountsResponseModel>

    //SWITCH PROFILE
    @PUT("v1/fis/{fiId}/businessCustomers/{businessCustomerId}?forceUpdate=retailProductUserGuid")
    fun updateUserProfile(
        @Path("businessCustomerId") businessCustomerId: String,
        @Path("fiId") fiId: String,
        @Query("profileAction") profileAction: String,
        @Body body: UserProfileRequestBody
    ): Call<UserProfileResponseModel>

    /**
     * One of several posts to an authentications resource. The fixed type=nonce query, not the
     * path, separates it from initiateOtp (mfaOperation=INITIATE) and from the v2 profile-switch
     * call.
     */
    @POST("v1/authentications?type=nonce")
    fun switchProfileAuthentications(
        @Body body: UserProfileSwitchAuthenticationsRequestBody
    ): Call<UserProfileSwitchAuthenticationsResponseModel>


    /**
     * The defaults differ from getInternalAccounts: externalAccountsMobileSection is sent as true
     * and internal as false unless overridden, and there is no hidden-accounts query.
     */
    @GET("/v1/epoxy/accounts")
    fun getExternalAccounts(
        @Query("crossUserAccounts") crossUserAccounts: String,
        @Query("externalAccountsMobileSection")
        externalAccountsSection: Boolean = true,
        @Query("internal") internalAccounts: Boolean = false
    ): Call<AccountsResponseModel>

    /**
     * Takes no parameters; the reply is the same type that AspectsObserver.updateAspects accepts.
     */
    @GET("/nxg-ui/v1/aspects")
    fun getAspects(): Call<AspectsResponseModel>

    /** Registers a place the notification service sends the user's notifications to. */
    @POST("v1/epoxy/notifications/destinations")
    fun registerPushDestination(
        @Body destination: Map<String, String>
    ): Call<com.banking.bankinglibrary.notifications.ns.Destination>

    /** The user's notifications for the message centre. */
    @GET("v1/epoxy/notifications")
    fun getNotifications(): Call<List<com.banking.bankinglibrary.model.datacontainer.common.NotificationMessage>>

    /**
     * Removes one notification destination by its id; the Void reply means no body is read into a
     * model.
     */
    @DELETE("v1/epoxy/notifications/destinations/{destinationId}")
    fun deletePushDestination(@Path("destinationId") destinationId: String): Call<Void>

    /**
     * Lists every recipient; getRecipient fetches one, with the id sent as a query value rather
     * than a path segment.
     */
    @GET("v1/epoxy/recipients")
    fun getRecipients(): Call<RecipientsResponseModel>

    @GET("v1/epoxy/recipient")
    fun getRecipient(@Query("recipientId") recipientId: String): Call<RecipientModel>

    /**
     * A DELETE with no body. The id, account number, nickname and last name all travel in the
     * query string, URL-encoded by Retrofit, and all four are required.
     */
    @DELETE("v1/epoxy/recipient")
    fun deleteRecipient(
        @Query("recipientId") recipientId: String,
        @Query("recipientAccountNumber") recipientAccountNumber: String,
        @Query("recipientNickname") recipientNickname: String,
        @Query("recipientLastname") recipientLastname: String
    ): Call<DeleteSingleRecipientResponseModel>

    /**
     * All four queries are required strings; the date bounds are sent exactly as given, with no
     * formatting applied here.
     */
    @GET("v1/epoxy/history/transactions")
    fun getAccountTransactions(
        @Query("accountId") accountId: String,
        @Query("locationId") locationId: String,
        @Query("dateRangeStart") dateRangeStart: String,
        @Query("dateRangeEnd") dateRangeEnd: String
    ): Call<AccountTransactionsModel>

    /**
     * Shares the scheduledTransfers path with getScheduledTransfers, scheduleTransfer and
     * updateScheduledTransfer; the HTTP method picks the action and subscriptionId picks the
     * transfer. The Unit reply means no body is parsed.
     */
    @DELETE("v1/epoxy/transfers/scheduledTransfers")
    fun cancelScheduledTransfer(
        @Query("subscriptionId") subscriptionId: String
    ): Call<Unit>

    /**
     * Fetches the scheduled transfers for one page id, parsed into the same SubscriptionsModel
     * that scheduleTransfer and updateScheduledTransfer return.
     */
    @GET("v1/epoxy/transfers/scheduledTransfers")
    fun getScheduledTransfers(@Query("pageId") pageId: String): Call<SubscriptionsModel>

    /**
     * maxOffersCount is nullable: null drops that query, while redirect and zoneId are always
     * sent.
     */
    @GET("v1/epoxy/recipients")
    fun getSegmintZone(
        @Query("redirect") redirect: String,
        @Query("zoneId") zoneId: String,
        @Query("maxOffersCount") maxOffersCount: Int?
    ): Call<SegmintZoneResponseModel>

    /**
     * The only call on the v2 authentications path; the profile-switch type is fixed in the URL.
     */
    @POST("v2/authentications?type=profile-switch")
    fun initiateProfileSwitch(
        @Body body: UserProfileSwitchInitiationRequestBody
    ): Call<UserProfileSwitchInitiationResponseModel>

    /**
     * A leading-slash path with mfaOperation=INITIATE fixed, so the body carries every value the
     * caller chooses.
     */
    @POST("/v1/authentications?mfaOperation=INITIATE")
    fun initiateOtp(@Body body: InitiateOTPRequestBody): Call<InitiateOTPResponseModel>

    @GET("/v1/epoxy/ondot/sessions")
    fun getOndotSessions(): Call<OndotSessionsResponse>

    /** The signed-in user's crypto session: eligibility, crypto user, widget texts and trade settings. */
    @GET("v1/epoxy/crypto/users/eligibility")
    fun getCryptoEligibility(): Call<CryptoEligibilityResponseModel>

    /** Registers the signed-in user for crypto trading; the reply holds the created crypto user. */
    @POST("v1/epoxy/crypto/users")
    fun createCryptoUser(): Call<CreateCryptoUserResponseModel>

    /** A quote for a crypto buy or sell: the pending trade, which holds for its time to live. */
    @POST("v1/epoxy/crypto/trades")
    fun requestCryptoTrade(@Body body: CryptoTradeRequestBody): Call<CryptoTransactionPendingModel>

    /** Confirms the quoted trade; the reply is the executed trade with its receipt. */
    @POST("v1/epoxy/crypto/trades/{tradeId}/confirmations")
    fun confirmCryptoTrade(@Path("tradeId") tradeId: String): Call<CryptoTransactionDetailModel>

    /** Bill pay: the user's enrollment, payees and the accounts a payment can draw from. */
    @GET("v1/billpay/payees")
    fun getBillPayPayees(): Call<BillPayPayeesResponseModel>

    /**
     * Replies with the same model type as getBillPayPayees.
     */
    @POST("v1/billpay/registrations")
    fun registerBillPay(@Body body: BillPayRegistrationRequestBody): Call<BillPayPayeesResponseModel>

    /** The payments to the payee, as the server keeps them. */
    @GET("v1/billpay/payments")
    fun getBillPayments(@Query("payeeId") payeeId: String): Call<BillPaymentsResponseModel>

    /**
     * Creates a payment with a POST to the collection; updateBillPayment sends the same body type
     * with a PUT to one payment id.
     */
    @POST("v1/billpay/payments")
    fun sendBillPayment(@Body body: BillPaymentRequestBody): Call<BillPaymentModel>

    /** Changes the amount of a scheduled payment. */
    @PUT("v1/billpay/payments/{paymentId}")
    fun updateBillPayment(@Path("paymentId") paymentId: String, @Body body: BillPaymentRequestBody): Call<BillPaymentModel>

    /**
     * Returns the crypto transaction list; getCryptoTransaction returns one entry by id in the
     * same detail model that confirmCryptoTrade returns.
     */
    @GET("v1/epoxy/crypto/transactions")
    fun getCryptoTransactions(): Call<CryptoTransactionsResponseModel>

    @GET("v1/epoxy/crypto/transactions/{transactionId}")
    fun getCryptoTransaction(@Path("transactionId") transactionId: String): Call<CryptoTransactionDetailModel>

    /**
     * Every value, including allowAccountsCall, is a required string sent as a query; checkImageId
     * goes out under the checkImageIdentifier name.
     */
    @GET("v1/epoxy/check/image")
    fun getCheckImage(
        @Query("checkImageIdentifier") checkImageId: String,
        @Query("dateTransaction") dateTransaction: String,
        @Query("checkNumber") checkNumber: String,
        @Query("accountId") accountId: String,
        @Query("allowAccountsCall") allowAccountsCall: String,
        @Query("fiId") fiId: String,
        @Query("locationId") locationId: String,
    ): Call<CheckImageResponseModel>

    /**
     * Sends the same query set as getCheckImage minus checkNumber, with depositSlipIdentifier in
     * place of the check image identifier.
     */
    @GET("v1/epoxy/deposit/image")
    fun getDepositSlipImage(
        @Query("depositSlipIdentifier") depositSlipIdentifier: String,
        @Query("dateTransaction") dateTransaction: String,
        @Query("accountId") accountId: String,
        @Query("allowAccountsCall") allowAccountsCall: String,
        @Query("fiId") fiId: String,
        @Query("locationId") locationId: String,
    ): Call<DepositSlipImageResponseModel>

    /**
     * The four preference updates share this PUT path and the EmptyResponseModel reply. Only the
     * body type differs, so the body alone tells a nickname, visibility, sort order or favorites
     * change apart.
     */
    @PUT("/v1/epoxy/user-account-preferences")
    fun updateAccountNickname(@Body body: AccountPreferenceUpdateNicknameRequestBody): Call<EmptyResponseModel>

    @PUT("/v1/epoxy/user-account-preferences")
    fun updateAccountVisibility(@Body body: AccountPreferenceUpdateVisibilityRequestBody): Call<EmptyResponseModel>

    @PUT("/v1/epoxy/user-account-preferences")
    fun updateAccountSortOrder(@Body body: AccountPreferenceUpdateSortOrderRequestBody): Call<EmptyResponseModel>

    @PUT("/v1/epoxy/user-account-preferences")
    fun updateFavorites(@Body body: AccountPreferencesUpdateFavoritesRequestBody): Call<EmptyResponseModel>

    /**
     * Both booleans are required and always sent; unlike the account list calls, there are no
     * defaults here.
     */
    @GET("v1/epoxy/user-account-preferences")
    fun getAccountPreferences(
        @Query("external") external: Boolean,
        @Query("internal") internalAccounts: Boolean
    ): Call<AccountPreferencesResponseModel>

    @GET("v1/epoxy/user-account-preferences-config")
    fun getAccountPreferencesConfig(): Call<AccountPreferencesConfigurationResponseModel>

    /**
     * Shares its path with the next method. This one sends a TransferMoneyRequestBody with
     * allowAccountsCall, the next sends a different body with redirect and action queries, and
     * each reply is parsed into its own model.
     */
    @POST("/v1/epoxy/transfers/fee")
    fun getTransferFee(
        @Query("allowAccountsCall") allowAccountsCall: String,
        @Body body: TransferMoneyRequestBody
    ): Call<TransferResponseModel>

    @POST("/v1/epoxy/transfers/fee")
    fun getBioCatchFee(
        @Query("redirect") redirect: String,
        @Query("action") action: String,
        @Body body: BioCatchRequestBody
    ): Call<BioCatchResponseModel>

    /**
     * Posts the transfer itself. Unlike getTransferFee it also requires an actionId query, and it
     * uses the same body type.
     */
    @POST("/v1/epoxy/transfers")
    fun transferMoney(
        @Query("allowAccountsCall") allowAccountsCall: String,
        @Query("actionId") actionId: String,
        @Body body: TransferMoneyRequestBody
    ): Call<TransferResponseModel>

    @POST("/v1/epoxy/transfers/scheduledTransfers")
    fun scheduleTransfer(
        @Query("allowAccountsCall") allowAccountsCall: String,
        @Body body: ScheduleTransferRequestBody
    ): Call<SubscriptionsModel>

    /**
     * Sends the same body type as scheduleTransfer to the same path, but with PUT. Nothing in the
     * path or queries names the transfer, so the body must identify it.
     */
    @PUT("/v1/epoxy/transfers/scheduledTransfers")
    fun updateScheduledTransfer(
        @Query("allowAccountsCall") allowAccountsCall: String,
        @Body body: ScheduleTransferRequestBody
    ): Call<SubscriptionsModel>
}
