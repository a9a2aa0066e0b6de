/*
 * Pairs a downloaded PDF file with the bitmaps rendered from its pages.
 */
package me.greenlight.common.utils

import android.graphics.Bitmap
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport
import java.io.File

@ExcludeFromGeneratedCoverageReport
data class Pdf(val file: File, val content: List<Bitmap>)
