/*
 * Shows a loading dialog built by DialogFactory, with its text taken from the string resource id
 * in messageId. The id is saved to the instance-state Bundle and read back in onCreate, so a
 * fragment recreated by the system keeps its message.
 */
package com.banking.bankinglibrary.activities.fragment.dialogFragments

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

import com.banking.bankinglibrary.utils.DialogFactory
import com.banking.bankinglibrary.utils.Utils

/**
 * Every parameter has a default, so Kotlin also generates the no-argument constructor used on
 * recreation; messageId stays 0 until onCreate restores it.
 */
class LoadingDialogFragment(var messageId: Int = 0) : DialogFragment() {
	
	companion object {
		private const val KEY_MESSAGE_ID = "messageId"

		fun newInstance(messageId: Int): LoadingDialogFragment {
			return LoadingDialogFragment(messageId)
		}
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Recreated by the system (rotation, process restore), the fragment gets its message back.
		savedInstanceState?.let { messageId = it.getInt(KEY_MESSAGE_ID) }
	}
	
	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putInt(KEY_MESSAGE_ID, messageId)
	}
	
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		return DialogFactory.getInstance().createLoadingDialog(
			AlertDialog.Builder(context),
			Utils.getString(messageId),
			context
		)
	}
}
