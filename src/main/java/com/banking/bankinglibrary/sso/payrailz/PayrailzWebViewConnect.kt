/*
 * Connects a host WebView to native Android contact access and printing by registering JavaScript
 * bridge objects on it. A page calls a bridge method and passes the name of a JavaScript function
 * as a string. The native side answers by evaluating "name(value)" in the WebView on the UI
 * thread. The host screen must forward its activity results and permission results to
 * onActivityResult and onRequestPermissionsResult. Only one pending activity request and one
 * pending permission request are remembered, so a new request replaces an older one.
 * attachJavascriptInterfaces must run before the page uses the bridges or reads interfaces.
 */
package com.banking.bankinglibrary.sso.payrailz

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.PrintManager
import android.provider.ContactsContract
import android.provider.Settings
import android.util.Base64
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import java.io.FileOutputStream

import org.json.JSONArray
import org.json.JSONObject

//region Interface

@Suppress("deprecation")
class PayrailzWebViewConnect (private val host: WebViewHost) {
    /**
     * Supplies the embedding screen's activity and WebView, and launches permission requests and
     * activities for this object. getActivity may return null, and every step sent through
     * activity?.runOnUiThread is then skipped without any callback.
     */
    interface WebViewHost {
        fun getActivity(): Activity?
        fun getWebView(): WebView
        fun requestPermissions(permissions: Array<String>, requestCode: Int): Unit
        fun startActivityForResult(intent: Intent, requestCode: Int): Unit
    }

    //region Properties

    val activity get() = host.getActivity()
    /**
     * Read through host.getWebView() each time, so it follows whatever WebView the host currently
     * returns.
     */
    val context get() = webView.context
    /**
     * Maps each JavaScript global name to its bridge object; it is set only by
     * attachJavascriptInterfaces, and reading it earlier throws.
     */
    lateinit var interfaces: Map<String, Any>
    val packageManager get() = context.packageManager
    val webView get() = host.getWebView()

    //endregion

    //region Activities

    private var activityRequestCode: Int = 0

    /**
     * Holds the native continuation for the single outstanding startActivityForResultWithCallback
     * call. It is cleared after it fires, so a repeated result with the same code does nothing.
     */
    private var activityResultCallback: ((resultCode: Int, data: Intent?) -> Unit)? = null

    //endregion

    //region Permissions

    private var permissionCallback: String? = null

    /**
     * Starts at 0, so before any request a permission result with code 0 would match and invoke a
     * null callback.
     */
    private var permissionRequestCode: Int = 0

    //endregion

    //region Helpers

    fun attachJavascriptInterfaces(): Unit {
        // Builds fresh bridge instances on each call, so per-instance state such as
        // permissionRequested starts over.
        interfaces = mapOf(
            "PayrailzGetContacts" to PayrailzWebViewConnect.GetContactsBridge(this),
            "PayrailzPickContact" to PayrailzWebViewConnect.PickContact(this),
            "PayrailzPrintHtml" to PayrailzWebViewConnect.PrintHtml(this),
        )
        webView.apply {
            webChromeClient = WebChromeClient()
            // The bridge objects can only be reached from page scripts with JavaScript turned on.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true

            for (entry in interfaces) {
                addJavascriptInterface(entry.value, entry.key)
            }
        }
    }

    /**
     * The code and callback are stored before launching so that onActivityResult can match the
     * result when it comes back.
     */
    fun startActivityForResultWithCallback(intent: Intent, requestCode: Int, callback: ((resultCode: Int, data: Intent?) -> Unit)): Unit {
        activityRequestCode = requestCode
        activityResultCallback = callback
        host.startActivityForResult(intent, requestCode)
    }

    //endregion

    //region Callbacks

    fun invokeCallback(callback: String?) =
        evaluateCallback(callback, "")

    /**
     * The value is placed between double quotes exactly as given, so callers here pass only fixed
     * status words such as "authorized".
     */
    fun invokeCallbackWithString(callback: String?, value: String) =
        evaluateCallback(callback, "\"$value\"")

