package me.greenlight.movemoney.v3.requestreview

import com.ramcosta.composedestinations.annotation.NavGraph
import com.ramcosta.composedestinations.annotation.RootNavGraph

/**
 * Marks the screens of the NavGraphs.requestReview graph; the first screen of the flow has start = true.
 */
@RootNavGraph
@NavGraph
annotation class RequestReviewNavGraph(
    val start: Boolean = false,
)
