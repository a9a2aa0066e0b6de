/*
 * Uploads local files to pre-signed S3 URLs with HTTP PUT and downloads from them with GET,
 * wrapping each blocking OkHttp call in an RxJava Completable or Single. Image and text uploads
 * each build a RequestBody eagerly, then hand it to one shared routine that adds headers and
 * performs the PUT when subscribed. Each request gets a fresh client from httpClient, and the HTTP
 * call runs synchronously on whichever thread subscribes.
 */
package me.greenlight.platform.core.data.networking.s3

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import io.reactivex.Completable
import io.reactivex.Single

import logging.Logger2

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

import okio.buffer
import okio.sink

object RxS3 {

  /**
   * The strings are sent as Content-Type headers, while their MediaType forms label the request
   * bodies.
   */
  val CONTENT_TYPE_JPEG = "image/jpeg"
  val CONTENT_TYPE_TEXT = "text/plain"

  val MEDIA_TYPE_JPEG: MediaType = (CONTENT_TYPE_JPEG).toMediaType()
  val MEDIA_TYPE_TEXT: MediaType = (CONTENT_TYPE_TEXT).toMediaType()

  fun uploadImageToS3(
    file: File,
    signedUrl: String
  ): Completable {
    return try {
      // The image is decoded and compressed now, at call time, so failures become an errored
      // Completable instead of a thrown exception.
      uploadRequestToS3(signedUrl, imageFile(file), CONTENT_TYPE_JPEG)
    } catch (e: Exception) {
      return Completable.error(e)
    }
  }

  fun uploadTextToS3(
    file: File,
    signedUrl: String
  ): Completable {
    return try {
      uploadRequestToS3(signedUrl, textFile(file), CONTENT_TYPE_TEXT)
    } catch (e: Exception) {
      return Completable.error(e)
    }
  }

  fun downloadFile(
    signedUrl: String,
    outputFile: File
  ): Single<DownloadFileResult> {
    // The block runs again for every subscription, so each subscriber makes its own request and
    // rewrites outputFile.
    return Single.create { emitter ->
      val request = Request.Builder()
        .url(signedUrl)
        .get()
        .build()
      try {
        // use closes the response and frees its connection on every path.
        httpClient().newCall(request).execute().use { response ->
          if (response.isSuccessful) {
            try {
              outputFile.sink().buffer().use { sink ->
                sink.writeAll(response.body!!.source())
                sink.flush()
                sink.close()
                Logger2.tagged(TAG).info("Download from S3 success ${outputFile.path}")
                // Each disposed check keeps a subscriber that has already cancelled from being
                // signalled.
                if (!emitter.isDisposed) {
                  // The raw ETag header goes through DownloadFileResult.create, which drops a W/
                  // prefix.
                  emitter.onSuccess(DownloadFileResult.create(Uri.fromFile(outputFile), response.header("ETag")))
                }
              }
            } catch (e: IOException) {
              if (!emitter.isDisposed) {
                emitter.onError(e)
              }
            }
          } else {
            if (!emitter.isDisposed) {
              // Any status outside 200 to 299 ends here, with an error that does not carry the
              // status code.
              emitter.onError(Exception("Unable to download file from S3"))
            }
          }
        }
      } catch (e: IOException) {
        // Connection failures and timeouts thrown by execute arrive here as IOException.
        if (!emitter.isDisposed) {
          emitter.onError(e)
        }
      }
    }
  }

  /**
   * A new client per call means requests share no connection pool; connecting may take 30 seconds,
   * reads and writes 5 minutes each.
   */
  fun httpClient(): OkHttpClient {
    return OkHttpClient.Builder()
      .connectTimeout(30, TimeUnit.SECONDS)
      .readTimeout(5, TimeUnit.MINUTES)
      .writeTimeout(5, TimeUnit.MINUTES)
      .build()
  }

  @Throws(Exception::class)
  private fun imageFile(file: File): RequestBody {
    return ByteArrayOutputStream().let {
      // decodeFile yields null for unreadable or non-image files, and the resulting exception
      // reaches the callers' catch. The JPEG is compressed at quality 60 of 100 and held wholly in
      // memory.
      BitmapFactory.decodeFile(file.absolutePath).compress(Bitmap.CompressFormat.JPEG, 60, it)
      val fileBytes = it.toByteArray()
      it.close()
      RequestBody.create(MEDIA_TYPE_JPEG, fileBytes)
    }
  }

  @Throws(Exception::class)
  private fun textFile(file: File): RequestBody {
    // The file is read from disk only when the request body is written, not here.
    return RequestBody.create(MEDIA_TYPE_TEXT, file)
  }

  private fun uploadRequestToS3(
    signedUrl: String,
    requestBody: RequestBody,
    contentType: String
  ): Completable {
    // On subscription performs the PUT; every exception is logged and emitted as onError.
    return Completable.create { emitter ->
      try {
          // Connection: close asks that the socket not be kept open after this request.
          val request = Request.Builder()
            .url(signedUrl)
            .addHeader("Content-Type", contentType)
            .addHeader("Cache-Control", "private,max-age=0")
            .addHeader("Connection", "close")
            .put(requestBody)
            .build()
          httpClient().newCall(request).execute().use { response ->
            if (response.isSuccessful) {
              // The query of a signed URL carries its signature, so only the part before it is logged
              Logger2.tagged(TAG).info("Upload to S3 success to: ${signedUrl.substringBefore('?')}")
              if (!emitter.isDisposed) {
                emitter.onComplete()
              }
            } else {
              Logger2.tagged(TAG).error(Exception("Unable to upload file to s3"))
              if (!emitter.isDisposed) {
                emitter.onError(Exception("Unable to upload file to s3"))
              }
            }
          }
      } catch (e: Exception) {
        Logger2.tagged(TAG).error(e)
        if (!emitter.isDisposed) {
          emitter.onError(e)
        }
      }
    }
  }

  /**
   * Log tag, the simple class name.
   */
  val TAG: String = RxS3::class.java.simpleName
}