    /**
     * A null object reaches the page as undefined, which is how "no contact" is reported.
     */
    fun invokeCallbackWithJson(callback: String?, value: JSONObject?) =
        evaluateCallback(callback, value?.toString() ?: "undefined")

    /**
     * A boolean becomes the bare literal true or false.
     */
    fun invokeCallbackWithBoolean(callback: String?, value: Boolean) =
        evaluateCallback(callback, if (value) "true" else "false")


    //endregion

    //region JavaScript evaluation

    private fun evaluateCallback(callback: String?, value: String) {
        // For callback "onDone" and value "true" this evaluates "onDone(true)". A null callback
        // leaves only the parenthesised value. The call is sent to the UI thread because WebView
        // methods must run there.
        activity?.runOnUiThread { webView.evaluateJavascript("${callback ?: ""}($value)", null) }
    }

    //endregion

    //region Host events

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        when (requestCode) {
            // The request code is compared with the stored code; results for other codes are
            // ignored.
            activityRequestCode -> {
                // The callback runs before it is cleared, so it may start a new request that sets
                // a new callback.
                activityResultCallback?.invoke(resultCode, data)
                activityResultCallback = null
            }
            else -> {}
        }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Unit {
        when (requestCode) {
            // The page callback fires with no argument whether or not the permission was granted.
            // The page learns the outcome by calling getContactsAuthorizationStatus afterwards.
            permissionRequestCode -> {
                invokeCallback(permissionCallback)
                permissionCallback = null
            }
            else -> {}
        }
    }

    /**
     * Stores the JavaScript callback name and request code that onRequestPermissionsResult will
     * match later.
     */
    fun requestPermissionsWithCallback(permissions: Array<String>, requestCode: Int, callback: String): Unit {
        permissionRequestCode = requestCode
        permissionCallback = callback
        // JavascriptInterface methods run off the UI thread, so the host request is sent to the UI
        // thread.
        activity?.runOnUiThread { host.requestPermissions(permissions, requestCode) }
    }

    //endregion

    //region Contacts

    @Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
    open class ContactsBridgeBase(val connect: PayrailzWebViewConnect) {

        //region Properties

        private var permissionRequested = false
        /**
         * Both contacts bridges use this permission request code.
         */
        private val requestCode = 39652
        /**
         * Contacts data rows hold one kind of detail each, so a single contact spreads over
         * several rows. These columns cover the name, company, email and phone kinds.
         */
        val projection = arrayOf(
                ContactsContract.Data.CONTACT_ID,
                ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
                ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME,
                ContactsContract.CommonDataKinds.Email.ADDRESS,
                ContactsContract.CommonDataKinds.Organization.COMPANY,
                ContactsContract.CommonDataKinds.Phone.TYPE,
                ContactsContract.CommonDataKinds.Phone.NUMBER
        )
        /**
         * These four types line up with the four "?" placeholders in both selection strings.
         * Adding a type needs another placeholder.
         */
        val mimeTypes = arrayOf(
                ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE,
        )

        //endregion

        //region Helpers

        fun addContactFields(cur: Cursor, contact: JSONObject) {
            // Fills one contact object from one data row according to the row's type. A later row
            // of the same kind overwrites an earlier one, so a contact with two emails keeps the
            // last one read.
            when (cur.getString(ContactsContract.Data.MIMETYPE)) {
                ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE -> {
                    contact.put("firstName", cur.getString(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME))
                    contact.put("lastName", cur.getString(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME))
                }
                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE -> {
                    // We only want the mobile phone number if at all possible, so we only update mobilePhone
                    // if the type of phone number is 2.
                    if (!contact.has("mobilePhone") || cur.getInt(ContactsContract.CommonDataKinds.Phone.TYPE) == ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                        // The first phone of any type is stored, and a later mobile row replaces
                        // it. Rows home then mobile keep the mobile number, and rows mobile then
                        // home also keep the mobile number. With two mobile rows the last one
                        // wins.
                        contact.put("mobilePhone", cur.getString(ContactsContract.CommonDataKinds.Phone.NUMBER))
                }
                ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE -> {
                    contact.put("company", cur.getString(ContactsContract.CommonDataKinds.Organization.COMPANY))
                }
                ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE -> {
                    contact.put("email", cur.getString(ContactsContract.CommonDataKinds.Email.ADDRESS))
                }
            }
        }

        /**
         * Opens this app's system details page so the user can change a permission there. The
         * callback fires right after the launch, not when the user comes back.
         */
        @JavascriptInterface
        fun goToSettings(callback: String): Unit {
            val intent =
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        // The new-task flag lets the settings screen start as its own task.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // The "package:" data URI selects this app's own details page.
                        data = Uri.fromParts("package", connect.context.packageName, null)
                    }
            connect.activity?.startActivity(intent)
            connect.invokeCallback(callback)
        }

