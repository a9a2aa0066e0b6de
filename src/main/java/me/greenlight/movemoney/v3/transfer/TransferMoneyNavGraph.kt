package me.greenlight.movemoney.v3.transfer

import com.ramcosta.composedestinations.annotation.NavGraph
import com.ramcosta.composedestinations.annotation.RootNavGraph

/**
 * Marks the screens of the NavGraphs.transferMoney graph; the first screen of the flow has start = true.
 */
@RootNavGraph
@NavGraph
annotation class TransferMoneyNavGraph(
    val start: Boolean = false,
)
