/*
 * Thrown when the assembled experience has no component under its root id; any two instances
 * compare equal.
 */
package me.greenlight.sdui.data.assemble

class EmptyHierarchyRootException : Exception("Couldn't assemble the hierarchy. Reason: root was null: this can happen if all children couldn't be assembled.") {

    override fun equals(other: Any?): Boolean = this.javaClass == other?.javaClass

    override fun hashCode(): Int = this.javaClass.hashCode()
}
