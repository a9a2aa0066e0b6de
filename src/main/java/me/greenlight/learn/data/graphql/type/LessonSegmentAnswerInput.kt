/*
 * Input object pairing one segment id with the id of its chosen item.
 */
package me.greenlight.learn.data.graphql.type

data class LessonSegmentAnswerInput(
  val segmentId: String,
  val chosenItemId: String,
)
