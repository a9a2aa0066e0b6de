/*
 * Holds a lesson as immutable data classes that mirror the shape of a GraphQL fragment, with no
 * logic beyond what Kotlin generates for data classes. Lesson is the root and owns its intro,
 * segments, outro, subject, colour theme and quests. Segment is the variant point: it carries
 * __typename plus one nullable field per segment kind. Several small wrappers pair a __typename
 * with the shared Item or Quest fragment types from this package.
 */
package me.greenlight.learn.data.graphql.fragment

/**
 * Nullable xps, coins, subject and quests may be absent, so a null quests list is distinct from an
 * empty one; intro, outro and colorTheme are always present, although every ColorTheme field is
 * nullable.
 */
data class Lesson (
    val id: String,
    val xps: Int?,
    val coins: Int?,
    val intro: Intro,
    val segments: List<Segment>,
    val outro: Outro,
    val subject: Subject?,
    val colorTheme: ColorTheme,
    val quests: List<Quest>?
) {
    data class Intro (
        val title: String,
        val description: String,
        val image: String
    )

    /**
     * Each kind-specific field is nullable and nothing here ties it to __typename, so a consumer
     * must check which on-field is set before reading kind-specific data.
     */
    data class Segment (
        val __typename: String,
        val id: String,
        val title: String?,
        val xps: Int,
        val onLessonContentSegment: OnLessonContentSegment?,
        val onLessonVideoSegment: OnLessonVideoSegment?,
        val onLessonTestSegment: OnLessonTestSegment?,
        val onLessonBinaryChoiceSegment: OnLessonBinaryChoiceSegment?,
        val onLessonMultipleChoiceSegment: OnLessonMultipleChoiceSegment?,
        val onLessonScenarioSegment: OnLessonScenarioSegment?,
        val onLessonCategorySegment: OnLessonCategorySegment?,
        val onLessonGameSegment: OnLessonGameSegment?
    )

    data class OnLessonContentSegment (
        val body: String?,
        val image: String?,
        val audio: String?
    )

    data class OnLessonVideoSegment (
        val video: String
    )

    data class OnLessonTestSegment (
        val feedback: Feedback
    )

    data class Feedback (
        val correctAnswerTitle: String?,
        val correctAnswerBody: String?,
        val correctAnswerImage: String?,
        val incorrectAnswerTitle: String?,
        val incorrectAnswerBody: String?,
        val incorrectAnswerImage: String?
    )

    data class OnLessonBinaryChoiceSegment (
        val statement: String,
        val answer: Boolean
    )

    data class OnLessonMultipleChoiceSegment (
        val question: String,
        val options: List<Option>,
        val answerValue: String
    )

    /**
     * The type is fully qualified because the nested Lesson.Item would otherwise shadow the
     * package-level Item inside Lesson.
     */
    data class Option (
        val __typename: String,
        val item: me.greenlight.learn.data.graphql.fragment.Item
    )

    data class OnLessonScenarioSegment (
        val scenario: List<String>,
        val showOptionsAction: String,
        val image: String?,
        val options: List<Option1>
    )

    /**
     * Unqualified, item resolves to the nested Lesson.Item, so the shared fragment sits one level
     * deeper at option.item.item.
     */
    data class Option1 (
        val item: Item,
        val feedback: String,
        val feedbackImage: String
    )

    data class Item (
        val __typename: String,
        val item: me.greenlight.learn.data.graphql.fragment.Item
    )

    /**
     * The two category options are separate classes with identical fields, and each item to
     * categorize carries its category as a plain string.
     */
    data class OnLessonCategorySegment (
        val itemsToCategorize: List<ItemsToCategorize>,
        val categoryOption1: CategoryOption1,
        val categoryOption2: CategoryOption2
    )

    data class ItemsToCategorize (
        val category: String,
        val item: Item1
    )

    data class Item1 (
        val __typename: String,
        val item: me.greenlight.learn.data.graphql.fragment.Item
    )

    data class CategoryOption1 (
        val __typename: String,
        val item: me.greenlight.learn.data.graphql.fragment.Item
    )

    data class CategoryOption2 (
        val __typename: String,
        val item: me.greenlight.learn.data.graphql.fragment.Item
    )

    /**
     * Reward values for medium and low scores are plain numbers; nothing here defines how a score
     * maps to either.
     */
    data class OnLessonGameSegment (
        val templateUrl: String,
        val mediumScoreXps: Int,
        val lowScoreXps: Int,
        val questions: List<Question>
    )

    data class Question (
        val question: String,
        val options: List<Option2>,
        val answer: String
    )

    data class Option2 (
        val __typename: String,
        val item: me.greenlight.learn.data.graphql.fragment.Item
    )

    data class Outro (
        val title: String,
        val image: String,
        val successImage: String
    )

    data class Subject (
        val id: String,
        val name: String?,
        val selector: Selector
    )

    data class Selector (
        val image: String?,
        val selectedBackgroundColor: String?,
        val selectedTextColor: String?,
        val unselectedBackgroundColor: String?,
        val unselectedTextColor: String?
    )

    data class ColorTheme (
        val background: String?,
        val accent1: String?,
        val accent2: String?,
        val text: String?,
        val textOnAccent: String?
    )

    /**
     * Qualified for the same reason as Item: the nested Quest shadows the package-level Quest
     * within Lesson.
     */
    data class Quest (
        val __typename: String,
        val quest: me.greenlight.learn.data.graphql.fragment.Quest
    )
}