        @JavascriptInterface
        fun authorizeGetContacts(callback: String): Unit {
            // Remembers that a request was made, so a later missing grant reports "denied" instead
            // of "unknown". The flag lives only on this bridge instance.
            permissionRequested = true
            connect.requestPermissionsWithCallback(arrayOf(Manifest.permission.READ_CONTACTS), requestCode, callback)
        }

        private fun reportPermissionStatus(permission: String, callback: String) {
            // The checks run in order: granted gives "authorized", a rationale to show gives
            // "explain", a request made by this bridge gives "denied", and anything else gives
            // "unknown".
            val status = when {
                ContextCompat.checkSelfPermission(connect.context, permission) == PackageManager.PERMISSION_GRANTED -> "authorized"
                ActivityCompat.shouldShowRequestPermissionRationale(connect.activity!!, permission) -> "explain"
                permissionRequested -> "denied"
                else -> "unknown"
            }
            connect.invokeCallbackWithString(callback, status);
        }

        @JavascriptInterface
        fun getContactsAuthorizationStatus(callback: String): Unit {
            // The status is checked on the UI thread and reported through a quoted string
            // callback.
            connect.activity?.runOnUiThread {
                reportPermissionStatus(Manifest.permission.READ_CONTACTS, callback)
            }
        }

        //endregion
    }

    /**
     * Lets the page launch the system contact picker and receive the chosen contact as one JSON
     * object.
     */
    class PickContact (connect: PayrailzWebViewConnect) : ContactsBridgeBase(connect) {

        //region Properties

        val pickRequestCode = 10838

        //endregion

        //region Helpers

        fun createPickIntent(): Intent {
            // ACTION_PICK with the contacts content type asks for a single contact to be chosen.
            return Intent(Intent.ACTION_PICK).apply {
                type = ContactsContract.Contacts.CONTENT_TYPE
            }
        }

        /**
         * Reports "true" or "false" as a string, depending on whether any installed activity can
         * handle the pick intent.
         */
        @JavascriptInterface
        fun isEnabled(): String =
                createPickIntent().resolveActivity(connect.packageManager)
                        .let { if (it != null) "true" else "false" }

        @JavascriptInterface
        fun pickContact(callback: String): Unit {
            // Any result other than RESULT_OK leaves contact null, so the page receives undefined.
            connect.startActivityForResultWithCallback(createPickIntent(), pickRequestCode) { resultCode, data ->
                var contact: JSONObject? = null
                if (resultCode == Activity.RESULT_OK) {
                    val contentResolver: ContentResolver = connect.context.contentResolver
                    // Look up the picked contact's id, then load its data rows
                    contentResolver.query(data!!.data!!, arrayOf(ContactsContract.Contacts._ID), null, null, null)!!
                            .apply {
                                // The first query returns the picked contact's _ID in column 0,
                                // and the cursor is positioned on that row.
                                moveToFirst()
                            }.let {
                                // Inside this apply, this is the contact id. The first cursor is
                                // closed before the data rows are queried by that id and the four
                                // types.
                                it.getLong(0).apply {
                                    it.close()
                                    contentResolver.query(
                                            ContactsContract.Data.CONTENT_URI,
                                            projection,
                                            "${ContactsContract.Data.CONTACT_ID} = ? AND ${ContactsContract.Data.MIMETYPE} IN (?, ?, ?, ?)",
                                            arrayOf(this.toString()) + mimeTypes,
                                            null)
                                            .also {
                                                // An object is created only when data rows exist, so
                                                // a contact with no name, phone, email or company
                                                // rows comes back as undefined.
                                                if ((it?.count ?: 0) > 0) {
                                                    contact = JSONObject()
                                                    while (it != null && it.moveToNext()) {
                                                        addContactFields(it, contact!!)
                                                    }
                                                }
                                                it?.close()
                                            }
                                }
                            }
                }
                // Runs on every result, including cancellation, so the page always gets exactly
                // one answer for each picker result.
                connect.invokeCallbackWithJson(callback, contact)
            }
        }

