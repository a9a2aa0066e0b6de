/*
 * Hosts the pending approvals list and passes the results of screens started from it into
 * ApprovalsFragment. Request 501 returns an edited approval and a date. Request 2 returns the
 * out-of-band outcome, which is split into success, VIP-token and biometric-channel branches based
 * on its extras. Fingerprint lockouts go to the same fragment, which is looked up lazily and then
 * cached. On creation, a bottom-navigation intent flag decides whether up navigation is shown.
 */
package com.banking.bankinglibrary.activities

import android.app.Activity
import android.content.Intent
import android.hardware.fingerprint.FingerprintManager
import android.os.Bundle
import android.view.View
import approval.ApprovalItem
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.activities.fragment.ApprovalsFragment
import com.banking.bankinglibrary.analytics.IfsAppState
import com.banking.bankinglibrary.controller.IFSActivityController
import com.banking.bankinglibrary.fingerprint.FingerPrintState
import com.banking.bankinglibrary.navigation.StaticNavigationItem
import com.banking.bankinglibrary.utils.Utils
import fingerprintauth.FingerprintResult
import tracking.AnalyticsTracker

class ApprovalsActivity : IFSActivityController(), ApprovalsFragment.FingerprintResultListener {

    /**
     * Filled on first use by getApprovalsFragment and reused afterwards.
     */
    private var approvalsFragment: ApprovalsFragment? = null

    override fun getNavigationItem() = StaticNavigationItem.BMA_APPROVAL

    override fun onFingerprintResult(result: FingerprintResult?) {
        // Only authentication errors carrying the lockout code are forwarded. A null result throws
        // because of the !! operator.
        if (result!!.state == FingerPrintState.AUTHENTICATION_ERROR && result.errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
            val approvalsFragment = getApprovalsFragment()
            approvalsFragment?.onFingerprintLockout()
        }
    }

    /**
     * Looks up the fragment container only while the cache is empty. The cast throws if the
     * container holds no ApprovalsFragment at the time of the first call.
     */
    fun getApprovalsFragment(): ApprovalsFragment? {
        if (approvalsFragment == null) {

            approvalsFragment = supportFragmentManager.findFragmentById(R.id.fragment_pendingApprovals) as ApprovalsFragment
        }
        return approvalsFragment
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            501 -> {
                if (Activity.RESULT_OK == resultCode && data != null) {
                    val updatedApproval = data.getParcelableExtra<ApprovalItem?>(Utils.getResourceString(R.string.target))
                    val date = data.getStringExtra(Utils.getResourceString(R.string.date_key))

                    val approvalsFragment = getApprovalsFragment()
                    // The approval is updated only when both it and the fragment exist. The date
                    // is forwarded on its own and may be null.
                    if (updatedApproval != null && approvalsFragment != null) {
                        approvalsFragment.updateApproval(updatedApproval)
                    }
                    approvalsFragment?.onApprovalDateChanged(date)
                }
            }
            2 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        if (data != null) {
                            // A missing oob_success_key reads as false, so such a result falls
                            // into the failure branches.
                            val transactionSucess = data.getBooleanExtra("oob_success_key", false)
                            if (transactionSucess) {
                                val transactionId = data.getStringExtra("trnxid_key")
                                val stateHandle = data.getStringExtra("state_handle_key")
                                val approvalsFragment = getApprovalsFragment()
                                approvalsFragment!!.onOOBSuccess(transactionId, stateHandle)
                            } else {
                                // A missing channel extra yields -1, which selects the VIP-token
                                // branch; that token may also be null. Any other value goes to the
                                // biometric branch together with the consumer key and alternate
                                // credential.
                                val mfaBioChannel = data.getIntExtra(Utils.getResourceString(R.string.mfa_bio_channel), -1)
                                if(mfaBioChannel == -1){
                                    val vipToken = data.getStringExtra(Utils.getResourceString(R.string.di_vip_token))
                                    val approvalsFragment = getApprovalsFragment()
                                    approvalsFragment!!.onVipTokenReceived(vipToken)
                                }
                                else{
                                    val consumerKey = data.getStringExtra(Utils.getResourceString(R.string.di_oob_consumerkey))
                                    val altCredential = data.getStringExtra(Utils.getResourceString(R.string.di_oob_altcredentials))
                                    val approvalsFragment = getApprovalsFragment()
                                    approvalsFragment!!.onBiometricChannelResult(mfaBioChannel, consumerKey, altCredential)
                                }
                            }
                        }
                    }
                    // Result code 5000 tells the fragment the out-of-band flow was closed. Other
                    // result codes for request 2 do nothing.
                    5000 -> {
                        val approvalsFragment = getApprovalsFragment()
                        approvalsFragment!!.onOOBClosed()
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.prepareScreen()
        val layout = R.layout.approvals_activity
        // Modern UI uses a title capitalized only on its first letter and hides logout. Otherwise
        // the title is set by resource id and logout stays visible.
        if (Utils.isModernUIEnabled()) {
            actionBar.setTitleStr(Utils.capitalizeOnlyFirstLetter(Utils.getResourceString(R.string.pending_approvals_screen_title)))
            actionBar.setLogoutButtonVisibility(View.GONE)
        } else {
            actionBar.setTitleId(R.string.pending_approvals_screen_title)
            actionBar.setLogoutButtonVisibility(View.VISIBLE)
        }

        // The flag is true when the screen was opened from the bottom navigation menu, and in that
        // case the up arrow is hidden.
        backEnabled = intent.getBooleanExtra("IS_BOTTOM_NAVIGATION_MENU_ITEM", false)
        actionBar.enableActionBarUp(!backEnabled)
        addContentLayout(layout, intArrayOf(R.id.fragment_pendingApprovals))
    }

    override fun onPause() {
        super.onPause()
        Utils.getEventBus().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackState(IfsAppState.TRACK_APPROVALS)
    }

    fun refreshApprovals() {
        // Only the badge is updated here, and the list itself is not reloaded.
        updateBadge()
    }

}
