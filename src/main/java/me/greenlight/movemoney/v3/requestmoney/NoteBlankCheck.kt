/*
 * Predicate that is true when the string is empty or whitespace only.
 */
package me.greenlight.movemoney.v3.requestmoney

import kotlin.jvm.internal.Lambda

private object NoteBlankCheck : Lambda<Boolean>(1),
  Function1<String, Boolean> {
  override fun invoke(p1: String): Boolean =
    p1.isBlank()
}