        //endregion
    }

    /**
     * Returns every contact in one call, merging each contact's data rows into a single object
     * that carries its id.
     */
    class GetContactsBridge(connect: PayrailzWebViewConnect) : ContactsBridgeBase(connect) {

        //region Helpers

        /**
         * @return An array of JSON objects with string values. Each object represents an individual contact.
         */
        @JavascriptInterface
        fun getContacts(): String {
            // Rows are sorted by CONTACT_ID, so all rows of one contact arrive together and can be
            // merged in a single pass.
            val cur = connect.context.contentResolver
                    .query(ContactsContract.Data.CONTENT_URI,
                            projection,
                            "${ContactsContract.Data.MIMETYPE} IN (?, ?, ?, ?)",
                            mimeTypes,
                            ContactsContract.Data.CONTACT_ID)
            val contacts = JSONArray()
            if ((cur?.count ?: 0) > 0) {
                var current: JSONObject? = null
                while (cur != null && cur.moveToNext()) {
                    val id = cur.getString(ContactsContract.Data.CONTACT_ID)
                    // A new object starts whenever the id changes. Rows with ids 5, 5, 7 produce
                    // two objects, the first holding both rows for id 5.
                    if (current == null || current.getString("id") != id) {
                        current = JSONObject().apply {
                            put("id", id)
                        }
                        contacts.put(current)
                    }
                    addContactFields(cur, current!!)
                }
            }
            cur?.close()
            // With a null cursor or no rows the result is the string "[]".
            return contacts.toString()
        }

        //endregion
    }

    //endregion

    //region Printing

    @Suppress("MemberVisibilityCanBePrivate")
    class PrintHtml (private val connect: PayrailzWebViewConnect) {

        //region Properties

        private val printManager: PrintManager? = connect.activity?.getSystemService(Context.PRINT_SERVICE) as? PrintManager
        /**
         * Keeps the offscreen printing WebView referenced until its page finishes loading;
         * onPageFinished clears it.
         */
        private var webView: WebView? = null

        //endregion

        //region Helpers

        @JavascriptInterface
        fun isPrintAvailable(): Boolean {
            // True when the activity was available at construction and returned a PrintManager.
            return printManager != null;
        }

        @JavascriptInterface
        fun printHtml(html: String?, jobName: String?, callback: String?) {
            // Non-null HTML is rendered in a separate offscreen WebView and printed once it loads.
            // Null HTML prints the host's current page directly.
            connect.activity?.runOnUiThread {
                if (html != null) {
                    createPrintingWebView(jobName, callback)
                    // A null base URL means relative links in the HTML have no origin to resolve
                    // against.
                    webView!!.loadDataWithBaseURL(null, html, "text/HTML", "UTF-8", null)
                }
                else {
                    print(jobName, callback) {
                        connect.webView.createPrintDocumentAdapter(it)
                    }
                }
            }
        }

