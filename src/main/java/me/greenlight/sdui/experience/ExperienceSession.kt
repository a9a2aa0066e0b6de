package me.greenlight.sdui.experience

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisallowComposableCalls
import androidx.compose.runtime.Stable
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.saveable.Saver
import androidx.core.os.bundleOf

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
        private const val KEY_SESSION_ID = "sessionId"
        private const val KEY_VALUES = "values"

        /**
         * Saves the session id and, in a Bundle of their own, the values remembered with
         * [rememberSaveable].
         */
        @Suppress("DEPRECATION")
        val saver: Saver<ExperienceSession, Bundle> = Saver(
            save = {
                bundleOf(
                    KEY_SESSION_ID to it.sessionId,
                    KEY_VALUES to bundleOf(*it.saveableValues.toList().toTypedArray()),
                )
            },
            restore = { bundle ->
                val values = bundle.getBundle(KEY_VALUES) ?: Bundle()
                ExperienceSession(
                    sessionId = bundle.getString(KEY_SESSION_ID).orEmpty(),
                    saveableValues = HashMap(values.keySet().associateWith { values.get(it)!! }),
                )
            },
        )
    }
}
