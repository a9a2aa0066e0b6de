/*
 * Wraps the bound view model's loadInfo call as a no-argument callback.
 */
package me.greenlight.movemoney.v2.movemoney

internal class LoadInfo(private val receiver: MoveMoneyViewModel) : Function0<Unit> {
    public override fun invoke() {
        val tmp0 = this.receiver
        tmp0.loadInfo()
    }
}
