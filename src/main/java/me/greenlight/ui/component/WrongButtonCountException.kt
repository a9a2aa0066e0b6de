package me.greenlight.ui.component

/**
 * Thrown by the button groups when they are given another number of buttons than they lay out.
 */
class WrongButtonCountException(expected: Int, actual: Int) :
    IllegalArgumentException("Expected $expected buttons, got $actual")
