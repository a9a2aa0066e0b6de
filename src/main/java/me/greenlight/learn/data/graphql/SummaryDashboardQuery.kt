package me.greenlight.learn.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import me.greenlight.learn.data.graphql.adapter.SummaryDashboardQuery_ResponseAdapter
import me.greenlight.learn.data.graphql.adapter.SummaryDashboardQuery_VariablesAdapter
import me.greenlight.learn.data.graphql.fragment.LessonWithCompletion
import me.greenlight.learn.data.graphql.fragment.ProfileSummary
import me.greenlight.learn.data.graphql.fragment.SummarySubject
import me.greenlight.learn.data.graphql.selections.SummaryDashboardQuerySelections
import me.greenlight.learn.data.graphql.type.Query

data class SummaryDashboardQuery(
    val userId: String,
    val subjectId: Optional<String?> = Optional.Absent,
) : com.apollographql.apollo3.api.Query<SummaryDashboardQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun adapter(): Adapter<Data> = SummaryDashboardQuery_ResponseAdapter.Data.obj()

    /**
     * These selections describe the same fields as OPERATION_DOCUMENT, so both have to change
     * together.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = Query.type,
    ).selections(selections = SummaryDashboardQuerySelections.__root).build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        SummaryDashboardQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * Each root field is nullable on its own, so a null learnProfile does not stop lessonsHome
     * from being read.
     */
    data class Data(
        val learnProfile: LearnProfile?,
        val lessonsHome: LessonsHome?,
    ) : com.apollographql.apollo3.api.Query.Data

    /**
     * The fragment type matches this field's type, so profileSummary is non-null whenever
     * learnProfile is present.
     */
    data class LearnProfile(
        val __typename: String,
        val profileSummary: ProfileSummary,
    )

    data class LessonsHome(
        val themeLessons: List<ThemeLesson>?,
        val subjects: List<Subject?>?,
        val selectedSubject: SelectedSubject?,
    )

    data class ThemeLesson(
        val lessons: List<Lesson?>?,
        val theme: String,
    )

    data class Lesson(
        val __typename: String,
        val lessonWithCompletion: LessonWithCompletion,
    )

    data class Subject(
        val __typename: String,
        val summarySubject: SummarySubject,
    )

    data class SelectedSubject(
        val id: String,
    )

    companion object {
        /**
         * This id is paired with OPERATION_DOCUMENT; changing the query text without changing the
         * id leaves the two out of step.
         */
        const val OPERATION_ID: String =
            "f0c64af34c82f4078642634dee030b77404e4f6767ebc02b2d5d4c24d01c9d58"

        const val OPERATION_NAME: String = "SummaryDashboard"

        val OPERATION_DOCUMENT: String
            get() = "query SummaryDashboard(\$userId: ID!, \$subjectId: ID) { learnProfile(userId: \$userId) { __typename ...profileSummary } lessonsHome(subjectId: \$subjectId, userId: \$userId) { themeLessons { lessons { __typename ...LessonWithCompletion } theme } subjects { __typename ...summarySubject } selectedSubject { id } } }  fragment profileSummary on UserLearnProfile { id state level completedLessonCount }  fragment LessonWithCompletion on LessonWithCompletion { lesson { id title thumbnail video description } completion { lessonId completedDate } }  fragment summarySubject on Subject { id name }"
    }
}
