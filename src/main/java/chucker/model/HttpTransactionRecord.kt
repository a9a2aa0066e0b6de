/*
 * Mutable summary row for one recorded HTTP call that turns its raw fields into display text and a
 * status. It borrows formatting helpers from Chucker's internal classes, which the file-level
 * suppression lets it reach.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package chucker.model

import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.chuckerteam.chucker.internal.support.FormatUtils
import com.chuckerteam.chucker.internal.support.FormattedUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class HttpTransactionRecord (
  var id: Long,
  var requestDate: Long?,
  var tookMs: Long?,
  var protocol: String?,
  var method: String?,
  var host: String?,
  var path: String?,
  var scheme: String?,
  var responseCode: Int?,
  var requestPayloadSize: Long?,
  var responsePayloadSize: Long?,
  var error: String?
) {
  fun formatBytes(bytes: Long): String = FormatUtils.formatByteCount(bytes, true)

  fun formatTookMs(): String? {
    return tookMs?.let { "$it ms" }
  }

  /**
   * Prefixes a fixed scheme and host so the bare path parses as a URL; a null or unparseable path
   * yields an empty string.
   */
  fun getEncodedPath(encode: Boolean) = path?.let {
    "https://www.example.com$it".toHttpUrlOrNull()?.let { httpUrl -> FormattedUrl.fromHttpUrl(httpUrl, encode).pathWithQuery }
  } ?: ""

  fun getTotalPayloadSize(): String {
    return formatBytes((requestPayloadSize ?: 0L) + (responsePayloadSize ?: 0L))
  }


  /**
   * An error wins over any response code; with neither set, the call is still in flight.
   */
  fun getStatus(): HttpTransaction.Status {
    return if (error != null) {
      HttpTransaction.Status.Failed
    } else if (responseCode == null) {
      HttpTransaction.Status.Requested
    } else {
      HttpTransaction.Status.Complete
    }
  }

  fun isHttps(): Boolean {
    return scheme.equals("https", ignoreCase = true)
  }

}
