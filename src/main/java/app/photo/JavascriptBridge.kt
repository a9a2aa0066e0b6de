package app.photo

import android.app.Activity
import android.webkit.JavascriptInterface

import com.pridalia.dps.mobile.sdk.bridge.controller.BridgeFragment

import java.text.ParseException

import org.json.JSONException

/**
 * Defines methods to be accessed by Javascript
 *
 * @constructor Constructs the bridge
 *
 * @param activity Activity hosting the bridge, may be null
 * @param fragment BridgeFragment passed on to the handlers
 * @param evaluateJS Lambda passed on to the handlers that report results back to the web view
 */
class JavascriptBridge(
    private val activity: Activity?,
    private val fragment: BridgeFragment,
    private val evaluateJS: (url: String) -> Unit
) :
    BridgeNetworkContract, PermissionsHandler, ContactsJsApi, LocationJsApi,
    QrCodeJsApi, ImagePickerBridge, PhotoShareContract, BridgePopupContract, SessionBridge {

    /**
     * Every handler is built once, when the bridge is built, and all of them share the same
     * fragment. Each handler given evaluateJS reports its result to the page through it, not
     * through a return value.
     */
    private val deviceHandler = BridgeNetworkMonitor(fragment, evaluateJS)
    private val permissionsHandler = PermissionBridge(fragment, evaluateJS)
    private val contactsHandler = ContactsBridge(fragment, evaluateJS)
    private val locationHandler = LocationBridge(fragment, evaluateJS)
    private val qrCodeHandler = QrCodeBridge(fragment, evaluateJS)
    private val photoHandler = PhotoPickerBridge(fragment, evaluateJS)
    /**
     * The share, popup and session handlers get no evaluateJS, so they have no way to send results
     * back to the page.
     */
    private val shareHandler = PhotoShareBridge(fragment)
    private val popupHandler = PopupDismissBridge(fragment)
    private val sessionHandler = NavigationBridge(fragment)

    /**
     * <h2>Receives request from Javascript to check the device network status</h2>
     */
    @JavascriptInterface
    override fun checkNetworkStatus() {
        // Methods marked @JavascriptInterface run on the WebView's bridge thread, not the main
        // thread, so handlers must switch threads themselves for UI work.
        deviceHandler.checkNetworkStatus()
    }

    /**
     * <h2>Receives request from Javascript to return device details</h2>
     */
    @JavascriptInterface
    @Throws(IllegalAccessException::class, JSONException::class)
    override fun getDeviceInfo() {
        deviceHandler.getDeviceInfo()
    }

    /**
     * <h2>Receives request from Javascript to check permissions on the device</h2>
     */
    @JavascriptInterface
    override fun checkPermissions() {
        permissionsHandler.checkPermissions()
    }

    /**
     * <h2>Receives request from Javascript for a single contact</h2>
     */
    @JavascriptInterface
    override fun getOneContact() {
        contactsHandler.getOneContact()
    }

    /**
     * <h2>Receives request from Javascript for all contacts</h2>
     */
    @JavascriptInterface
    @Throws(ParseException::class, JSONException::class)
    override fun getContacts() {
        contactsHandler.getContacts()
    }

    /**
     * <h2>Receives request from Javascript for location data</h2>
     */
    @JavascriptInterface
    override fun getLocation() {
        locationHandler.getLocation()
    }

    /**
     * <h2>Receives request from Javascript to scan a QR code</h2>
     */
    @JavascriptInterface
    override fun scanQRCode() {
        qrCodeHandler.scanQRCode()
    }

    /**
     * Width and height go to the handler unchanged. No range check happens here.
     */
    @JavascriptInterface
    override fun takePhoto(targetWidth: Int, targetHeight: Int) {
        photoHandler.takePhoto(targetWidth, targetHeight)
    }

    /**
     * <h2>Receives request from Javascript to select QR code from photo stored on device</h2>
     */
    @JavascriptInterface
    override fun selectQRCodeFromPhotos() {
        qrCodeHandler.selectQRCodeFromPhotos()
    }

    /**
     * <h2>Receives request from Javascript to select photo from gallery</h2>
     */
    @JavascriptInterface
    override fun selectFromPhotos(targetWidth: Int, targetHeight: Int) {
        photoHandler.selectFromPhotos(targetWidth, targetHeight)
    }

    /**
     * base64 must not be null. title and mimeType may be null, and the handler must deal with
     * that.
     */
    @JavascriptInterface
    override fun sharePhoto(base64: String, title: String?, mimeType: String?) {
        shareHandler.sharePhoto(base64, title, mimeType)
    }

    @JavascriptInterface
    override fun printPhoto(base64: String, title: String?, mimeType: String?) {
        shareHandler.printPhoto(base64, title, mimeType)
    }

    @JavascriptInterface
    override fun shareText(title: String, text: String?) {
        shareHandler.shareText(title, text)
    }

    /**
     * <h2>Receives request from Javascript to dismiss the popup</h2>
     */
    @JavascriptInterface
    override fun dismissPopup() {
        popupHandler.dismissPopup()
    }

    /**
     * <h2>Receives request from Javascript to handle a session timeout</h2>
     */
    @JavascriptInterface
    override fun sessionTimeout() {
        sessionHandler.sessionTimeout()
    }

    /**
     * This overload sits beside the no-argument sessionTimeout. The number of arguments the page
     * passes picks which one runs.
     */
    @JavascriptInterface
    override fun sessionTimeout(message: String) {
        sessionHandler.sessionTimeout(message)
    }

    @JavascriptInterface
    override fun fetchTag(tagValue: String) {
        sessionHandler.fetchTag(tagValue)
    }

    /**
     * This overload adds a callback string to the one-argument fetchTag. Both forward to the same
     * handler.
     */
    @JavascriptInterface
    override fun fetchTag(tagValue: String, callback: String) {
        sessionHandler.fetchTag(tagValue, callback)
    }

}
