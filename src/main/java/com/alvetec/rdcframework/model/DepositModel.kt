package com.alvetec.rdcframework.model

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.theme.Account2
import android.util.Log
import com.alvetec.rdcframework.api.RDCDepositContinuationHandler
import com.alvetec.rdcframework.network.ConnectionMonitor
import com.alvetec.viplibrary.RearEndorsementTest.IURearEndorsement
import executors.AppExecutors
import history.DepositHistory
import org.json.JSONObject

/**
 * The deposit framework's state for the signed-in member: registration status, the deposit
 * accounts the banking app handed over, the selected account and its pending deposit with its
 * items and images, the last submission result and the deposit history. One per process.
 */
class DepositModel private constructor() {

    enum class RDCRegistrationStatus { UNKNOWN, UNREGISTERED, PENDING, REGISTERED, DISABLED }

    enum class RDCImageSide { FRONT, BACK }

    interface DeleteCallback {
        fun onComplete()
    }

    /** Called once when a countdown runs out. */
    interface CountdownFinishCallback {
        fun onFinish()
    }

    private lateinit var appContext: Context

    @get:JvmName("registrationStatusValue")
    var registrationStatus: RDCRegistrationStatus = RDCRegistrationStatus.UNKNOWN
        internal set
    var statusMessage: String? = null
        internal set

    var referenceId: Long = 0
        internal set
    var status: String? = null
        internal set
    var reference: String? = null
        internal set

    @get:JvmName("depositAccountsData")
    val depositAccounts: MutableLiveData<ArrayList<Account2>> = MutableLiveData(ArrayList())
    @get:JvmName("selectedAccountIndexData")
    val selectedAccountIndex: MutableLiveData<Int> = MutableLiveData(-1)
    var accountAdapterClass: Class<*>? = null

    val isInstructionHidden: Boolean = false

    private val member = MutableLiveData<Account2?>(null)
    private val selectedAccount = MutableLiveData<Account2?>(null)
    private val errorCode = MutableLiveData(-1)
    private val heldForReviewCount = MutableLiveData(0)
    private val depositCount = MutableLiveData(0)
    private val deposits = HashMap<String, MutableLiveData<Deposit>>()
    private val depositItems = HashMap<String, MutableLiveData<List<DepositItem>>>()
    private val histories = HashMap<String, MutableLiveData<List<DepositHistory>>>()
    private var depositLimit = 0.0
    private var continuationHandler: RDCDepositContinuationHandler? = null
    private var depositToSubmit: Deposit? = null
    private var rearEndorsement: IURearEndorsement? = null
    private var nextLocalId = 1L
    private var nextItemId = 1L

    /**
     * Hands the deposit server's address, the member, the accounts that can take deposits and the
     * deposit limit over from the banking app, then asks the server for the member's registration
     * status (the deposit screen hears the answer through "com.alvetec.deposit.RegQueryComplete").
     */
    fun configure(context: Context, serverUrl: String, member: Account2?, accounts: List<Account2>, depositLimit: Double) {
        initialize(context)
        ConnectionMonitor.getInstance().setBaseUrl(serverUrl)
        this.member.value = member
        this.depositLimit = depositLimit
        clearSelectedAccount()
        depositAccounts.value = ArrayList(accounts)
        ConnectionMonitor.getInstance().submit(object : ConnectionMonitor.DepositCallback {
            override fun onSuccess() {}

            override fun onError(error: Exception) {
                Log.w("RDCFramework", "Registration status query failed: " + error.message)
            }
        })
    }

    fun setContinuationHandler(handler: RDCDepositContinuationHandler?) {
        continuationHandler = handler
    }

    fun continuationHandler(): RDCDepositContinuationHandler? = continuationHandler

    fun getContext(): Context = appContext

    fun isLoggingEnabled(): Boolean = false

    fun isDebugLogging(): Boolean = isLoggingEnabled()

    fun isLogging(): Boolean = isLoggingEnabled()

    fun isSingleItemMode(): Boolean = false

    fun isMemoEnabled(): Boolean = false

    fun isDepositLimitExempt(): Boolean = false

    fun depositLimit(): Double = depositLimit

    fun isRegistrationRequired(): Boolean = true

    fun isRegistrationAvailable(): Boolean = true

    fun isAccountListEmptyAllowed(): Boolean = false

    /** The account adapters of this framework add no placeholder row of their own. */
    fun hasPlaceholder(): Boolean = false

    fun isAlwaysShowInstructions(): Boolean = false

    fun registrationStatus(): RDCRegistrationStatus = registrationStatus

    fun getRegistrationStatus(): RDCRegistrationStatus = registrationStatus

