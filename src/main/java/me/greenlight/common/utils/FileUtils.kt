/*
 * Helpers for reading a stream into text, writing a string to a file, deleting files and building
 * timestamped file paths. readFile, writeFile and deleteFile catch exceptions and report failure
 * as null or false instead of throwing. createFile only builds a path and does not create the file
 * on disk.
 */
package me.greenlight.common.utils

import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@ExcludeFromGeneratedCoverageReport
object FileUtils {
    /**
     * Uses the platform default charset; every line gets "\n" appended, so non-empty output always
     * ends with a newline. Closing the reader also closes inStream.
     */
    fun convertStreamToString(inStream: InputStream): String {
        val reader = BufferedReader(InputStreamReader(inStream))
        val sb = StringBuilder()
        var line = reader.readLine()
        while (line != null) {
            sb.append(line)
            sb.append("\n")
            line = reader.readLine()
        }
        reader.close()
        return sb.toString()
    }

    /**
     * Throws only when the directory is missing and cannot be created; two calls in the same
     * second with the same extension return the same path.
     */
    fun createFile(rootDir: File, extension: String): File {
        if (!rootDir.exists() && !rootDir.mkdirs()) throw RuntimeException("Failed creating file in directory: $rootDir")

        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())

        return File(rootDir, "Greenlight_$timeStamp$extension")
    }

    fun deleteFile(folder: File, fileName: String): Boolean {
        return try {
            val file = File(folder, fileName)
            file.delete()
        } catch (e: Exception) {
            false
        }
    }

    fun File.isEmptyFile(): Boolean {
        return this.length() == 0L
    }

    fun readFile(folder: File, fileName: String): String? {
        return try {
            val file = File(folder, fileName)
            val fileInputStream = FileInputStream(file)
            val value = fileInputStream.use { convertStreamToString(it) }

            value
        } catch (e: Exception) {
            null
        }
    }

    /**
     * A failed mkdirs is not checked here and surfaces when the stream opens, giving false; an
     * existing file is overwritten with the UTF-8 bytes of data.
     */
    fun writeFile(folder: File, fileName: String, data: String): Boolean {
        return try {
            folder.mkdirs()

            val file = File(folder, fileName)
            val fileOutputStream = FileOutputStream(file)
            fileOutputStream.use { it.write(data.toByteArray()) }

            true
        } catch (e: Exception) {
            false
        }
    }
}
