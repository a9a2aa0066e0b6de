/*
 * Forwards only WithdrawRepository.State.Data values to the wrapped collector and silently drops
 * every other emitted value.
 */
package me.greenlight.movemoney.v2.withdraw

import kotlinx.coroutines.flow.FlowCollector

internal class DataStateCollector(
    private val downstream: FlowCollector<Any>,
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        if (value is WithdrawRepository.State.Data) {
            downstream.emit(value)
        }
    }

}
