package me.greenlight.sdui.experience

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisallowComposableCalls
import androidx.compose.runtime.Stable
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver

/**
 * State of one loading session of an experience (one [sessionId]). Values remembered through the
 * session outlive the composables that remembered them (a component scrolled out of a list gets
 * its value back) and are dropped with the session when a new session id comes. Values remembered
 * with [rememberSaveable] are kept by [saver], so they must be of a type a Bundle can hold.
 */
@Stable
class ExperienceSession(
    val sessionId: String,
    private val saveableValues: HashMap<String, Any> = HashMap(),
) {
    private val values: HashMap<String, Any?> = HashMap()

    /**
     * Like [androidx.compose.runtime.remember], keyed by the position in the composition and the
     * [inputs], with the value held by this session.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun <T> remember(
        vararg inputs: Any?,
        calculation: @DisallowComposableCalls () -> T,
    ): T {
        val key = sessionKey(currentCompositeKeyHash, inputs)
        return androidx.compose.runtime.remember(key) {
            if (values.containsKey(key)) {
                values[key] as T
            } else {
                calculation().also { values[key] = it }
            }
        }
    }

    /**
     * Like [remember], but the value is saved with the session.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun <T : Any> rememberSaveable(
        vararg inputs: Any?,
        calculation: @DisallowComposableCalls () -> T,
    ): T {
        val key = sessionKey(currentCompositeKeyHash, inputs)
        return androidx.compose.runtime.remember(key) {
            saveableValues[key] as T? ?: calculation().also { saveableValues[key] = it }
        }
    }

    private fun sessionKey(compositeKeyHash: Int, inputs: Array<out Any?>): String =
        "$compositeKeyHash:${inputs.contentHashCode()}"

    companion object {
        /**
         * Saves the session id and the values remembered with [rememberSaveable].
         */
        @Suppress("UNCHECKED_CAST")
        val saver: Saver<ExperienceSession, Any> = listSaver(
            save = { listOf(it.sessionId, HashMap(it.saveableValues)) },
            restore = { ExperienceSession(it[0] as String, it[1] as HashMap<String, Any>) },
        )
    }
}
