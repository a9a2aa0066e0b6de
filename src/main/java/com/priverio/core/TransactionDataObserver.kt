/*
 * Single-method callback for Transaction updates, with a factory that adapts a plain Kotlin
 * function.
 */
package com.priverio.core

import com.priverio.core.analytic.Transaction

fun interface TransactionDataObserver {
    fun notify(transaction: Transaction)

    companion object {
        fun fromLambda(lambda: (Transaction) -> Unit): TransactionDataObserver =
            TransactionDataObserver { transaction -> lambda(transaction) }
    }
}
