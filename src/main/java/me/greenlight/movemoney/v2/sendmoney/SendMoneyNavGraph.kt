package me.greenlight.movemoney.v2.sendmoney

import com.ramcosta.composedestinations.annotation.NavGraph
import com.ramcosta.composedestinations.annotation.RootNavGraph

/**
 * Marks the screens of the NavGraphs.sendMoney graph; the first screen of the flow has start = true.
 */
@RootNavGraph
@NavGraph
annotation class SendMoneyNavGraph(
    val start: Boolean = false,
)
