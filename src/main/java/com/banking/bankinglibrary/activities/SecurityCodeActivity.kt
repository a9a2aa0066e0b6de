/*
 * Sets up the screen where a security code is verified, restoring four string values (title, auth
 * id, protocol, destination id) from the launching intent on first creation or from the
 * saved-state bundle after recreation. It then configures the action bar, inflates the layout and
 * packs auth id, protocol and destination id into a VerifyOTPInfoObj handed to the embedded
 * SecurityCodeFragment. onSaveInstanceState writes the same values under the same resource-derived
 * keys, so a recreated activity rebuilds identical state without rereading the intent.
 */
package com.banking.bankinglibrary.activities

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.app.NavUtils
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.activities.fragment.SecurityCodeFragment
import com.banking.bankinglibrary.controller.IFSActivityController
import com.banking.bankinglibrary.model.request.beans.VerifyOTPInfoObj
import com.banking.bankinglibrary.utils.Utils

@StabilityInferred(parameters = 0)
class SecurityCodeActivity : IFSActivityController() {

    var titleId: String? = null
    var authId: String? = null
    var protocol: String? = null
    var destinationId: String? = null

    var verifyOtpInfo: VerifyOTPInfoObj? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null bundle means first creation; any key missing from either source leaves its field
        // null.
        if (savedInstanceState == null) {
            val intent = intent
            titleId = intent.getStringExtra(Utils.getStringResource(R.string.title_id))
            authId = intent.getStringExtra(Utils.getStringResource(R.string.auth_id))
            protocol = intent.getStringExtra(Utils.getStringResource(R.string.protocol))
            destinationId = intent.getStringExtra(Utils.getStringResource(R.string.destination_id))
        } else {
            titleId = savedInstanceState.getString(Utils.getStringResource(R.string.title_id))
            authId = savedInstanceState.getString(Utils.getStringResource(R.string.auth_id))
            protocol = savedInstanceState.getString(Utils.getStringResource(R.string.protocol))
            destinationId = savedInstanceState.getString(Utils.getStringResource(R.string.destination_id))
        }

        val layout = R.layout.security_code_activity
        actionBar.enableActionBarUp(true)
        actionBar.setTitleStr(titleId)
        actionBar.setLogoutButtonVisibility(View.VISIBLE)
        // The fragment lookup below depends on this layout holding
        // R.id.fragment_SecurityCodeFragment; the cast throws if that id is absent or holds
        // another fragment type.
        addContentLayout(layout, intArrayOf(R.id.fragment_SecurityCodeFragment))

        // Rebuilt on every onCreate, including after recreation, from the restored fields.
        val info = VerifyOTPInfoObj()
        verifyOtpInfo = info
        info.setAuthId(authId)
        info.setChannelType(protocol)
        info.setDestId(destinationId)

        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_SecurityCodeFragment)
        (fragment as SecurityCodeFragment).setVerifyInfo(info)
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Handles the up arrow enabled above by returning to the parent activity, and consumes
            // the event.
            android.R.id.home -> {
                NavUtils.navigateUpFromSameTask(this)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keys must match those read in onCreate, or restored fields come back null.
        outState.putString(Utils.getStringResource(R.string.title_id), titleId)
        outState.putString(Utils.getStringResource(R.string.auth_id), authId)
        outState.putString(Utils.getStringResource(R.string.protocol), protocol)
        outState.putString(Utils.getStringResource(R.string.destination_id), destinationId)
    }
}
