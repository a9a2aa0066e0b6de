/*
 * Holds the six plan-tier colors, a fill and an on-color for each of Core, Max and Infinity, as
 * Compose snapshot state, so composables that read a color recompose when it changes. Setters are
 * internal, so only this module can change an instance in place. copy builds a separate instance,
 * with any subset replaced and the rest taken from current values.
 */
package me.greenlight.ui.token

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

@Immutable
class ExtendedColors(
    planCore: Color,
    planOnCore: Color,
    planMax: Color,
    planOnMax: Color,
    planInfinity: Color,
    planOnInfinity: Color,
) {
    /**
     * The constructor arguments only seed the values. Each property has its own mutableStateOf, so
     * a change recomposes only the readers of that one color.
     */
    var planCore: Color by mutableStateOf(planCore)
        internal set
    var planOnCore: Color by mutableStateOf(planOnCore)
        internal set
    var planMax: Color by mutableStateOf(planMax)
        internal set
    var planOnMax: Color by mutableStateOf(planOnMax)
        internal set
    var planInfinity: Color by mutableStateOf(planInfinity)
        internal set
    var planOnInfinity: Color by mutableStateOf(planOnInfinity)
        internal set

    /**
     * The result has its own state, apart from this instance. For example, copy(planMax = x) keeps
     * the other five current values, and later setter calls on either object leave the other
     * unchanged.
     */
    fun copy(
        planCore: Color = this.planCore,
        planOnCore: Color = this.planOnCore,
        planMax: Color = this.planMax,
        planOnMax: Color = this.planOnMax,
        planInfinity: Color = this.planInfinity,
        planOnInfinity: Color = this.planOnInfinity,
    ): ExtendedColors = ExtendedColors(
        planCore = planCore,
        planOnCore = planOnCore,
        planMax = planMax,
        planOnMax = planOnMax,
        planInfinity = planInfinity,
        planOnInfinity = planOnInfinity
    )
}
