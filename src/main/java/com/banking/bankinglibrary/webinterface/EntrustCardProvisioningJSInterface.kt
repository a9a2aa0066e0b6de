/*
 * Bridges JavaScript running in a WebView to a device-wallet SDK so that the page can list the
 * device's wallets, ask whether a card is already in each one, and add a card to a chosen wallet.
 * The page must call initialize first: it creates the WalletManager, loads the wallets into
 * deviceWallets and reports their names, and containsCard and pushCard then read that cached list.
 * During pushCard the SDK asks a PushOpaqueDataProvider for card data, which the page supplies by
 * calling returnCardOpaqueData; the two sides meet through the shared cardLiveData. Every result
 * and error goes back to the page through runJavascript.
 */
package com.banking.bankinglibrary.webinterface

import android.content.Intent
import android.text.TextUtils
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.banking.bankinglibrary.controller.BaseScreenFragment
import com.entrust.digitalcard.shared.devicewallet.DeviceWalletStatus
import com.squareup.moshi.Moshi
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import timber.log.Timber
import uc.IntentFactory
import walletsdk.Callback
import walletsdk.DeviceWalletConfig
import wallet.DeviceWallet
import com.banking.bankinglibrary.webinterface.PushOpaqueDataProvider
import wallet.WalletManager

/**
 * JavaScript Interface to expose when using Entrust SDK.
 *
 * */

