package me.greenlight.movemoney.v2.movemoney

import com.ramcosta.composedestinations.annotation.NavGraph
import com.ramcosta.composedestinations.annotation.RootNavGraph

/**
 * Marks the screens of the NavGraphs.moveMoney graph; the first screen of the flow has start = true.
 */
@RootNavGraph
@NavGraph
annotation class MoveMoneyNavGraph(
    val start: Boolean = false,
)
