/*
 * Distinguishes which variant of the first-time experience is shown, and every variant exposes a
 * child name; the sealed root implements Serializable.
 */
package me.greenlight.learn.ui.firsttimeexp

import androidx.compose.runtime.internal.StabilityInferred
import me.greenlight.learn.data.model.CardChildProfileData
import java.io.Serializable

@StabilityInferred(parameters = 0)
sealed class FirstTimeExperienceFlow(): Serializable{
    abstract val childName: String
    data class Parent(
        override val childName: String,
        val cardChildProfileData: CardChildProfileData
    ): FirstTimeExperienceFlow()

    /**
     * Every parameter has a default, so None() with an empty name and isFreeLevelUp set to false
     * is valid.
     */
    data class None constructor(override val childName: String = "", val isFreeLevelUp: Boolean = false): FirstTimeExperienceFlow()
}
