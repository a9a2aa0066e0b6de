/*
 * Keeps at most one styled, cancelable message dialog on screen; show creates it and dismiss
 * releases it.
 */
package ui.overlay

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.alvetec.rdcframework.R
import com.alvetec.rdcframework.views.AmountFormatter2
import com.alvetec.rdcframework.views.ViewStyler

object WorkingDialog {
    private var dialog: AlertDialog? = null

    fun dismiss() {
        dialog?.dismiss()
        // Clearing the reference lets the next show build a new dialog with its own message.
        dialog = null
    }

    fun show(context: Context, message: String) {
        // While a dialog exists, show does nothing, so a second call neither stacks a dialog nor
        // changes the shown message.
        if (dialog == null) {
            val inflater = LayoutInflater.from(context)
            val dialogView = inflater.inflate(R.layout.rdc_working_dialog, null)
            val label = dialogView.findViewById<TextView>(R.id.textLabel)
            ViewStyler.applyFont(label, AmountFormatter2.getInstance().messageFont())
            label.text = message
            val alertDialogBuilder = AlertDialog.Builder(context, R.style.rdcWrapContentDialog)
            alertDialogBuilder.setCancelable(true)
            alertDialogBuilder.setView(dialogView)
            dialog = alertDialogBuilder.create()
            dialog?.show()
        }
    }
}
