/*
 * Uploads a picture as a JPEG by HTTP PUT. upload first decodes the image from the descriptor,
 * reads its EXIF orientation, turns the bitmap upright and re-encodes it at quality 60 into
 * memory, all before any network work. It then enqueues an OkHttp PUT of those bytes and suspends
 * until the callback resumes the coroutine with success or an IOException. Cancelling the
 * coroutine cancels the underlying call.
 */
package me.greenlight.movemoney.ui.picture

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import java.io.ByteArrayOutputStream
import java.io.FileDescriptor
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * The default client allows five minutes each to read and write and 30 seconds to connect, which
 * leaves room for slow uploads.
 */
class ImageUploader(
    private val okHttpClient: OkHttpClient =
        OkHttpClient.Builder().readTimeout(
            5,
            TimeUnit.MINUTES,
        ).writeTimeout(5, TimeUnit.MINUTES).connectTimeout(30, TimeUnit.SECONDS).build(),
) {
    /**
     * Returns a rotated copy of source, or source itself when rotation is 0 or the copy cannot be
     * made.
     */
    private fun rotate(
        source: Bitmap,
        rotation: Int,
    ): Bitmap {
        if (rotation == 0) return source
        return try {
            val matrix = Matrix()
            matrix.postRotate(rotation.toFloat())
            // Filtering is on, so rotated pixels are smoothed; for 90 or 270 the new bitmap has
            // swapped sides, for example 4000x3000 becomes 3000x4000.
            Bitmap.createBitmap(
                source,
                0,
                0,
                source.width,
                source.height,
                matrix,
                true,
            )
        } catch (e: Exception) {
            // Any exception while building the copy falls back to the unrotated source.
            source
        }
    }

    /**
     * Maps an EXIF orientation code to clockwise degrees and applies it; every other code,
     * including the mirrored ones, leaves the bitmap as decoded.
     */
    private fun rotateIfNeeded(
        bitmap: Bitmap,
        orientation: Int,
    ): Bitmap {
        // EXIF orientation values: 3 = rotated 180, 6 = rotated 90, 8 = rotated 270
        val rotation =
            when (orientation) {
                6 -> 90
                3 -> 180
                8 -> 270
                else -> 0
            }

        return try {
            rotate(bitmap, rotation)
        } catch (exception: Exception) {
            bitmap
        }
    }

    /**
     * The whole JPEG is built in memory as a byte array rather than streamed.
     */
    private fun toRequestBody(fileDescriptor: FileDescriptor): RequestBody =
        ByteArrayOutputStream().use {
            // Decodes at full resolution with no downsampling.
            val bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor)
            // A missing Orientation tag defaults to 1 (normal), which maps to no rotation.
            val orientation = ExifInterface(fileDescriptor).getAttributeInt("Orientation", 1)
            // Quality 60 trades detail for a smaller upload; the output goes into the stream that
            // use closes when the block ends.
            rotateIfNeeded(bitmap, orientation).compress(Bitmap.CompressFormat.JPEG, 60, it)

            // Bytes are copied out before the stream closes, and the body is labelled image/jpeg.
            it.toByteArray().toRequestBody(IMAGE_CONTENT_TYPE.toMediaType())
        }

    /**
     * Returns once the server answers with a success status; it throws IOException on network
     * failure or any other status.
     */
    suspend fun upload(
        fileDescriptor: FileDescriptor,
        url: String,
    ) {
        // Encoding runs before suspending, on whatever dispatcher called upload.
        val body = toRequestBody(fileDescriptor)

        return suspendCancellableCoroutine { cont ->
            val call =
                okHttpClient.newCall(
                    Request.Builder()
                        .url(url)
                        .addHeader("Content-Type", IMAGE_CONTENT_TYPE)
                        .addHeader("Cache-Control", "private,max-age=0")
                        .addHeader("Connection", "close")
                        .put(body)
                        .build(),
                )

            call.enqueue(
                object : Callback {
                    override fun onResponse(
                        call: Call,
                        response: Response,
                    ) {
                        // Any response that is not successful becomes an IOException with the body text, or
                        // a fixed message when there is no body.
                        if (response.isSuccessful) {
                            // The successful body is never read, so closing the response releases
                            // its connection.
                            response.close()
                            cont.resume(Unit)
                        } else {
                            // string() consumes the body for the message; an empty error body
                            // gives an empty message, and the fixed text is used only when body is
                            // null.
                            cont.resumeWithException(
                                IOException(response.body?.string() ?: "Unknown error during image upload"),
                            )
                        }
                    }

                    override fun onFailure(
                        call: Call,
                        e: IOException,
                    ) {
                        // A cancelled call reports its cancel through onFailure; returning here
                        // skips resuming a continuation that is already cancelled.
                        if (cont.isCancelled) return
                        cont.resumeWithException(e)
                    }
                },
            )

            // If the coroutine is cancelled while waiting, the in-flight call is cancelled too.
            cont.invokeOnCancellation {
                try {
                    // Anything cancel throws is swallowed, so the cancellation handler itself
                    // never throws.
                    call.cancel()
                } catch (_: Throwable) {
                }
            }
        }
    }

    companion object {
        private const val IMAGE_CONTENT_TYPE = "image/jpeg"
    }
}
