package me.greenlight.movemoney.v2.selectaccount

/**
 * The button styles a section's header or footer button can name in its `style` field.
 */
enum class ButtonStyle(val value: String) {
    TertiaryFull("TERTIARY_FULL"),
    TextFull("TEXT_FULL"),
}
