package me.greenlight.movemoney.v2.addmoney

import com.ramcosta.composedestinations.annotation.NavGraph
import com.ramcosta.composedestinations.annotation.RootNavGraph

/**
 * Marks the screens of the NavGraphs.addMoney graph; the first screen of the flow has start = true.
 */
@RootNavGraph
@NavGraph
annotation class AddMoneyNavGraph(
    val start: Boolean = false,
)
