/*
 * Routes each fetch state of the parent sample lesson query to the intro view model. Failures go
 * to emitError, while Loading and Success pass the nested lesson fragment to the Lesson overload,
 * which treats it as having no completion record.
 */
package me.greenlight.learn.ui.segment.intro

import kotlinx.coroutines.flow.FlowCollector
import me.greenlight.learn.data.graphql.ParentSampleLessonQuery
import me.greenlight.learn.data.model.FetchState

class ParentSampleLessonStateCollector constructor(
  private val model: IntroSegmentViewModel
) : FlowCollector<FetchState<ParentSampleLessonQuery.Data>> {

  override suspend fun emit(
    fetchState: FetchState<ParentSampleLessonQuery.Data>
  ) {
    when (fetchState) {
      is FetchState.Failure -> model.emitError(fetchState.reason)
      is FetchState.Loading -> model.updateIntroSegmentViewState(
        fetchState.currentData?.parentSampleLesson?.lesson,
        true
      )
      is FetchState.Success -> model.updateIntroSegmentViewState(
        fetchState.data.parentSampleLesson?.lesson,
        false
      )
    }
  }
}
