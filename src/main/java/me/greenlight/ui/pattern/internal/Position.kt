package me.greenlight.ui.pattern.internal

/**
 * Which side of a pattern its image sits on.
 */
enum class Position {
    Start,
    End,
}
