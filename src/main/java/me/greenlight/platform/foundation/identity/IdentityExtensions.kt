/*
 * Checks which Identity subtype, Parent, Child or Approver, a value is.
 */
package me.greenlight.platform.foundation.identity

fun Identity.isParent() = this is Parent

fun Identity.isChild() = this is Child

fun Identity.isApprover() = this is Approver
