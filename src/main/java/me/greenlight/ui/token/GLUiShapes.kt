/*
 * Groups the shape and optional border for each kind of themed component into one immutable set.
 * Tabs are the one component whose border is never null. GLUiShapes holds one group per component
 * family and offers copy, which builds a variant set by swapping chosen groups and keeping the
 * rest. Its equality checks every group, while its hash uses only the button and card groups.
 */
package me.greenlight.ui.token

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Shape

@Immutable
public class GLUiShapes(
    val button: ButtonShapes,
    val card: CardShapes,
    val bottomSheet: BottomSheetShape,
    val checkBox: CheckBoxShape,
    val inputBox: InputBoxShape,
    val tab: TabShapes,
) {
    /**
     * Returns a new instance and never changes this one, since the class is not a data class. Each
     * omitted argument keeps the current group, so copy(tab = t) changes only the tabs.
     */
    public fun copy(
        button: ButtonShapes = this.button,
        card: CardShapes = this.card,
        bottomSheet: BottomSheetShape = this.bottomSheet,
        checkBox: CheckBoxShape = this.checkBox,
        inputBox: InputBoxShape = this.inputBox,
        tab: TabShapes = this.tab,
    ): GLUiShapes = GLUiShapes(button, card, bottomSheet, checkBox, inputBox, tab)

    // tab is not part of the hash or the string form
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        // This cast cannot fail because the class check above passed. Each group is then compared
        // by data-class equality over its shape and border fields.
        other as GLUiShapes

        if (button != other.button) return false
        if (card != other.card) return false
        if (bottomSheet != other.bottomSheet) return false
        if (checkBox != other.checkBox) return false
        if (inputBox != other.inputBox) return false
        if (tab != other.tab) return false

        return true
    }

    /**
     * Only button and card feed the hash. equals compares those plus four more fields, so equal
     * instances still hash alike, while instances that differ only in the other fields can
     * collide.
     */
    override fun hashCode(): Int {
        var result = button.hashCode()
        result = 31 * result + card.hashCode()
        return result
    }

    override fun toString(): String =
        "GLUiShapes(button=$button, card=$card, bottomSheet=$bottomSheet, checkBox=$checkBox, inputBox=$inputBox)"

    @Immutable
    public data class ButtonShape(val shape: Shape, val borderStroke: BorderStroke?)

    @Immutable
    public data class ButtonShapes(
        val primary: ButtonShape,
        val secondary: ButtonShape,
        val tertiary: ButtonShape,
        val outlined: ButtonShape,
        val tertiaryNegative: ButtonShape,
        val text: ButtonShape,
    )

    @Immutable
    public data class CardShape(val shape: Shape, val borderStroke: BorderStroke?)

    @Immutable
    public data class CardShapes(
        val elevated: CardShape,
        val flat: CardShape,
        val secondary: CardShape,
        val outlined: CardShape,
        val accent: CardShape,
        val warning: CardShape,
        val negative: CardShape,
        val positive: CardShape,
    )

    @Immutable
    public data class BottomSheetShape(val shape: Shape, val borderStroke: BorderStroke?)

    @Immutable
    public data class CheckBoxShape(val shape: Shape, val borderStroke: BorderStroke?)

    @Immutable
    public data class InputBoxShape(val shape: Shape, val borderStroke: BorderStroke?)

    /**
     * Unlike the other shape holders, the border here is non-nullable, so every tab state must
     * supply a BorderStroke.
     */
    @Immutable
    public data class TabShape(val shape: Shape, val borderStroke: BorderStroke)

    /**
     * Pairs the look of the selected tab with the look shared by every tab that is not selected.
     */
    @Immutable
    public data class TabShapes(val selected: TabShape, val notSelected: TabShape)
}