        @JavascriptInterface
        fun printUrl(url: String, jobName: String?, callback: String?) {
            connect.activity?.runOnUiThread {
                if (url.startsWith("data:")) {
                    val mimeTypeStart = 5;
                    // For "data:application/pdf;base64,<payload>" the end is the semicolon, so
                    // mimeType is "application/pdf". A semicolon is used only if it comes before
                    // the first comma. For "data:text/html,<p>x</p>" there is no semicolon, so the
                    // end is the comma.
                    val mimeTypeEnd = url.indexOf(",").let { comma -> url.indexOf(";").takeIf { it in 0 until comma } ?: comma }
                    val mimeType = url.substring(mimeTypeStart, mimeTypeEnd)
                    val encodingStart = mimeTypeEnd + 1
                    val encodingEnd: Int = url.indexOf(",", mimeTypeEnd)
                    // With no encoding part, encodingStart is one past the comma, and minOf picks
                    // the comma index to give an empty string instead of a negative range. In the
                    // first example the encoding is "base64".
                    val encoding = url.substring(minOf(encodingStart, encodingEnd), encodingEnd)
                    val data = url.substring(encodingEnd + 1)
                    // PDF data goes straight to the printer as decoded bytes, while other types
                    // are first rendered in a WebView.
                    if (mimeType.contains("pdf")) {
                        print(jobName, callback) {
                            Base64PrintAdapter(data, it)
                        }
                    }
                    else {
                        createPrintingWebView(jobName, callback)
                        webView!!.loadData(data, mimeType, encoding)
                    }
                }
                else {
                    createPrintingWebView(jobName, callback)
                    webView!!.loadUrl(url)
                }
            }
        }

        //endregion

        //region Inner Classes

        @Suppress("CanBeParameter")
        class Base64PrintAdapter(private val base64Data: String, private val documentName: String): PrintDocumentAdapter() {
            /**
             * Reports an unknown page count because the PDF bytes are passed through without being
             * parsed.
             */
            override fun onLayout(
                    oldAttributes: PrintAttributes?,
                    newAttributes: PrintAttributes,
                    cancellationSignal: CancellationSignal?,
                    callback: LayoutResultCallback,
                    bundle: Bundle) {
                if (cancellationSignal != null && cancellationSignal.isCanceled) {
                    callback.onLayoutCancelled()
                } else {
                    val info = PrintDocumentInfo.Builder(documentName)
                            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                            .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
                            .build()
                    // The layout counts as changed whenever the new attributes differ from the
                    // previous ones.
                    callback.onLayoutFinished(info, newAttributes != oldAttributes)
                }
            }

            override fun onWrite(pageRanges: Array<out PageRange>, destination: ParcelFileDescriptor, cancellationSignal: CancellationSignal?, callback: WriteResultCallback) {
                // Flag 0 is Base64.DEFAULT. A decoding failure is reported through onWriteFailed,
                // and nothing is written.
                val data: ByteArray = try { Base64.decode(base64Data, 0) } catch (ex: Exception) { callback.onWriteFailed(ex.message); return; }
                try {
                    FileOutputStream(destination.fileDescriptor).use { it.write(data) }
                    // Cancellation is checked only after the whole document has been written.
                    if (cancellationSignal != null && cancellationSignal.isCanceled) { callback.onWriteCancelled(); return }
                    // The requested pageRanges are ignored, and every write reports all pages.
                    callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
                }
                catch (ex: Exception) { callback.onWriteFailed(ex.message); return; }
            }

        }

        //endregion

        //region Helpers

        fun createPrintingWebView(jobName: String?, callback: String?) {
            // Each call replaces any earlier printing WebView still held in webView.
            webView = WebView(connect.context!!).apply {
                webViewClient = object : WebViewClient() {
                    // Printing starts only when loading completes, so the adapter sees the fully
                    // rendered page.
                    override fun onPageFinished(view: WebView, url: String) {
                        print(jobName, callback) {
                            view.createPrintDocumentAdapter(it)
                        }
                        webView = null
                    }

                    // Returning false keeps redirects and navigations inside this offscreen
                    // WebView.
                    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                        return false
                    }
                }
            }
        }

        /**
         * Uses "Payrailz Document" when no job name is given. The callback receives true when a
         * PrintManager exists and false otherwise. It fires as soon as the job is handed to the
         * system, not when printing completes.
         */
        private fun print(jobName: String?, callback: String?, createPrintDocumentAdapter: (jobName: String) -> PrintDocumentAdapter) {
            printManager?.let {
                val name = jobName ?: "Payrailz Document"
                it.print(name, createPrintDocumentAdapter(name), PrintAttributes.Builder().build())
            }
            connect.invokeCallbackWithBoolean(callback, printManager != null)
        }

        //endregion
    }

    //endregion
}

//endregion
