package me.greenlight.sdui.component.standard.containers

/**
 * Which way a list was last scrolled.
 */
enum class ScrollDirection {
    UP,
    DOWN,
}
