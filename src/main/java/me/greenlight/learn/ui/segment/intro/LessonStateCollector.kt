/*
 * Feeds each fetch state of the regular lesson query into the intro view model. The whole query
 * data goes to the LessonQuery overload of updateIntroSegmentViewState, with loading set for
 * Loading and cleared for Success, and failures go to emitError.
 */
package me.greenlight.learn.ui.segment.intro

import kotlinx.coroutines.flow.FlowCollector
import me.greenlight.learn.data.graphql.LessonQuery
import me.greenlight.learn.data.model.FetchState

class LessonStateCollector constructor(
  private val model: IntroSegmentViewModel
) : FlowCollector<FetchState<LessonQuery.Data>> {

  override suspend fun emit(
    fetchState: FetchState<LessonQuery.Data>
  ) {
    when (fetchState) {
      is FetchState.Failure -> model.emitError(fetchState.reason)
      is FetchState.Loading ->
        model.updateIntroSegmentViewState(
          fetchState.currentData,
          true
        )
      is FetchState.Success ->
        model.updateIntroSegmentViewState(
          fetchState.data,
          false
        )
    }
  }
}
