package androidx.activity

/** Sealed base of [c0_2], which holds nothing, and [d0_2], which holds three reflected fields. */
sealed class b0_2
