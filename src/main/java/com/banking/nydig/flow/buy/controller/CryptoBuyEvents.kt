/*
 * Declares the user actions the buy view reports to its controller.
 */
package com.banking.nydig.flow.buy.controller

interface CryptoBuyEvents {
    fun onChangeAccountClicked()

    fun onConfirmClicked()
}