    /**
     * Stores the status the deposit server reported and tells the deposit screen through the
     * "com.alvetec.deposit.RegQueryComplete" broadcast.
     */
    fun setRegistrationStatus(status: RDCRegistrationStatus, message: String?) {
        registrationStatus = status
        statusMessage = message
        if (this::appContext.isInitialized) {
            appContext.sendBroadcast(
                Intent("com.alvetec.deposit.RegQueryComplete").setPackage(appContext.packageName)
            )
        }
    }

    /** -1 while no account is selected, 0 otherwise. */
    fun getErrorCode(): LiveData<Int> = errorCode

    fun getDepositAccounts(): LiveData<ArrayList<Account2>> = depositAccounts

    /** The selected deposit account, or the member while no account is selected. */
    fun currentMember(): LiveData<Account2?> = if (selectedAccount.value != null) selectedAccount else member

    fun selectedAccount(): LiveData<Account2?> = selectedAccount

    fun getDepositAccount(): LiveData<Account2?> = selectedAccount

    fun getAccount(): LiveData<Account2?> = selectedAccount

    fun account(): LiveData<Account2?> = selectedAccount

    fun selectAccount(index: Int) {
        val accounts = depositAccounts.value ?: return
        if (index < 0 || index >= accounts.size) return
        selectedAccountIndex.value = index
        errorCode.value = 0
        val account = accounts[index]
        depositData(account)
        selectedAccount.value = account
    }

    fun clearSelectedAccount() {
        selectedAccountIndex.value = -1
        errorCode.value = -1
        selectedAccount.value = null
    }

    private fun key(account: Account2): String = account.memberId() + "/" + account.accountId()

    /** The pending deposit of an account; one with a single blank item is made on first use. */
    private fun depositData(account: Account2): MutableLiveData<Deposit> =
        deposits.getOrPut(key(account)) {
            val deposit = Deposit(Deposit.Record(account.memberId(), account.accountId()))
            deposit.setLocalId(nextLocalId++)
            deposit.mutableItems().add(DepositItem(nextItemId++, deposit.localId(), 1))
            depositItems[key(account)] = MutableLiveData(ArrayList(deposit.mutableItems()))
            MutableLiveData(deposit)
        }

    fun getDeposit(account: Account2): LiveData<Deposit> = depositData(account)

    fun getDepositItems(account: Account2): LiveData<List<DepositItem>> {
        depositData(account)
        return depositItems[key(account)]!!
    }

    private fun accountOf(deposit: Deposit): String {
        val record = deposit.record()!!
        return record.member() + "/" + record.accountId()
    }

    /** Publishes a change of the deposit (and its items) on the main thread. */
    internal fun publish(deposit: Deposit, itemChangeOnly: Boolean) {
        val key = accountOf(deposit)
        AppExecutors.getInstance().mainThread().execute {
            deposit.setItemChangeOnly(itemChangeOnly)
            depositItems[key]?.value = ArrayList(deposit.mutableItems())
            deposits[key]?.value = deposit
        }
    }

    fun addItem(deposit: Deposit) {
        val items = deposit.mutableItems()
        items.add(DepositItem(nextItemId++, deposit.localId(), items.size + 1))
        publish(deposit, true)
    }

    fun updateAmount(deposit: Deposit, item: DepositItem, amount: Double) {
        item.setAmount(amount)
        publish(deposit, true)
    }

    /** Drops the pending deposit; the account starts over with a new blank one. */
    fun deleteDeposit(deposit: Deposit) {
        val key = accountOf(deposit)
        val account = selectedAccount.value
        deposits.remove(key)
        depositItems.remove(key)
        AppExecutors.getInstance().mainThread().execute {
            if (account != null) selectedAccount.value = account
        }
    }

    fun deleteDepositItem(deposit: Deposit, item: DepositItem, completion: DeleteCallback?) {
        deposit.mutableItems().remove(item)
        publish(deposit, true)
        AppExecutors.getInstance().mainThread().execute { completion?.onComplete() }
    }

    fun setFrontImages(item: DepositItem, bwData: ByteArray?, colorData: ByteArray?) {
        bwData?.let { item.images[DepositItem.RDCImageType.FRONTBW] = it }
        colorData?.let { item.images[DepositItem.RDCImageType.FRONTCOLOR] = it }
        depositOf(item)?.let { publish(it, true) }
    }

    fun setBackImages(item: DepositItem, bwData: ByteArray?, colorData: ByteArray?) {
        bwData?.let { item.images[DepositItem.RDCImageType.BACKBW] = it }
        colorData?.let { item.images[DepositItem.RDCImageType.BACKCOLOR] = it }
        depositOf(item)?.let { publish(it, true) }
    }

    internal fun depositOf(item: DepositItem): Deposit? =
        deposits.values.mapNotNull { it.value }.firstOrNull { it.mutableItems().contains(item) }

