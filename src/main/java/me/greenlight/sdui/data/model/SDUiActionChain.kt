package me.greenlight.sdui.data.model

import java.util.UUID
import kotlin.time.Duration

/**
 * A set of chained actions.
 * @property head the actions followed by the chain
 * @property onFailure the optional action to execute in case any of the chained actions fail
 * @property onAnyLinkFailure the optional chain to execute in case any of the links fail
 */
class SDUiActionChain(
    internal val head: Link,
    internal val onFailure: SDUiAction? = null,
    internal val onAnyLinkFailure: Link? = null,
) : SDUiAction {
    /**
     * Each instance gets a fresh random id, including chains returned by the builder methods
     * below.
     */
    override val id: String = UUID.randomUUID().toString()

    /**
     * The link in the action chain.
     * @property action the actions to execute
     * @property onSuccess the optional chain to execute after this action
     * @property onFailure the optional chain to execute in case this action fails
     */
    class Link(
        internal val action: Any,
        internal val onSuccess: Link? = null,
        internal val onFailure: Link? = null
    ) {

        // Links are immutable. These return a new Link that replaces one branch and keeps the
        // other.
        fun onSuccess(link: Link) = Link(action, link, onFailure)
        fun onFailure(link: Link) = Link(action, onSuccess, link)

        // Wraps the action in a Link with no branches, which discards any nested chain the
        // replaced branch had.
        fun onSuccess(action: SDUiAction) = onSuccess(Link(action))
        fun onFailure(action: SDUiAction) = onFailure(Link(action))

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Exact class check, so an instance of a subclass never equals a Link.
            if (Link::class.java != other?.javaClass) return false
            other as Link
            if (action != other.action) return false
            if (onSuccess != other.onSuccess) return false
            if (onFailure != other.onFailure) return false
            return true
        }

        override fun hashCode(): Int {
            var result = action.hashCode()
            result = 31 * result + (onSuccess?.hashCode() ?: 0)
            result = 31 * result + (onFailure?.hashCode() ?: 0)
            return result
        }

        /**
         * The resolved link in the action chain.
         * @property action the actions to execute
         * @property onSuccess the optional chain to execute after this action
         * @property onFailure the optional chain to execute in case this action fails
         */
        data class Resolved(
            internal val action: SDUiAction,
            internal val onSuccess: Resolved? = null,
            internal val onFailure: Resolved? = null
        )
    }

    /**
     * Returns a new chain with a new random id, so it never equals this one.
     */
    fun onAnyLinkFailure(action: Link) = SDUiActionChain(head, onFailure, action)

    fun onAnyLinkFailure(action: SDUiAction) = onAnyLinkFailure(Link(action))

    fun onFailure(action: SDUiAction) = SDUiActionChain(head, action, onAnyLinkFailure)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SDUiActionChain) return false
        if (head != other.head) return false
        if (onFailure != other.onFailure) return false
        if (onAnyLinkFailure != other.onAnyLinkFailure) return false
        // Because ids are random per instance, two separately built chains with identical links
        // compare unequal.
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        var result = head.hashCode()
        result = 31 * result + (onFailure?.hashCode() ?: 0)
        result = 31 * result + (onAnyLinkFailure?.hashCode() ?: 0)
        result = 31 * result + id.hashCode()
        return result
    }

    /**
     * A resolved [SDUiActionChain]. Cannot be created manually, only via derivation from [SDUiActionChain].
     *
     * @property id the id of the action
     * @property head the chain of actions that will be executed
     * @property onFailure the action that will be executed in case there is a local failure
     * @property onAnyLinkFailure the chain of actions that will be executed in case any of the links could not be executed
     * @property failureTimeout timeout for failures
     */
    data class Resolved internal constructor(
        override val id: String,
        val head: Link.Resolved,
        val onFailure: SDUiAction?,
        val onAnyLinkFailure: Link.Resolved?,
        val failureTimeout: Duration
    ) : SDUiAction
}
