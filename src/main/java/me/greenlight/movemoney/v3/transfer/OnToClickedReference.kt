/*
 * Wraps a TransferMoneyViewModel's onToClicked as a plain no-argument function value that also
 * carries FunctionReferenceImpl metadata.
 */
package me.greenlight.movemoney.v3.transfer

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound function reference to TransferMoneyViewModel.onToClicked
internal class OnToClickedReference(receiver: Any?) :
    FunctionReferenceImpl(0, receiver, TransferMoneyViewModel::class.java, "onToClicked", "onToClicked()V", 0),
    () -> Unit {
    /**
     * Each call casts the bound receiver, so any other receiver type throws ClassCastException.
     */
    override fun invoke() {
        (this.receiver as TransferMoneyViewModel).onToClicked()
    }
}
