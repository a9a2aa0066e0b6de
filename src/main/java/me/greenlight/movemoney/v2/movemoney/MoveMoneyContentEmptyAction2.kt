/*
 * Callback object that does nothing when invoked; a single shared instance.
 */
package me.greenlight.movemoney.v2.movemoney

private data object MoveMoneyContentEmptyAction2 : Function0<Unit> {
    override fun invoke() = Unit
}
