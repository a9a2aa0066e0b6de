/*
 * Represents a UI event that carries a message either as literal text or as a string resource id,
 * in Info, Warning and Error variants; message() resolves the text inside composition. Equality
 * and hashing cover the text, the resource id and the inherited event id.
 */
package me.greenlight.ui.event

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.platform.LocalContext

/**
 * A [UiEvent] that displays a user-facing message.
 */
@Immutable
sealed class ShowMessage private constructor(private val message: String?, private val resId: Int?) : UiEvent() {

    /**
     * Requires either a [message] or a [resId] but not both.
     */
    class Info private constructor(message: String?, resId: Int?) : ShowMessage(message, resId) {
        constructor(message: String) : this(message, null)
        /**
         * A null id leaves both fields empty, so message() then throws.
         */
        constructor(@StringRes resId: Int?) : this(null, resId)
    }

    /**
     * Requires either a [message] or a [resId] but not both.
     */
    class Warning private constructor(@StringRes resId: Int? = null, message: String? = null) :
        ShowMessage(message = message, resId = resId) {
        /**
         * The private constructor takes resId first, so the text goes in the second slot.
         */
        constructor(message: String) : this(null, message)
        constructor(@StringRes resId: Int?) : this(resId, null)
    }

    /**
     * Requires either a [message] or a [resId] but not both.
     */
    class Error private constructor(@StringRes resId: Int? = null, message: String? = null) :
        ShowMessage(message = message, resId = resId) {
        constructor(message: String) : this(null, message)
        constructor(@StringRes resId: Int?) : this(resId, null)
    }

    /**
     * Literal text wins; otherwise the resource is looked up through the Context of the current
     * composition.
     */
    @Composable
    fun message(): String = message ?: resId?.let { LocalContext.current.resources.getString(it) }
        ?: throw IllegalStateException("Invalid state, neither message nor resId was provided")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so an Info and an Error with the same text are unequal.
        if (javaClass != other?.javaClass) return false

        other as ShowMessage

        if (message != other.message) return false
        if (resId != other.resId) return false
        // Events with identical text but different ids stay distinct.
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0
        result = 31 * result + (resId ?: 0)
        result = 31 * result + id.hashCode()
        return result
    }

    /**
     * Prints only the non-null parts, e.g. Info("Hi") gives ShowMessage(message=Hi).
     */
    override fun toString(): String {
        val message = message?.let { "message=$it" }.orEmpty()
        val resId = resId?.let { "resId=$it" }.orEmpty()

        return "ShowMessage($message$resId)"
    }
}
