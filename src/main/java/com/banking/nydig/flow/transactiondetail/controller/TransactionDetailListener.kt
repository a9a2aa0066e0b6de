/*
 * Callbacks a transaction detail screen raises for user actions on a receipt, including choosing a
 * listed transaction item.
 */
package com.banking.nydig.flow.transactiondetail.controller

import com.banking.nydig.flow.transactiondetail.TransactionDetailItem

interface TransactionDetailListener {
    fun onRefresh()
    fun onShareReceipt()
    fun onViewReceipt()
    fun onContactSupport()
    fun onTransactionSelected(transactionDetailItem: TransactionDetailItem)
}
