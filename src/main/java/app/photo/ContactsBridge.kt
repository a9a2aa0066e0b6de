/*
 * Answers the page's two contact calls. getOneContact opens the system contact picker and sends
 * the chosen contact's first phone row. getContacts sends every phone row, asking for
 * READ_CONTACTS first when it is not granted. Both paths turn a row into a name/phone JSON object
 * and pass it to PermissionHandler.sendJsonCallback with evaluateJS.
 */
package app.photo

import android.Manifest
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import android.webkit.JavascriptInterface
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.pridalia.dps.mobile.sdk.bridge.controller.BridgeFragment
import org.json.JSONArray
import org.json.JSONObject

/** Answers the page's contact requests with the contacts' names and phone numbers. */
class ContactsBridge(
    private val fragment: BridgeFragment,
    private val evaluateJS: (String) -> Unit
) : ContactsJsApi {

    private val pickContactLauncher = fragment.registerForActivityResult(
        ActivityResultContracts.PickContact()
    ) { uri -> onContactPicked(uri) }

    /**
     * A denied permission sends nothing, so the page gets no answer to that call.
     */
    private val permissionLauncher = fragment.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted -> if (granted) sendContacts() }

    @JavascriptInterface
    override fun getOneContact() {
        pickContactLauncher.launch(null)
    }

    @JavascriptInterface
    override fun getContacts() {
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.READ_CONTACTS)
            == PackageManager.PERMISSION_GRANTED
        ) {
            sendContacts()
        } else {
            permissionLauncher.launch(Manifest.permission.READ_CONTACTS)
        }
    }

    private fun sendContacts() {
        val contacts = JSONArray()
        // The query has no projection, selection or sort, so each phone row becomes one entry and
        // a contact with two numbers appears twice; a null cursor still sends an empty list.
        fragment.requireContext().contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                contacts.put(toJson(cursor))
            }
        }
        PermissionHandler.sendJsonCallback(evaluateJS, JSONObject().put("contacts", contacts))
    }

    private fun onContactPicked(uri: Uri?) {
        if (uri == null) return
        // The picker returns a contact URI, so its _ID is read first and then used to find that
        // contact's phone rows; no id means no reply.
        val contactId = fragment.requireContext().contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID)) else null
        } ?: return
        fragment.requireContext().contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            null,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
            arrayOf(contactId),
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                PermissionHandler.sendJsonCallback(evaluateJS, toJson(cursor))
            }
        }
    }

    private fun toJson(cursor: Cursor): JSONObject = JSONObject()
        .put("name", cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)))
        .put("phone", cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER)))
}
