/*
 * Enumerates eight card styles; each has a same-named optional shape in GreenlightSDKCardShapes.
 */
package me.greenlight.partner.theming

import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport(reason = "data")
public enum class CardType {
    Elevated,
    Flat,
    Secondary,
    Outlined,
    Accent,
    Warning,
    Negative,
    Positive,
}
