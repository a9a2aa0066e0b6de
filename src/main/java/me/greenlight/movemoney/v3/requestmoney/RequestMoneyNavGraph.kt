package me.greenlight.movemoney.v3.requestmoney

import com.ramcosta.composedestinations.annotation.NavGraph
import com.ramcosta.composedestinations.annotation.RootNavGraph

/**
 * Marks the screens of the NavGraphs.requestMoney graph; the first screen of the flow has start = true.
 */
@RootNavGraph
@NavGraph
annotation class RequestMoneyNavGraph(
    val start: Boolean = false,
)
