/*
 * Sealed toast action with three kinds. Each public constructor sets either a message or a
 * resource id and leaves the other null.
 */
package me.greenlight.sdui.action.internal

import java.util.UUID
import me.greenlight.sdui.data.model.SDUiAction

sealed class ShowToast(
    internal val message: String?,
    internal val resId: Int?,
) : SDUiAction {

    /**
     * Compares the runtime class, message and resId and skips the random id. Two Info toasts with
     * the same text are equal, but an Info and a Warning with that text are not.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ShowToast

        if (message != other.message) return false
        if (resId != other.resId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0
        // Example: with a null message and resId 7, the result is 31 * 0 + 7 = 7.
        result = 31 * result + (resId ?: 0)
        return result
    }

    /**
     * Prints only the field that is set, for example ShowToast(message=Hi), without the subclass
     * name.
     */
    override fun toString(): String = StringBuilder().append("ShowToast(")
        .append(message?.let { "message=$it" } ?: "")
        .append(resId?.let { "resId=$it" } ?: "")
        .append(')')
        .toString()

    class Info private constructor(message: String?, resId: Int?) : ShowToast(message, resId) {
        constructor(message: String?) : this(message, null)
        constructor(resId: Int?) : this(null, resId)

        override val id: String = UUID.randomUUID().toString()
    }

    /**
     * The private parameters come in resId-then-message order, the reverse of Info, so the
     * secondary constructors put null in the opposite slot.
     */
    class Warning private constructor(
        resId: Int? = null,
        message: String? = null,
    ) : ShowToast(message, resId) {
        constructor(message: String?) : this(null, message)
        constructor(resId: Int?) : this(resId, null)

        override val id: String = UUID.randomUUID().toString()
    }

    class Error private constructor(
        resId: Int? = null,
        message: String? = null,
    ) : ShowToast(message, resId) {
        constructor(message: String?) : this(null, message)
        constructor(resId: Int?) : this(resId, null)

        override val id: String = UUID.randomUUID().toString()
    }
}
