package me.greenlight.common.view

/**
 * Lays digits into a mask: each '#' of [mask] takes the next digit of the input, every other mask
 * character is copied as is. Any non-digit in the input is dropped, and digits beyond the mask's
 * '#' slots are ignored. Without [fillMode] the result ends at the last digit placed; with it the
 * unfilled rest is taken from [template] (same length as the mask, e.g. "(   )    -    ").
 */
class DigitMaskFormatter @JvmOverloads constructor(
    private val mask: String,
    private val template: String,
    private val fillMode: Boolean = false,
) {
    /**
     * Where the cursor belongs in the last formatted text: right after its last digit, or 0 when
     * it has none.
     */
    var rememberedPosition: Int = 0
        private set

    fun format(input: CharSequence?): String {
        val digits = input?.filter { it.isDigit() } ?: ""
        val result = StringBuilder()
        var next = 0
        rememberedPosition = 0
        for (slot in mask) {
            if (next >= digits.length) break
            if (slot == '#') {
                result.append(digits[next++])
                rememberedPosition = result.length
            } else {
                result.append(slot)
            }
        }
        if (fillMode && result.length < template.length) {
            result.append(template, result.length, template.length)
        }
        return result.toString()
    }

    /**
     * True when [text] holds a digit for every '#' of the mask.
     */
    fun isCompleted(text: String?): Boolean =
        (text?.count { it.isDigit() } ?: 0) >= mask.count { it == '#' }
}
