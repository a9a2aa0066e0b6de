/*
 * Outcome of pairing two sources: Success holds both non-null results, while Error holds a
 * throwable and either result if given.
 */
package me.greenlight.platform.arch.ext

sealed class SafeZipResult<T1, T2> {
    data class Success<T1 : Any, T2 : Any>(val source1Result: T1, val source2Result: T2) :
        SafeZipResult<T1, T2>()

    data class Error<T1, T2>(
        val throwable: Throwable,
        val source1Result: T1? = null,
        val source2Result: T2? = null,
    ) : SafeZipResult<T1, T2>()
}
