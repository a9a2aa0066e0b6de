/*
 * Immutable scenario screen state: text lines, selectable answers, and options keyed by value for
 * feedback lookup.
 */
package me.greenlight.learn.ui.segment.scenario

import me.greenlight.learn.ui.model.AnswerData
import me.greenlight.learn.ui.model.ScenarioOption

internal data class ScenarioSegmentViewState(
    val scenario: List<String>,
    val answerList: List<AnswerData>,
    val answersFeedbacks: Map<String, ScenarioOption>,
)