class EntrustCardProvisioningJSInterface(
    private val fragment: BaseScreenFragment,
    private val webView: WebView
) : CardProvisioningWebInterface {

    /**
     * Companion members are shared by every instance, so an observer or value left on cardLiveData
     * by one instance is seen by the next.
     */
    companion object {
        private val cardLiveData: MutableLiveData<String> = MutableLiveData()
        private val moshi: Moshi = Moshi.Builder().build()
    }

    /**
     * Assigned in initialize before wallets are loaded; fetchWallets called before that would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var walletManager: WalletManager

    /**
     * Empty until initialize's background load finishes, so containsCard reports an empty list and
     * pushCard reports 3007 until then.
     */
    private var deviceWallets: List<DeviceWallet> = emptyList()

    /**
     * Turns the SDK's callback into a resumed continuation; a failure resumes with null, which
     * initialize treats as an empty wallet list. The SDK must call exactly one method once, as a
     * continuation cannot be resumed twice.
     */
    class WalletsCallback(
        private val continuation: Continuation<List<DeviceWallet>?>,
        private val jsInterface: EntrustCardProvisioningJSInterface
    ) : Callback<List<DeviceWallet>> {
        override fun onSuccess(result: List<DeviceWallet>) {
            continuation.resume(result)
        }

        override fun onFailure(e: Exception) {
            Timber.e(e, "Error in loading Wallets into SDK.")
            continuation.resume(null)
        }
    }

    /**
     * A failure reports 3008 to the page and then resumes with false, so callers handle it like a
     * refusal: pushCard also sends 3001, and containsCard marks that wallet as already holding the
     * card.
     */
    class CanPushCallback(
        private val cardDigits: String,
        private val continuation: Continuation<Boolean>,
        private val jsInterface: EntrustCardProvisioningJSInterface
    ) : Callback<Boolean> {

        override fun onSuccess(result: Boolean) {
            continuation.resume(result)
        }

        override fun onFailure(e: java.lang.Exception) {
            Timber.e(
                e, "MOBILE Native layer canPushCard() call failed for card $cardDigits."
            )
            jsInterface.sendErrorWithCode(cardDigits, 3008, e.message)
            continuation.resume(false)
        }
    }

    /**
     * Asks the SDK for the list of wallets on the device.
     * Returns null if the SDK hands back no list.
     * */
    private suspend fun fetchWallets(): List<DeviceWallet>? {
        Timber.i("===== Native layer checking SDK to get the list of wallets on the device and getWallet() is called.")
        // Suspends the calling coroutine until WalletsCallback resumes it; if the SDK never calls
        // back, the coroutine stays suspended until the fragment's lifecycle scope is cancelled.
        return suspendCoroutine { continuation ->
            walletManager.loadWallets(WalletsCallback(continuation, this))
        }
    }

    /**
     * Only logs the result; it takes no further action.
     */
    fun onEntrustActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Timber.i("MOBILE Native layer onEntrustActivityResult requestCode: $requestCode, resultCode: $resultCode .")
    }

    @JavascriptInterface
    override fun containsCard(cardDigits: String) {
        Timber.i("CARDS UI/JS layer checking containsCard() for Card: $cardDigits")
        // TextUtils.isEmpty is true for both null and "", and "NA" stands in for the card digits
        // in the error.
        if (TextUtils.isEmpty(cardDigits)) {
            sendErrorWithCode(
                "NA",
                3005,
                "CARDS UI/JS layer calling containsCard() with cardDigits as null or empty."
            )
            return
        }
        // Runs off the main thread in the fragment's lifecycle scope, so the work is cancelled if
        // the fragment is destroyed.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            val cardMembership = determineCardMembership(cardDigits)
            Timber.i("For the card digits $cardDigits Determine CardMembership $cardMembership.")

            // The membership list is sent as one JSON array, one element per loaded wallet, to the
            // page's containsCardComplete function.
            val json =
                moshi.adapter(List::class.java).toJson(cardMembership)

            runJavascript("containsCardComplete", json)
        }

    }

    /**
     * [determineCardMembership] returns list of [CardMembership] indicating
     * array of wallets and if they already contain the card digits that are already added to the
     * device wallet.
     */
    private suspend fun determineCardMembership(cardDigits: String): List<CardMembership> {
        // Wallets are queried one after another, each waiting for its own canPushCard answer; an
        // empty deviceWallets gives an empty result.
        return deviceWallets.map { deviceWallet ->
            val walletName = deviceWallet.name
            // Membership is the negation of the push check: if canPushCard answers true the card
            // is reported as absent (false), and if it answers false the card is reported as
            // present.
            val containsCard = !canPushCard(cardDigits, deviceWallet)
            CardMembership(walletName, containsCard)
        }
    }

    /**
     * Native layer calls deviceWallet.canPushCard() to verify if it should continue to create
     * push opaque data or not.
     *
     */
    private suspend fun canPushCard(cardDigits: String, deviceWallet: DeviceWallet): Boolean {
        // Suspends until CanPushCallback resumes with the SDK's answer, or with false on failure.
        return suspendCoroutine { continuation ->
            deviceWallet.canPushCard(
                cardDigits,
                CanPushCallback(cardDigits, continuation, this)
            )
        }
    }

    /**
     * Native layer calls deviceWallet.pushCard() to get it added into the device wallet.
     *
     */
    @JavascriptInterface
    override fun pushCard(cardDigits: String, walletName: String?) {
        Timber.i("CARDS UI/JS layer calling pushCard() to add card $cardDigits using $walletName")
        if (TextUtils.isEmpty(cardDigits)) {
            sendErrorWithCode(
                "NA",
                3006,
                "CARDS UI/JS layer calling pushCard() with cardDigits as null or empty."
            )
            return
        }
        if (TextUtils.isEmpty(walletName)) {
            sendErrorWithCode(
                cardDigits,
                3007,
                "CARDS UI/JS layer calling pushCard() with walletName as null or empty."
            )
            return
        }
        // firstOrNull() gives null when no wallet's name equals walletName.
        val deviceWallet: DeviceWallet = deviceWallets.firstOrNull { wallet ->
            wallet.name == walletName
        } ?: run {
            sendErrorWithCode(
                cardDigits,
                3007,
                "CARDS UI/JS layer calling pushCard() with walletName not among loaded wallets."
            )
            return
        }

        // Only an Active wallet goes on to push; every other status sends a device-wallet error
        // that carries no numeric code.
        when (deviceWallet.status) {
            DeviceWalletStatus.Active -> {
                // The SDK calls generatePushOpaqueData when it needs card data; the provider
                // attaches an observer and waits for the page to call returnCardOpaqueData.
                // observe and removeObservers run on the Main dispatcher because LiveData requires
                // the main thread for them.
                val pushOpaqueDataProvider: PushOpaqueDataProvider = object : PushOpaqueDataProvider {
                    /**
                     * Observes cardLiveData so that [consumer] receives the card opaque data
                     * returned by the cards/ui layer.
                     * */
                    override fun generatePushOpaqueData(consumer: (String) -> Unit) {
                        fragment.lifecycleScope.launch(Dispatchers.Main) {
                            Timber.i("\n MOBILE Native layer sets up cardLiveData observer")
                            // cardLiveData is shared, so only one observer is added at a time. A
                            // repeat call replaces an observer that is still attached.
                            cardLiveData.removeObservers(fragment.viewLifecycleOwner)
                            cardLiveData.observe(
                                fragment.viewLifecycleOwner,
                                createObserver(cardDigits, consumer)
                            )
                        }
                    }
                }
                // Success is only logged and nothing is sent to the page; failure is reported as
                // 3002, the same code as an exception thrown by pushCard.
                val pushCardCallback: Callback<Unit> = object: Callback<Unit> {
                    override fun onSuccess(result: Unit) {
                        Timber.i("MOBILE Native layer pushed card $cardDigits to the wallet.")
                    }

                    override fun onFailure(e: Exception) {
                        Timber.e(e, "MOBILE Native layer failed to push card $cardDigits to the wallet.")
                        sendErrorWithCode(cardDigits, 3002, e.message)
                    }
                }

                // canPushCard is asked again here because the page may call pushCard without
                // calling containsCard first.
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    val canPush = canPushCard(cardDigits, deviceWallet)

                    if (!canPush) {
                        val message =
                            "MOBILE Native layer receives rejection to add card $cardDigits in wallet ${deviceWallet.name} by deviceWallet.canPushCard()."
                        Timber.w(message)
                        sendErrorWithCode(cardDigits, 3001, message)
                        // Cancels only the coroutine started by this launch, and return@launch
                        // then ends it.
                        cancel()
                        return@launch
                    }

                    try {
                        Timber.i("MOBILE Native layer pushing card to SDK to get it added in the wallet.")
                        // requireActivity throws IllegalStateException if the fragment is
                        // detached, and the catch reports it as 3002. walletName was already
                        // checked as non-empty, so the empty-string fallback is never taken.
                        deviceWallet.pushCard(fragment.requireActivity(), walletName?:"", cardDigits, pushOpaqueDataProvider, pushCardCallback)

                        resetPushState()
                    } catch (e: Exception) {
                        Timber.i("MOBILE Native layer gets exception while pushing card to SDK to get it added in the wallet.")
                        sendErrorWithCode(cardDigits, 3002, e.message)
                    }

                }
            }

            // These statuses and the else branch take the same action.
            DeviceWalletStatus.NotSupported,
            DeviceWalletStatus.NotConfigured -> {
                sendDeviceWalletError(
                    cardDigits,
                    deviceWallet
                )
            }

            else -> {
                sendDeviceWalletError(
                    cardDigits,
                    deviceWallet
                )
            }
        }
    }


    /**
     * Creates the observer that hands the card opaque data for [cardDigits] to [consumer]
     * and then removes the cardLiveData observers.
     * */
    fun createObserver(cardDigits: String, consumer: (String) -> Unit): Observer<String> {
        // LiveData hands a new observer its latest value. Resetting the value to "" in
        // removeCardLiveDataObserver therefore turns a leftover value from an earlier push into an
        // empty delivery, which the check below skips.
        return Observer { cardOpaqueData: String ->
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                Timber.i("Inside observer, received card opaque data of length ${cardOpaqueData.length}")

                // Empty values are ignored and leave the observer attached, so it keeps waiting
                // for real data.
                if (!TextUtils.isEmpty(cardOpaqueData)) {
                    try {
                        Timber.v("Before call to consumer")
                        consumer.invoke(cardOpaqueData)
                        Timber.v("After call to consumer")
                    } catch (e: Exception) {
                        Timber.e(
                            e,
                            "MOBILE Native layer gets Exception thrown by consumer"
                        )
                        sendErrorWithCode(cardDigits, 3003, e.message)

                    }
                    // After one non-empty value, whether or not the consumer threw, the observers
                    // are removed, so each generatePushOpaqueData call consumes at most one value.
                    removeCardLiveDataObserver()
                }
            }
        }
    }

    @JavascriptInterface
    override fun initialize() {
        // This logs the hash so the log can tell which instance the page is talking to.
        Timber.v("CARDS UI/JS layer is Initializing, hash = %d", this.hashCode())

        // The Prod environment is always selected here, which turns all three SDK options off.
        setEnvironment(DeviceWalletEnvironment.Prod)
        // Created on the calling thread before the coroutine starts, so fetchWallets always sees
        // an assigned walletManager.
        walletManager = WalletManager.create(fragment.requireActivity())
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            // A null list from a failed load becomes an empty list, so the page still receives
            // initializationComplete. For example, two wallets named A and B give ["A","B"], and a
            // failed load gives [].
            fetchWallets()?.let {
                deviceWallets = it
            } ?: run {
                deviceWallets = emptyList()
            }
            val json =
                moshi.adapter(List::class.java)
                    .toJson(deviceWallets.map { it.name })

            Timber.i("Wallet JSON: $json")

            runJavascript("initializationComplete", json)
        }
    }



    /**
     * Only Prod changes anything; any other value leaves DeviceWalletConfig as it is.
     */
    internal fun setEnvironment(environment: DeviceWalletEnvironment) {
        when (environment) {
            DeviceWalletEnvironment.Prod -> {
                Timber.i("===== Native layer setting Entrust Prod Environment")
                DeviceWalletConfig.setOption1(false)
                DeviceWalletConfig.setOption2(false)
                DeviceWalletConfig.setOption3(false)
            }

            else -> {}
        }
    }

    @JavascriptInterface
    override fun returnCardOpaqueData(cardOpaqueData: String?) {
        Timber.i("CARDS UI/JS layer calling returnCardOpaqueData, length: ${cardOpaqueData?.length}")
        // postValue hands the value to the main thread later; if several values are posted before
        // it runs, observers see only the last one.
        cardOpaqueData?.let {
            cardLiveData.postValue(cardOpaqueData)
        }

        // Null or "" removes the observers and reports 3004 with empty card digits, because this
        // call does not know which card is being pushed.
        if (TextUtils.isEmpty(cardOpaqueData)) {
            Timber.i("CARDS UI/JS layer returning data as $cardOpaqueData value")
            removeCardLiveDataObserver()
            val message =
                "MOBILE Native layer receives card data as $cardOpaqueData from Cards/UI layer."
            sendErrorWithCode("", 3004, message)
        }
    }

    /**
     * Remove the observer from the cardLiveData
     *
     */
    private fun removeCardLiveDataObserver() {
        // Runs on the Main dispatcher because removeObservers and setting value must happen on the
        // main thread.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            Timber.v("remove CardLiveData Observers")
            cardLiveData.removeObservers(fragment.viewLifecycleOwner)
            // It doesn't hurt to reset the value as well.
            cardLiveData.value = ""
        }
    }

    /**
     * Sends device wallet error to CL Web. This is different from out error state since it sends
     * entrust error to the card/ui layer.
     * @param cardDigits last 4 digits of card to be referred in error
     * @param deviceWallet: the wallet where error occurred.
     *
     */
    private fun sendDeviceWalletError(cardDigits: String, deviceWallet: DeviceWallet) {
        // The parameters come from the wallet itself rather than from a code and a message; the
        // first serialization is used only for the log.
        val errorParams = ErrorParams(cardDigits, deviceWallet)
        val errorJson =
            moshi.adapter(ErrorParams::class.java)
                .toJson(errorParams)
        Timber.i("Device Wallet Error sent to JS without separate code with message: $errorJson")

        val json = moshi.adapter(ErrorParams::class.java)
            .toJson(errorParams)

        runJavascript("error", json)
    }

    /**
     * The codes used in this class are 3001 (push refused), 3002 (pushCard threw or failed), 3003
     * (consumer threw), 3004 (empty opaque data), 3005/3006/3007 (empty arguments, or a walletName
     * not among loaded wallets) and 3008 (canPushCard failed).
     */
    private fun sendErrorWithCode(cardDigits: String?, code: Int?, message: String?) {
        // The page's error function receives the card digits, the code and the message as one JSON
        // object.
        val errorParams = ErrorParams(cardDigits, code, message)
        Timber.i("Error sent to JS WITH Code $code with message: $message")
        val json = moshi.adapter(ErrorParams::class.java)
            .toJson(errorParams)

        runJavascript("error", json)
    }

    @JavascriptInterface
    override fun viewMockWallet() {
        // Does nothing unless the SDK config reports a mock wallet.
        if (DeviceWalletConfig.isMockWallet()) {
            fragment.startActivity(IntentFactory.createIntent(fragment.requireContext()))
        }
    }

    /**
     * Native layer should reset anything once [pushOpaqueData] is generated and used. This may be
     * important to make sure there are no side-effects.
     *
     * */
    private fun resetPushState() {
    }

    /**
     * evaluateJavascript must run on the WebView's UI thread, so the call is posted there. It
     * builds a call of the form functionName('json'), and with the default null callback the
     * script's return value is ignored.
     */
    private fun runJavascript(
        functionName: String,
        jsonParam: String,
        callback: ValueCallback<String>? = null
    ) {
        // Escape so the JSON stays inside the single-quoted JavaScript string literal.
        val escapedParam = jsonParam.replace("\\", "\\\\").replace("'", "\\'")
        webView.post {
            webView.evaluateJavascript("$functionName('$escapedParam');", callback)
        }
    }
}
