package com.banking.bankinglibrary.epoxylogin

import android.content.Context
import android.widget.CheckBox

/**
 * A login-page row with a checkbox and its label; a change of the box is passed to the row's
 * [OnCheckedChangeListener].
 */
class EpoxyCheckboxRow(context: Context) : CheckBox(context) {

    /** Receives the new state of the row's checkbox. */
    interface OnCheckedChangeListener {
        fun onCheckedChanged(isChecked: Boolean)
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        setOnCheckedChangeListener { _, isChecked -> listener?.onCheckedChanged(isChecked) }
    }
}
