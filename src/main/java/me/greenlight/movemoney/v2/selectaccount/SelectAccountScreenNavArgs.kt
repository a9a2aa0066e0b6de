/*
 * Holds the picker's arguments under the type that navArgs reads them by.
 */
package me.greenlight.movemoney.v2.selectaccount

data class SelectAccountScreenNavArgs(
    val args: SelectAccountScreenArgs,
)
