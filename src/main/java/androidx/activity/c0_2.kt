/*
 * Singleton case of b0_2 that carries no fields, unlike d0_2.
 */
package androidx.activity

object c0_2 : b0_2()
