/*
 * Holds a theme with its lessons, where each lesson pairs its details with an optional completion
 * result, and each quest wraps a Quest fragment next to its __typename.
 */
package me.greenlight.learn.data.graphql.fragment

data class ThemeLessons(
  val theme: String,
  val lessons: List<Lesson?>?,
) {
  data class Lesson(
    val lesson: Lesson1,
    val completion: Completion?,
  )

  data class Completion(
    val successRatio: Double,
    val stars: Int,
  )

  data class Lesson1(
    val id: String,
    val title: String,
    val thumbnail: String?,
    val xps: Int?,
    val coins: Int?,
    val quests: List<Quest>?,
  )

  data class Quest(
    val __typename: String,
    val quest: me.greenlight.learn.data.graphql.fragment.Quest,
  )
}
