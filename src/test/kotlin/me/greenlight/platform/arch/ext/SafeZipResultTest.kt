package me.greenlight.platform.arch.ext

import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * safeZip never fails: both values give Success, a failing source gives an Error that keeps the
 * other source's value, the failure suppressed in the other side's placeholder. It runs under
 * Robolectric because Kotlin's addSuppressed looks up android.os.Build on first use.
 */
@RunWith(RobolectricTestRunner::class)
class SafeZipResultTest {

    @Test
    fun aFailingSourceIsReportedAsAnErrorKeepingTheOtherValue() {
        val failure = IllegalStateException("no balance")

        val success = safeZip(Single.just("family"), Single.just(3)).blockingGet()
        val error = safeZip(Single.just("family"), Single.error<Int>(failure)).blockingGet()

        assertEquals(SafeZipResult.Success("family", 3), success)
        error as SafeZipResult.Error
        assertEquals("family", error.source1Result)
        assertEquals(null, error.source2Result)
        // source1 succeeded, so its placeholder leads and the real failure is suppressed in it.
        assertSame(failure, error.throwable.suppressed.single())
    }
}
