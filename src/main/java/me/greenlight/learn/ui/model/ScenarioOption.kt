/*
 * Holds one answer choice of a scenario together with the feedback text and image shown for it; it
 * is built from a GraphQL lesson option and is Java-serializable.
 */
package me.greenlight.learn.ui.model

import java.io.Serializable
import me.greenlight.learn.data.graphql.fragment.Lesson

data class ScenarioOption(
    val option: SegmentOption,
    val feedback: String,
    val imageUrl: String
) : Serializable {
    companion object {

        /**
         * The option's value and text come from the nested item.item, while the feedback and its
         * image are copied straight across.
         */
        fun fromScenarioSegmentOption(option: Lesson.Option1): ScenarioOption {
            return ScenarioOption(
                SegmentOption.fromSegmentOption(option.item.item),
                option.feedback,
                option.feedbackImage
            )
        }

    }
}
