/*
 * No-op callback object, usable wherever a () -> Unit is required.
 */
package me.greenlight.movemoney.v2.movemoney

private data object MoveMoneyContentEmptyAction1 : Function0<Unit> {
    override fun invoke() = Unit
}
