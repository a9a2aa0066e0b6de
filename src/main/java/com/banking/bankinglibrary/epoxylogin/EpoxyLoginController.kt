package com.banking.bankinglibrary.epoxylogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.banking.bankinglibrary.R
import com.banking.bankinglibrary.controller.FragmentHost

/**
 * The biometric box of the modern login page: a checkbox row that turns biometric login on or
 * off for the next login; each change goes to the callback set with [setCallback].
 */
class EpoxyLoginController : FragmentHost() {

    private var callback: EpoxyCheckboxRow.OnCheckedChangeListener? = null

    fun setCallback(callback: EpoxyCheckboxRow.OnCheckedChangeListener?) {
        this.callback = callback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val row = EpoxyCheckboxRow(requireContext())
        row.setText(R.string.biometric_login_label)
        row.setOnCheckedChangeListener(callback)
        return row
    }
}
