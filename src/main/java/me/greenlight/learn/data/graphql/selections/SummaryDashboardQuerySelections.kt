/*
 * Builds the field tree a summary dashboard query asks for, as static lists of Apollo
 * CompiledSelection: a learnProfile and a lessonsHome, both bound to the operation's userId
 * variable, with lessonsHome also taking subjectId. Each private list is the child selection set
 * of one field, and __root joins them from the leaves up. Where data comes from a shared fragment,
 * the list pairs a non-null __typename with an inline fragment that reuses that fragment's own
 * __root.
 */
package me.greenlight.learn.data.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import me.greenlight.learn.data.graphql.fragment.selections.LessonWithCompletionSelections
import me.greenlight.learn.data.graphql.fragment.selections.profileSummarySelections
import me.greenlight.learn.data.graphql.fragment.selections.summarySubjectSelections
import me.greenlight.learn.data.graphql.type.GraphQLID
import me.greenlight.learn.data.graphql.type.GraphQLString
import me.greenlight.learn.data.graphql.type.LessonWithCompletion
import me.greenlight.learn.data.graphql.type.LessonsHome
import me.greenlight.learn.data.graphql.type.Subject
import me.greenlight.learn.data.graphql.type.ThemeLessons
import me.greenlight.learn.data.graphql.type.UserLearnProfile

/**
 * Kotlin initializes these properties in declaration order, so each child list must stay above any
 * list that uses it; moving __root to the top would make it read null children.
 */
object SummaryDashboardQuerySelections {
  /**
   * Children of learnProfile: __typename plus the profile summary fragment, applied only when the
   * type is UserLearnProfile.
   */
  private val __learnProfile: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "UserLearnProfile",
      possibleTypes = listOf("UserLearnProfile")
    )
    .selections(profileSummarySelections.__root)
    .build()
  )

  /**
   * Used for every element of themeLessons.lessons; the fragment applies only to
   * LessonWithCompletion objects.
   */
  private val __lessons: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LessonWithCompletion",
      possibleTypes = listOf("LessonWithCompletion")
    )
    .selections(LessonWithCompletionSelections.__root)
    .build()
  )

  /**
   * Each theme entry has a nullable list of nullable lessons and a non-null theme string.
   */
  private val __themeLessons: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "lessons",
      type = LessonWithCompletion.type.list()
    ).selections(__lessons).build(),
    CompiledField.Builder(
      name = "theme",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Each subjects element is read through the summary subject fragment, gated on the Subject type.
   */
  private val __subjects: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Subject",
      possibleTypes = listOf("Subject")
    )
    .selections(summarySubjectSelections.__root)
    .build()
  )

  /**
   * selectedSubject fetches only its non-null ID, not the full subject fragment.
   */
  private val __selectedSubject: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * themeLessons is a nullable list of non-null entries because notNull is applied before list;
   * subjects allows null elements, and selectedSubject may itself be null.
   */
  private val __lessonsHome: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "themeLessons",
      type = ThemeLessons.type.notNull().list()
    ).selections(__themeLessons).build(),
    CompiledField.Builder(
      name = "subjects",
      type = Subject.type.list()
    ).selections(__subjects).build(),
    CompiledField.Builder(
      name = "selectedSubject",
      type = Subject.type
    ).selections(__selectedSubject).build()
  )

  /**
   * Both root fields bind the userId variable by name, so one value feeds both; subjectId is read
   * only by lessonsHome, and both root fields are nullable.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "learnProfile",
      type = UserLearnProfile.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "userId",
        value = CompiledVariable("userId")
      ).build()
    ))
    .selections(__learnProfile)
    .build(),
    CompiledField.Builder(
      name = "lessonsHome",
      type = LessonsHome.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "subjectId",
        value = CompiledVariable("subjectId")
      ).build(),
      CompiledArgument.Builder(
        name = "userId",
        value = CompiledVariable("userId")
      ).build()
    ))
    .selections(__lessonsHome)
    .build()
  )
}
