/*
 * Callbacks for closing or dismissing the transaction detail screen.
 */
package com.banking.nydig.flow.transactiondetail.controller

interface NavigationListener {
    fun onClose()
    fun onDismiss()
}
