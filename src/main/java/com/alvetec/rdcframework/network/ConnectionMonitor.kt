package com.alvetec.rdcframework.network

import android.util.Base64
import app.theme.Account2
import com.alvetec.rdcframework.model.Deposit
import com.alvetec.rdcframework.model.DepositItem
import com.alvetec.rdcframework.model.DepositModel
import history.DepositHistory
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Collections
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.FutureTask
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * The deposit framework's client of the deposit server. Every call runs as one HTTP request on
 * the monitor's own thread; its callback is called on that thread. The server's address comes
 * from the banking app through [setBaseUrl]; requests and answers are JSON.
 */
class ConnectionMonitor private constructor() {

    interface DepositCallback {
        fun onSuccess()

        fun onError(error: Exception)
    }

    interface JsonCallback {
        fun onSuccess(result: JSONObject)

        fun onError(error: Exception)
    }

    interface FileCallback {
        fun onFileReady(file: File)

        fun onError(error: Exception)
    }

    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val pending = AtomicInteger(0)
    private val futures: MutableList<Future<*>> = Collections.synchronizedList(ArrayList())
    private val uploading: MutableSet<Long> = Collections.synchronizedSet(HashSet())
    private var baseUrl: String? = null

    /** The deposit server's address, e.g. "https://host/rdc/"; handed over by the banking app. */
    fun setBaseUrl(url: String?) {
        baseUrl = if (url == null || url.endsWith("/")) url else "$url/"
    }

    /** Requests queued or running. */
    fun pendingCount(): Int = pending.get()

    fun isUploading(item: DepositItem): Boolean = uploading.contains(item.itemId())

    /** Cancels every queued or running request. */
    fun cancelAll() {
        synchronized(futures) {
            ArrayList(futures).forEach { it.cancel(true) }
            futures.clear()
        }
    }

    private fun model(): DepositModel = DepositModel.getInstance()

    /** onCancel runs instead of work when the request is cancelled before it starts. */
    private fun enqueue(onError: (Exception) -> Unit, onCancel: () -> Unit = {}, work: () -> Unit) {
        pending.incrementAndGet()
        val claimed = AtomicBoolean(false)
        val future = object : FutureTask<Unit>(Callable {
            if (claimed.compareAndSet(false, true)) {
                try {
                    work()
                } catch (e: Exception) {
                    onError(e)
                } finally {
                    pending.decrementAndGet()
                }
            }
        }) {
            override fun done() {
                futures.remove(this)
                if (claimed.compareAndSet(false, true)) {
                    pending.decrementAndGet()
                    onCancel()
                }
            }
        }
        futures.add(future)
        executor.execute(future)
    }

    /** One HTTP request; answers other than 2xx become an IOException with the server's text. */
    private fun request(method: String, path: String, body: JSONObject?): JSONObject {
        val base = baseUrl ?: throw IllegalStateException("No deposit server address set")
        val text = String(requestBytes(method, URL(URL(base), path), body), Charsets.UTF_8)
        return if (text.isBlank()) JSONObject() else JSONObject(text)
    }

