/*
 * Declares the groups of calls the page can make through the web bridge, one group per handler
 * class. In the shown code ContactsBridge implements ContactsJsApi and QrCodeBridge implements
 * QrCodeJsApi, each marking its overrides with @JavascriptInterface so the page can reach them.
 */
package app.photo

/** The calls the bridge page makes, one interface per handler that answers them. */
interface BridgeNetworkContract {
    fun checkNetworkStatus()

    fun getDeviceInfo()
}

interface PermissionsHandler {
    fun checkPermissions()
}

interface ContactsJsApi {
    fun getOneContact()

    fun getContacts()
}

interface LocationJsApi {
    fun getLocation()
}

interface QrCodeJsApi {
    fun scanQRCode()

    fun selectQRCodeFromPhotos()
}

interface ImagePickerBridge {
    fun takePhoto(width: Int, height: Int)

    fun selectFromPhotos(width: Int, height: Int)
}

interface PhotoShareContract {
    fun sharePhoto(bitmap: String, text: String?, subject: String?)

    fun printPhoto(bitmap: String, title: String?, message: String?)

    fun shareText(text: String, subject: String?)
}

interface BridgePopupContract {
    fun dismissPopup()
}

/**
 * Both calls are overloaded, so an implementing handler must supply all four methods.
 */
interface SessionBridge {
    fun sessionTimeout()

    fun sessionTimeout(message: String)

    fun fetchTag(tag: String)

    fun fetchTag(tag: String, url: String)
}

/** Listens for the bridge's events. */
interface BridgeListener
