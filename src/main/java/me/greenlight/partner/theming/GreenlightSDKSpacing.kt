package me.greenlight.partner.theming

import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

/**
 * Spacings
 * @property xxs Extra extra small
 * @property xs Extra small
 * @property sm Small
 * @property md Medium
 * @property lg Large
 * @property xl Extra Large
 * @property xxl Extra extra large
 *
 */
@ExcludeFromGeneratedCoverageReport
public data class GreenlightSDKSpacing(
    val xxs: Int,
    val xs: Int,
    val sm: Int,
    val md: Int,
    val lg: Int,
    val xl: Int,
    val xxl: Int,
)
