/*
 * Holds one quest's display text, images and task counts as immutable values, with nested types
 * for its optional certificate and next task.
 */
package me.greenlight.learn.data.graphql.fragment

data class Quest(
    val callToAction: String,
    val callToActionTitle: String,
    val description: String,
    val heroImage: String,
    val thumbnail: String?,
    val title: String,
    val titleAndProgress: String,
    val totalTasks: Int,
    val completedTasks: Int,
    val bannerImage: String,
    val certificate: Certificate?,
    val nextTask: NextTask?,
) {
    /**
     * Inside Quest, the name Certificate resolves to this nested class, so its wrapped field must
     * name the top-level fragment by its full package path.
     */
    data class Certificate(
        val name: String,
        val __typename: String,
        val certificate: me.greenlight.learn.data.graphql.fragment.Certificate,
    )

    /**
     * Lesson details are present only when onLessonTask is not null.
     */
    data class NextTask(
        val __typename: String,
        val name: String?,
        val onLessonTask: OnLessonTask?,
    )

    data class OnLessonTask(
        val __typename: String,
        val task: Task,
    )
}
