package me.greenlight.platform.core.data.user

/**
 * True only for the child role; a missing role is not a child.
 */
fun Role?.isChild(): Boolean = this == Role.CHILD

/**
 * True only for the parent role.
 */
fun Role?.isParent(): Boolean = this == Role.PARENT
