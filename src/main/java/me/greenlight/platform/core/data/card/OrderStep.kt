package me.greenlight.platform.core.data.card

/**
 * The "step" of a card order; nothing in the app names a step, so no constant is listed.
 */
enum class OrderStep
