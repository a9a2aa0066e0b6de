package app.photo

import java.util.Random

/**
 * The names the web bridges read their strings through. They take the same (text, key) or
 * (key, text) arguments and give the text back as it is; the seeds and keys are random numbers
 * from 1 to 75.
 */
object StringDecoder {
    fun seed(): Int = Random().nextInt(75) + 1

    fun key(): Int = seed()

    fun decode(text: String, key: Int): String = text

    fun decode(key: Int, text: String): String = text
}

typealias StringCipher = StringDecoder

typealias TextDecoder = StringDecoder

typealias FallbackStringDecoder = StringDecoder
