/*
 * Zips two Singles so that a failure in either source never errors the result. Each source is
 * first mapped to a (throwable, value) pair, with its error caught into the pair. The combiner
 * then turns the two pairs into a SafeZipResult Success or Error, and any error from the combiner
 * itself also becomes an Error.
 */
@file:JvmName("SafeZipResultKt")

package me.greenlight.platform.arch.ext

import io.reactivex.Single

fun <T1 : Any, T2 : Any> safeZip(
    source1: Single<out T1>,
    source2: Single<out T2>
): Single<SafeZipResult<T1, T2>> {
    return Single.zip<Pair<Throwable?, T1?>, Pair<Throwable?, T2?>, SafeZipResult<T1, T2>>(
        source1.map { Pair<Throwable?, T1?>(null, it) }.onErrorReturn { Pair(it, null) },
        source2.map { Pair<Throwable?, T2?>(null, it) }.onErrorReturn { Pair(it, null) }
    ) { result1, result2 ->
        when {
            // Neither source failed, so both values should be present; they are checked in order,
            // so a missing first value is reported before a missing second.
            result1.first == null && result2.first == null -> {
                val unpackedResult1 = result1.second
                val unpackedResult2 = result2.second
                when {
                    unpackedResult1 == null -> {
                        SafeZipResult.Error(
                            Throwable("source1 returned null")
                        )
                    }
                    unpackedResult2 == null -> {
                        SafeZipResult.Error(
                            Throwable("source2 returned null")
                        )
                    }
                    else -> SafeZipResult.Success(unpackedResult1, unpackedResult2)
                }
            }
            else -> {
                val unpackedResult1 = result1.second
                val unpackedResult2 = result2.second
                val source1Err = result1.first
                    ?: Throwable("source1Error is null, likely completed successfully.")
                val source2Err = result2.first
                    ?: Throwable("source2Error is null, likely completed successfully.")
                // When only one source failed, the placeholder throwable stands in for the other.
                // The second error is attached as suppressed to the first, and whatever values did
                // arrive are kept in the Error.
                source1Err.addSuppressed(source2Err)
                SafeZipResult.Error(source1Err, unpackedResult1, unpackedResult2)
            }
        }
    }.onErrorReturn { SafeZipResult.Error(it) }
}