    /**
     * Stores what the deposit server answered to an image upload: the deposit's server id, the
     * fields read from the check and the issues found on each side.
     */
    internal fun applyItemResult(deposit: Deposit, item: DepositItem, result: JSONObject) {
        if (result.has("depositId")) deposit.record()!!.setDepositId(result.optLong("depositId"))
        fun text(name: String): String? = if (result.isNull(name)) null else result.optString(name)
        if (result.has("accountText")) item.accountText = text("accountText")
        if (result.has("routingText")) item.routingText = text("routingText")
        if (result.has("serialText")) item.serialText = text("serialText")
        if (result.has("auxText")) item.auxText = text("auxText")
        if (result.has("status")) item.status = text("status")
        result.optJSONArray("frontErrors")?.let { codes ->
            item.frontErrors.clear()
            for (i in 0 until codes.length()) item.frontErrors.add(codes.getString(i))
        }
        result.optJSONArray("backErrors")?.let { codes ->
            item.backErrors.clear()
            for (i in 0 until codes.length()) item.backErrors.add(codes.getString(i))
        }
        publish(deposit, true)
    }

    fun imageData(item: DepositItem, type: DepositItem.RDCImageType): ByteArray? = item.images[type]

    /**
     * Decodes an image of the item off the main thread and hands it to the callback on the main
     * thread; null when the item has no such image. A size above 0 scales the bitmap to that width.
     */
    fun loadImage(item: DepositItem, type: DepositItem.RDCImageType, size: Int, callback: DepositItem.BitmapCallback) {
        val data = item.images[type]
        if (data == null) {
            callback.onBitmapLoaded(null)
            return
        }
        AppExecutors.getInstance().background().execute {
            var bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
            if (bitmap != null && size > 0 && bitmap.width > 0) {
                bitmap = Bitmap.createScaledBitmap(bitmap, size, bitmap.height * size / bitmap.width, true)
            }
            AppExecutors.getInstance().mainThread().execute { callback.onBitmapLoaded(bitmap) }
        }
    }

    fun setDepositToSubmit(deposit: Deposit) {
        depositToSubmit = deposit
    }

    fun depositToSubmit(): Deposit? = depositToSubmit

    /** Stores the answer of the deposit server to a submission. */
    internal fun setSubmissionResult(referenceId: Long, status: String?, reference: String?) {
        this.referenceId = referenceId
        this.status = status
        this.reference = reference
    }

    /**
     * Files a deposit the server has taken: it leaves the pending deposits, and the deposit and
     * held-for-review counts follow the server's status.
     */
    fun attachDeposit(deposit: Deposit) {
        deleteDeposit(deposit)
        depositCount.postValue((depositCount.value ?: 0) + 1)
        if (status.equals("Held for Review", ignoreCase = true)) {
            heldForReviewCount.postValue((heldForReviewCount.value ?: 0) + 1)
        }
        if (depositToSubmit === deposit) depositToSubmit = null
    }

    fun heldForReviewDepositCount(): LiveData<Int> = heldForReviewCount

    internal fun setHeldForReviewCount(count: Int) {
        heldForReviewCount.postValue(count)
    }

    fun depositCount(): MutableLiveData<Int> = depositCount

    fun getDepositHistory(account: Account2): LiveData<List<DepositHistory>> =
        histories.getOrPut(key(account)) { MutableLiveData() }

    internal fun setDepositHistory(account: Account2, history: List<DepositHistory>) {
        (getDepositHistory(account) as MutableLiveData).postValue(history)
        depositCount.postValue(history.size)
        setHeldForReviewCount(history.count { it.status.equals("Held for Review", ignoreCase = true) })
    }

    fun getEndorsementText(): String? = null

    fun getEndorsements(): List<String> = emptyList()

    fun getEndorsementKeywords(): List<String> = getEndorsements()

    fun getEndorsementMode(): Int = 0

    fun getEndorsementLabel(): String? = null

    fun setRearEndorsement(result: IURearEndorsement) {
        rearEndorsement = result
    }

    fun rearEndorsement(): IURearEndorsement? = rearEndorsement

    companion object L {
        @Volatile
        private var model: DepositModel? = null

        /** Keeps the application context; safe to call from every screen. */
        fun initialize(context: Context) {
            getInstance().appContext = context.applicationContext
        }

        fun attach(context: Context) = initialize(context)

        @Synchronized
        fun getInstance(): DepositModel = model ?: DepositModel().also { model = it }

        fun get(): DepositModel = getInstance()

        fun current(): DepositModel = getInstance()

        fun instance(): DepositModel = getInstance()

        fun c(): DepositModel = getInstance()
    }
}
