package com.banking.bankinglibrary.login

import com.banking.bankinglibrary.epoxylogin.EpoxyCheckboxRow

/**
 * Wrapper that converts modern lambda to Java interface
 */
class BooleanCallbackWrapper(
    private val callback: (Boolean) -> Unit
) : EpoxyCheckboxRow.OnCheckedChangeListener {
    /**
     * Passes isChecked through unchanged, with no filtering of repeated values.
     */
    override fun onCheckedChanged(isChecked: Boolean) {
        callback(isChecked)
    }
}
