/*
 * Downloads a PDF through FileDownloader and renders each page into a bitmap that fits the given
 * display size. download sanitizes the name and awaits the download on the IO dispatcher.
 * Rendering then runs on the caller's coroutine context: the file opens read-only and each page is
 * closed before the next one opens.
 */
package me.greenlight.common.utils

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.Size
import androidx.annotation.VisibleForTesting
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport
import java.io.File
import javax.inject.Inject

@ExcludeFromGeneratedCoverageReport
class PdfManager @Inject constructor(private val fileDownloader: FileDownloader) {

    companion object {
        private const val DEFAULT_FILE_NAME = "green_light_export.pdf"
        private const val PDF_EXTENSION_TYPE = ".pdf"
    }

    /**
     * PdfRenderer allows one open page at a time, so the page is closed in finally even when
     * rendering throws.
     */
    private fun createCloseablePage(
        renderer: PdfRenderer,
        currentPageIndex: Int,
        function: (PdfRenderer.Page) -> Unit
    ) {
        val page = renderer.openPage(currentPageIndex)
        try {
            function(page)
        } finally {
            page.close()
        }
    }

    /**
     * If the constructor throws, no renderer owns the descriptor, so it is closed here; otherwise
     * closing the renderer releases it.
     */
    private fun createCloseablePdfRenderer(pdf: File, function: (PdfRenderer) -> Unit) {
        val descriptor = ParcelFileDescriptor.open(pdf, ParcelFileDescriptor.MODE_READ_ONLY)
        val renderer = try {
            PdfRenderer(descriptor)
        } catch (e: Exception) {
            descriptor.close()
            throw e
        }
        try {
            function(renderer)
        } finally {
            renderer.close()
        }
    }

    /**
     * Takes the smaller ratio so the page fits both bounds with its aspect kept: a 500x1000 page
     * on 1000x1000 gives ratios 2.0 and 1.0, so the bitmap is 500x1000.
     */
    @VisibleForTesting
    fun createScaledBitmap(pdfPageWidth: Int, pdfPageHeight: Int, displaySize: Size): Bitmap {
        val ratioWidth = displaySize.width / pdfPageWidth.toFloat()
        val ratioHeight = displaySize.height / pdfPageHeight.toFloat()
        val ratio = minOf(ratioWidth, ratioHeight)
        return Bitmap.createBitmap(
            (pdfPageWidth * ratio).toInt(),
            (pdfPageHeight * ratio).toInt(),
            Bitmap.Config.ARGB_8888
        )
    }

    private fun renderPdfAsBitmap(pdf: File, displaySize: Size): List<Bitmap> {
        val output = mutableListOf<Bitmap>()
        createCloseablePdfRenderer(pdf) { renderer ->
            for (i in 0 until renderer.pageCount) {
                createCloseablePage(renderer, i) { page ->
                    createScaledBitmap(page.width, page.height, displaySize).let {
                        page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        output.add(it)
                    }
                }
            }
        }
        return output
    }

    /**
     * Empty names get the default; otherwise spaces become underscores and ".pdf" is appended, so
     * "my report" becomes "my_report.pdf".
     */
    private fun sanitizeFileName(fileName: String): String {
        return if (fileName.isEmpty()) {
            DEFAULT_FILE_NAME
        } else {
            "${fileName.replace(" ", "_")}$PDF_EXTENSION_TYPE"
        }
    }

    /**
     * All page bitmaps are held in memory together; download and rendering errors propagate.
     */
    suspend fun download(
        pdfUrl: String,
        pdfCacheDir: File,
        displaySize: Size,
        fileName: String
    ): Pdf {
        val downloadedFile = fileDownloader.downloadFile(
            pdfUrl,
            pdfCacheDir,
            sanitizeFileName(fileName)
        )
        return Pdf(downloadedFile, renderPdfAsBitmap(downloadedFile, displaySize))
    }
}