    private fun requestBytes(method: String, url: URL, body: JSONObject?): ByteArray {
        val connection = url.openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            connection.connectTimeout = 30000
            connection.readTimeout = 60000
            connection.setRequestProperty("Accept", "application/json")
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                connection.outputStream.use { it.write(body.toString().toByteArray(Charsets.UTF_8)) }
            }
            val code = connection.responseCode
            if (code !in 200..299) {
                val message = connection.errorStream?.use { String(it.readBytes(), Charsets.UTF_8) }
                throw IOException(if (message.isNullOrBlank()) "HTTP $code" else message)
            }
            return connection.inputStream.use { it.readBytes() }
        } finally {
            connection.disconnect()
        }
    }

    private fun accountQuery(account: Account2): String =
        "member=" + java.net.URLEncoder.encode(account.memberId(), "UTF-8") +
            "&account=" + java.net.URLEncoder.encode(account.accountId(), "UTF-8")

    private fun applyRegistration(result: JSONObject) {
        val status = try {
            DepositModel.RDCRegistrationStatus.valueOf(result.optString("status").uppercase())
        } catch (e: IllegalArgumentException) {
            DepositModel.RDCRegistrationStatus.UNKNOWN
        }
        model().setRegistrationStatus(status, if (result.isNull("message")) null else result.optString("message"))
    }

    /** The member the banking app handed over (or the selected account's member). */
    private fun member(): String? = model().currentMember().value?.memberId()

    /** Asks for the member's registration status and terms. */
    fun submit(callback: DepositCallback) {
        enqueue(callback::onError) {
            applyRegistration(request("GET", "registration?member=" + java.net.URLEncoder.encode(member() ?: "", "UTF-8"), null))
            callback.onSuccess()
        }
    }

    /** Accepts the deposit terms for the member. */
    fun register(callback: DepositCallback) {
        enqueue(callback::onError) {
            applyRegistration(request("POST", "registration", JSONObject().put("accepted", true).put("member", member())))
            callback.onSuccess()
        }
    }

    /** Loads the selected account's deposit history into the model. */
    fun requestHistory(callback: DepositCallback) {
        enqueue(callback::onError) {
            val account = model().getAccount().value ?: throw IllegalStateException("No account selected")
            val result = request("GET", "deposits?" + accountQuery(account), null)
            val list = ArrayList<DepositHistory>()
            val array = result.optJSONArray("deposits") ?: JSONArray()
            for (i in 0 until array.length()) {
                list.add(DepositHistory.fromJson(array.getJSONObject(i)))
            }
            model().setDepositHistory(account, list)
            callback.onSuccess()
        }
    }

    /**
     * Deletes a held-for-review deposit of the account's history on the server; the history
     * screen calls it once the undo time of a delete has passed.
     */
    fun requestHistoryItem(account: Account2, depositId: Long, callback: DepositCallback?) {
        enqueue({ callback?.onError(it) }) {
            request("DELETE", "deposits/$depositId?" + accountQuery(account), null)
            callback?.onSuccess()
        }
    }

    /** Asks for the receipt of a deposit; the answer holds the PDF's address under "URL". */
    fun fetchDepositPdf(depositId: Long, status: String, callback: JsonCallback) {
        enqueue(callback::onError) {
            val result = request(
                "GET",
                "deposits/$depositId/receipt?status=" + java.net.URLEncoder.encode(status, "UTF-8"),
                null
            )
            callback.onSuccess(result)
        }
    }

    /** Downloads a file (the receipt PDF) into the app's cache folder. */
    fun downloadFile(url: String, callback: FileCallback) {
        enqueue(callback::onError) {
            val base = baseUrl
            val bytes = requestBytes("GET", if (base != null) URL(URL(base), url) else URL(url), null)
            val folder = File(model().getContext().cacheDir, "rdc")
            folder.mkdirs()
            val file = File(folder, "deposit.pdf")
            file.writeBytes(bytes)
            callback.onFileReady(file)
        }
    }

    private fun image(item: DepositItem, type: DepositItem.RDCImageType): String? =
        model().imageData(item, type)?.let { Base64.encodeToString(it, Base64.NO_WRAP) }

    /**
     * Uploads one side of a check. The server answers with the deposit's id and the issues it
     * found on each side, which are stored on the item.
     */
    fun updateDepositItem(
        deposit: Deposit,
        item: DepositItem,
        type: DepositItemUpdateOperation.RDCDepositItemUpdateOperationType,
        callback: DepositCallback?
    ) {
        val operation = DepositItemUpdateOperation(deposit, item, type)
        uploading.add(item.itemId())
        enqueue({ uploading.remove(item.itemId()); callback?.onError(it) }, { uploading.remove(item.itemId()) }) {
            val front = operation.type == DepositItemUpdateOperation.RDCDepositItemUpdateOperationType.FRONTIMAGEONLY
            val body = JSONObject()
                .put("depositId", deposit.getId())
                .put("member", deposit.record()!!.member())
                .put("account", deposit.record()!!.accountId())
                .put("itemGuid", item.itemGuid())
                .put("side", if (front) "front" else "back")
                .put("imageBW", image(item, if (front) DepositItem.RDCImageType.FRONTBW else DepositItem.RDCImageType.BACKBW))
                .put("imageColor", image(item, if (front) DepositItem.RDCImageType.FRONTCOLOR else DepositItem.RDCImageType.BACKCOLOR))
            if (!front) body.put("endorsement", model().rearEndorsement()?.name)
            val result = request("PUT", "deposits/items/" + item.itemGuid(), body)
            model().applyItemResult(deposit, item, result)
            uploading.remove(item.itemId())
            callback?.onSuccess()
        }
    }

    /** Submits the deposit; the reference id, status and reference text go to the model. */
    fun submitDeposit(deposit: Deposit, callback: DepositCallback) {
        enqueue(callback::onError) {
            val record = deposit.record()!!
            val items = JSONArray()
            deposit.items()?.forEach { item ->
                items.put(
                    JSONObject()
                        .put("itemGuid", item.itemGuid())
                        .put("amount", item.amount())
                )
            }
            val body = JSONObject()
                .put("depositId", deposit.getId())
                .put("member", record.member())
                .put("account", record.accountId())
                .put("clientId", record.clientId())
                .put("nickname", record.nickname())
                .put("memo", record.memo())
                .put("amount", deposit.total())
                .put("items", items)
            val result = request("POST", "deposits", body)
            model().setSubmissionResult(
                result.optLong("referenceId"),
                if (result.isNull("status")) null else result.optString("status"),
                if (result.isNull("reference")) null else result.optString("reference")
            )
            callback.onSuccess()
        }
    }

    /** Deletes a deposit the server already holds. */
    fun sendDepositDelete(deposit: Deposit, callback: DepositCallback) {
        enqueue(callback::onError) {
            request("DELETE", "deposits/" + deposit.getId(), null)
            callback.onSuccess()
        }
    }

    /** Deletes one item of a deposit the server already holds. */
    fun sendDepositItemDelete(deposit: Deposit, item: DepositItem, callback: DepositCallback) {
        enqueue(callback::onError) {
            request("DELETE", "deposits/" + deposit.getId() + "/items/" + item.itemGuid(), null)
            callback.onSuccess()
        }
    }

    companion object {
        @get:JvmName("instanceValue")
        val instance: ConnectionMonitor by lazy { ConnectionMonitor() }

        fun get(): ConnectionMonitor = instance

        fun getInstance(): ConnectionMonitor = instance

        fun instance(): ConnectionMonitor = instance
    }
}
