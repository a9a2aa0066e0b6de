package com.banking.bankinglibrary.utils

import com.banking.bankinglibrary.R

/** The label of an approval item's type (0 payment, 1 template, 2 user) as titles show it. */
object ApprovalTypeFormatter {

    /** Null for a type other than 0, 1 or 2. */
    @JvmStatic
    fun getTypeLabel(type: Int): String? = when (type) {
        0 -> Utils.getResourceString(R.string.approval_type_payment)
        1 -> Utils.getResourceString(R.string.approval_type_template)
        2 -> Utils.getResourceString(R.string.approval_type_user)
        else -> null
    }
}
