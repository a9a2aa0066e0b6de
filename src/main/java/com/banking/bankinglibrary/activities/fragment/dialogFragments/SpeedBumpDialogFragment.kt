/*
 * Asks the user to confirm or cancel a navigation. The dialog shows the navigation item's
 * speed-bump text, and the choice is reported to NavigationManager. onCreateDialog builds the
 * dialog through buildDialog, and one click listener sends each button to handleOk or
 * handleCancel. Both handlers read and change the NavigationParams the fragment was created with.
 * OK switches the speed bump off on those params before reporting, while Cancel saves or clears
 * pending target state first. Either path can finish a standalone screen's source activity.
 */
package com.banking.bankinglibrary.activities.fragment.dialogFragments

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.activities.PushNotificationLandingActivity
import com.banking.bankinglibrary.model.JSON.navigation.item.Item
import com.banking.bankinglibrary.navigation.NavigationManager
import com.banking.bankinglibrary.navigation.NavigationParams
import com.banking.bankinglibrary.pushcampaign.ui.DeepLinkActivity
import com.banking.bankinglibrary.utils.Utils

/**
 * The constructor is private, so instances come only from newInstance, and the params are held
 * only in this field.
 */
class SpeedBumpDialogFragment private constructor(
    private val navigation: NavigationParams
) : DialogFragment() {

    companion object {
        fun newInstance(targetNavigation: NavigationParams): SpeedBumpDialogFragment {
            return SpeedBumpDialogFragment(targetNavigation)
        }
    }

    // Shared by both dialog buttons; dispatches on the pressed button.
    private val clickListener: (DialogInterface, Int) -> Unit = { dialog, which ->
        when (which) {
            DialogInterface.BUTTON_NEGATIVE -> handleCancel(dialog)
            DialogInterface.BUTTON_POSITIVE -> handleOk(dialog)
        }
    }

    /**
     * The item may be null, which leaves the message null. Setting both the fragment's
     * isCancelable and the builder's setCancelable to false means back presses and outside touches
     * do not close the dialog; only the two buttons do.
     */
    private fun buildDialog(activity: Activity): AlertDialog {

        val item: Item? = navigation.item
        val speedBumpText = item?.speedBumpText

        isCancelable = false

        val alertBuilder = AlertDialog.Builder(activity)
            .setMessage(speedBumpText)
            .setPositiveButton(R.string.Speed_Bump_AlertButton_OK, clickListener)
            .setNegativeButton(R.string.Speed_Bump_AlertButton_Cancel, clickListener)
            .setCancelable(false)

        return alertBuilder.create()
    }

    private fun handleCancel(di: DialogInterface) {

        di.dismiss()

        // Cancelling on a standalone screen opened from a deep link or push landing activity
        // closes that activity. In every other case the item id and target are kept, so the
        // skipped destination can be recovered.
        if (navigation.isStandaloneScreen && (navigation.sourceActivity is DeepLinkActivity || (navigation.sourceActivity is PushNotificationLandingActivity))) {
            navigation.sourceActivity.finish()
        } else {
            val itemId = navigation.itemId
            // Nothing is saved when there is no item id; the deep-link check below still runs.
            if (itemId != null) {
                val itemIdInt = itemId.toInt()
                navigation.sourceActivity.saveSpeedBumpItemId(itemIdInt)
                Utils.saveSpeedBumpTarget(navigation.navigationTarget)
            }
            // clear the pending deep link
            if (navigation.isDeepLink) {
                Utils.setDeepLink(null)
            }
        }

        // Runs after either branch, once the dialog has been dismissed and the local state
        // updated.
        NavigationManager.onSpeedBumpCancelled(navigation)
    }

    private fun handleOk(di: DialogInterface) {

        di.dismiss()
        // The flag is cleared before NavigationManager is notified, so the params it receives
        // already have the speed bump off.
        navigation.setSpeedBumpEnabled(false)

        NavigationManager.onSpeedBumpConfirmed(navigation)
        if (navigation.isStandaloneScreen) {
            navigation.sourceActivity.finish()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // With no attached activity there is nothing to build against, so the fragment dismisses
        // itself and hands back the default dialog.
        val activity = activity ?: run {
            dismiss()
            return super.onCreateDialog(savedInstanceState)
        }
        return buildDialog(activity)
    }
}
