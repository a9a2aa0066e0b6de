/*
 * Wraps an upstream flow so its collectors receive only WithdrawRepository.State.Data items, by
 * routing collection through a DataStateCollector.
 */
package me.greenlight.movemoney.v2.withdraw

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DataStateFlow<out T>(
    private val upstream: Flow<T>,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        val downstream = DataStateCollector(collector as FlowCollector<Any>)
        upstream.collect(downstream as FlowCollector<T>)
    }

}
