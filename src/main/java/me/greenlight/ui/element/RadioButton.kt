/*
 * Draws a radio button on a Canvas as a stroked ring and a filled centre dot. The dot's radius
 * animates between zero and half the dot size as selected changes. Colours come from the theme
 * through Material's RadioButtonColors. Only when onClick is given does the button become
 * selectable, with an unbounded ripple and a minimum interactive size. A preview shows it beside a
 * label for each state the provider supplies.
 */
package me.greenlight.ui.element

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButtonColors
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import me.greenlight.ui.token.GLUiTheme

/**
 * Length in milliseconds of the tween that grows and shrinks the dot.
 */
private const val RadioAnimationDuration = 100
private val RadioButtonRippleRadius = 24.dp
private val RadioButtonPadding = 2.dp
private val RadioButtonSize = 30.dp
/**
 * Outer radius of the ring, 15dp; the stroke is inset by half its width so its outer edge meets
 * the 30dp canvas bound.
 */
private val RadioRadius = RadioButtonSize / 2
/**
 * Full dot diameter; the animation targets half of it, 11dp, as the radius.
 */
private val RadioButtonDotSize = 22.dp
private val RadioStrokeWidth = 2.dp

/**
 * Радио-кнопки позволяют пользователю выбрать один вариант из предложенных.
 *
 * @param selected Признак, выбрана ли радио-кнопка или нет
 * @param onClick Обработчик нажатия на радио-кнопку. Может быть `null`, если радио-кнопка не должна быть нажимаемой.
 * @param modifier Модификатор для применения к содержимому
 * @param enabled Признак, доступна ли радио-кнопка для нажатий. Для недоступной радио-кнопки [onClick] не вызовется
 * @param interactionSource Добавьте явный [MutableInteractionSource] для отслеживания и управления
 * различными взаимодействиями, происходящими в [Element.RadioButton]. По умолчанию
 * внутренний [MutableInteractionSource] создается автоматически.
 */
@Composable
fun Element.RadioButton(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // анимированный радиус точки, появляющейся у выбранной радио-кнопки
    val dotRadius = animateDpAsState(
        targetValue = if (selected) RadioButtonDotSize / 2 else 0.dp,
        animationSpec = tween(RadioAnimationDuration),
        label = ""
    )
    // The colour is a State read inside the draw block, so a change of colour redraws the canvas.
    val radioColor = glUiRadioButtonColors().radioColor(enabled, selected)
    val selectableModifier =
        if (onClick != null) {
            // Selection semantics, the ripple and click handling are attached only when there is a
            // handler; otherwise the canvas is only a drawing.
            Modifier.selectable(
                selected = selected,
                interactionSource = interactionSource,
                indication = ripple(
                    bounded = false,
                    radius = RadioButtonRippleRadius
                ),
                enabled = enabled,
                role = Role.RadioButton,
                onClick = onClick
            )
        } else {
            Modifier
        }

    Canvas(
        modifier
            .then(
                if (onClick != null) {
                    // Reserves the minimum interactive size around the button only when it can be
                    // clicked.
                    Modifier.minimumInteractiveComponentSize()
                } else {
                    Modifier
                }
            )
            .then(selectableModifier)
            .wrapContentSize(Alignment.Center)
            .padding(RadioButtonPadding)
            .requiredSize(RadioButtonSize)
    ) {
        // A stroke is centred on its path, so half its width comes off each radius: the ring is
        // drawn at 15dp - 1dp = 14dp.
        val strokeWidth = RadioStrokeWidth.toPx()
        drawCircle(
            color = radioColor.value,
            radius = RadioRadius.toPx() - strokeWidth / 2,
            style = Stroke(strokeWidth)
        )
        // Skips the fill once the deselect animation has reached zero.
        if (dotRadius.value > 0.dp) {
            // At full size the dot is drawn at 11dp - 1dp = 10dp, leaving a 3dp gap to the ring's
            // inner edge at 13dp.
            drawCircle(
                color = radioColor.value,
                radius = (dotRadius.value).toPx() - strokeWidth / 2,
                style = Fill
            )
        }
    }
}

/**
 * Rendered once per provider value; the no-op onClick keeps the clickable path with its minimum
 * size.
 */
@Preview(showBackground = true)
@Composable
fun RadioButtonPreview(
    @PreviewParameter(RadioButtonPreviewDataProvider::class) data: RadioButtonPreviewData
) {
    GLUiTheme {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Element.Text.Title4("selected=${data.selected}, enabled=${data.enabled}")
            Element.RadioButton(
                selected = data.selected,
                onClick = {},
                modifier = Modifier.padding(horizontal = GLUiTheme.spacing.md),
                enabled = data.enabled,
            )
        }
    }
}

@Composable
private fun glUiRadioButtonColors(): RadioButtonColors {
    // Selected buttons use primary; unselected and disabled buttons share line, so a disabled
    // button shows selection only by its dot.
    val primary = GLUiTheme.colors.primary
    val line = GLUiTheme.colors.line
    return RadioButtonDefaults.colors(
        selectedColor = primary,
        unselectedColor = line,
        disabledColor = line,
    )
}
