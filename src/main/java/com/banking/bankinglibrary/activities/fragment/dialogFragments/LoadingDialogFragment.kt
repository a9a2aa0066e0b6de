package com.banking.bankinglibrary.activities.fragment.dialogFragments

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

import com.banking.bankinglibrary.utils.DialogFactory
import com.banking.bankinglibrary.utils.Utils

class LoadingDialogFragment(var messageId: Int) : DialogFragment() {
	
	companion object {
		fun newInstance(messageId: Int): LoadingDialogFragment {
			return LoadingDialogFragment(messageId)
		}
	}
	
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		// messageId must be a string resource id; its text is looked up each time onCreateDialog
		// builds the dialog.
		return DialogFactory.getInstance().createLoadingDialog(
			AlertDialog.Builder(context),
			Utils.getString(messageId),
			context
		)
	}
}
