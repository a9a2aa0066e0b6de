/*
 * Pairs a downloaded file's URI with its ETag.
 */
package me.greenlight.platform.core.data.networking.s3

import android.net.Uri

data class DownloadFileResult(
  val uri: Uri?,
  val etag: String?
) {
  companion object {
    /**
     * Strips a leading W/, so W/"abc" becomes "abc"; a null or unprefixed ETag passes through
     * unchanged.
     */
    fun create(uri: Uri?, etag: String?): DownloadFileResult {
      return DownloadFileResult(
        uri = uri,
        etag = etag?.takeIf { it.startsWith("W/") }?.substring(2) ?: etag
      )
    }
  }
}
