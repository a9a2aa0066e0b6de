/*
 * Updates answer rows in place by swapping items for modified copies.
 */
package me.greenlight.learn.ui.extensions

import me.greenlight.learn.ui.model.AnswerData

/**
 * Looks up the answer by equality, so it must still be in the list unchanged.
 */
fun MutableList<AnswerData>.highlightAnswer(answer: AnswerData, isCorrect: Boolean) {
    val newAnswer = answer.copy(isCorrect = isCorrect, isIncorrect = !isCorrect)
    set(indexOf(answer), newAnswer)
}

/**
 * Clears every selection, then marks the matching answerId; with no match, nothing stays selected.
 */
fun MutableList<AnswerData>.selectAnswer(newSelectedAnswerId: String) {
    forEachIndexed { index, oldAnswer ->
        set(index, oldAnswer.copy(isSelected = false))

        if (oldAnswer.answerId == newSelectedAnswerId) {
            set(index, get(index).copy(isSelected = true))
        }
    }
}
