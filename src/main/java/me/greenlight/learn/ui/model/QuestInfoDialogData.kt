/*
 * Pairs a lessonId with a Quest value; unlike the other models, it is not Serializable.
 */
package me.greenlight.learn.ui.model

import me.greenlight.learn.data.graphql.fragment.Quest

data class QuestInfoDialogData(
    val lessonId: String,
    val questData: Quest
)
