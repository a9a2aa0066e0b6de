/*
 * Holds the screen arguments in one holder that does not itself implement Parcelable.
 */
package me.greenlight.movemoney.v3.transfer.selectaccount

data class SelectTransferAccountScreenNavArgs(
    val args: SelectTransferAccountScreenArgs,
)
