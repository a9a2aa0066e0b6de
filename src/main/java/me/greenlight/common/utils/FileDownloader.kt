/*
 * Downloads a URL's response body into a named file, either as a suspend function on the IO
 * dispatcher or as an RxJava Single. Both paths open a connection and buffer its input stream.
 * They copy it in chunks through readData into a FileOutputStream at directory plus name, then
 * flush and close both streams through closeAll and return the destination file. An existing file
 * with that name is overwritten.
 */
package me.greenlight.common.utils

import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.greenlight.platform.arch.SchedulersProvider
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.URL
import javax.inject.Inject

@ExcludeFromGeneratedCoverageReport
class FileDownloader @Inject constructor(private val schedulersProvider: SchedulersProvider) {

    /**
     * Flushes before closing so buffered bytes reach the file; the enclosing use blocks close both
     * streams again when they exit.
     */
    fun closeAll(inputStream: InputStream, outputStream: OutputStream) {
        outputStream.flush()
        outputStream.close()
        inputStream.close()
    }

    /**
     * Loops until read returns -1 at end of stream, writing only the count read, so a final
     * partial read of 300 bytes writes exactly 300; neither stream is closed here.
     */
    fun readData(inputStream: InputStream, outputStream: OutputStream) {
        val data = ByteArray(1024)
        var count: Int

        do {
            count = inputStream.read(data)
            if (count != -1) {
                outputStream.write(data, 0, count)
            }
        } while (count != -1)
    }

    /**
     * Connection and IO exceptions propagate to the caller of this suspend function.
     */
    suspend fun downloadFile(fileUrl: String, fileDirectory: File, fileName: String): File =
        withContext(Dispatchers.IO) {
            val url = URL(fileUrl)
            val connection = url.openConnection()
            connection.connect()

            val inputStream = BufferedInputStream(connection.getInputStream())
            inputStream.use {
                val dest = File(fileDirectory, fileName)
                val outputStream = FileOutputStream(dest)
                outputStream.use {
                    readData(inputStream, outputStream)
                    closeAll(inputStream, outputStream)
                }
                dest
            }
        }

    /**
     * Same steps as downloadFile, wrapped in Single with schedulersProvider.io() and main(). Without
     * fileName every call writes the same temp.pdf.
     */
    fun downloadFileFromUrl(fileUrl: String, fileCacheDir: File, fileName: String = "temp.pdf"): Single<File> {
        // fromCallable defers the download until subscription and turns any thrown exception into
        // the Single's error.
        return Single.fromCallable {
            val url = URL(fileUrl)
            val connection = url.openConnection()
            connection.connect()

            val inputStream = BufferedInputStream(connection.getInputStream())
            inputStream.use {
                val dest = File(fileCacheDir, fileName)
                val outputStream = FileOutputStream(dest)
                outputStream.use {
                    readData(inputStream, outputStream)
                    closeAll(inputStream, outputStream)
                }
                dest
            }
        }
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.main())
    }
}
