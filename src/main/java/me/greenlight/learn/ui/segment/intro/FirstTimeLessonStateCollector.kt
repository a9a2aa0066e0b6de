/*
 * Routes each fetch state of the first-time lesson query to the intro view model. Failures go to
 * emitError, while Loading and Success pass the nested lesson fragment with the matching loading
 * flag.
 */
package me.greenlight.learn.ui.segment.intro

import kotlinx.coroutines.flow.FlowCollector
import me.greenlight.learn.data.graphql.FirstTimeLessonQuery
import me.greenlight.learn.data.model.FetchState

class FirstTimeLessonStateCollector constructor(
  private val model: IntroSegmentViewModel
) : FlowCollector<FetchState<FirstTimeLessonQuery.Data>> {

  override suspend fun emit(
    fetchState: FetchState<FirstTimeLessonQuery.Data>
  ) {
    // A Loading state without cached data passes null, which leaves the view state unchanged.
    when (fetchState) {
      is FetchState.Failure -> model.emitError(fetchState.reason)
      is FetchState.Loading ->
        model.updateIntroSegmentViewState(
          fetchState.currentData?.firstTimeLesson?.lesson,
          true
        )
      is FetchState.Success ->
        model.updateIntroSegmentViewState(
          fetchState.data.firstTimeLesson?.lesson,
          false
        )
    }
  }
}
