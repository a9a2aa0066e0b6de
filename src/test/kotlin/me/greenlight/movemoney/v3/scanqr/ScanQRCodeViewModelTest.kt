/*
 * Checks that the scan-QR view model shows NetworkError when its first load throws, and shows the
 * loaded texts after refresh. A proxy serves only fetchScanQrInfo and takes its answer from a
 * lambda. The test switches the outcome by flipping online between the two loads.
 */
package me.greenlight.movemoney.v3.scanqr

import androidx.lifecycle.SavedStateHandle
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import me.greenlight.common.utils.GLLog
import me.greenlight.movemoney.data.MoveMoneyApi
import me.greenlight.platform.foundation.log.Logger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** C12: the QR pay screen loads its texts through the money movement API; a failed load shows the network error and refresh loads again. */
@RunWith(RobolectricTestRunner::class)
class ScanQRCodeViewModelTest {

    private val response = ScanQRCodeDTO.ScanQRCodeResponse(
        title = "Pay with QR",
        url = "qr-payload",
        cta = "Share",
        ctaDisclaimer = "Valid for one payment",
    )

    /** A MoveMoneyApi that serves only fetchScanQrInfo, from [answer]. */
    private fun api(answer: () -> ScanQRCodeDTO.ScanQRCodeResponse): MoveMoneyApi =
        Proxy.newProxyInstance(MoveMoneyApi::class.java.classLoader, arrayOf(MoveMoneyApi::class.java)) { _, method, _ ->
            check(method.name == "fetchScanQrInfo") { "not served: ${method.name}" }
            // The lambda runs on each call, so each load sees the current value of online.
            answer()
        } as MoveMoneyApi

    @Test
    fun failedLoadShowsNetworkErrorAndRefreshShowsData() {
        GLLog.initialize(object : Logger {
            override fun log(log: me.greenlight.platform.foundation.log.Log) = Unit
        })
        var online = false
        val repository = ScanQRCodeRepository(
            api { if (online) response else throw IOException("offline") },
            Dispatchers.Unconfined,
        )

        val viewModel = ScanQRCodeViewModel(repository, SavedStateHandle())
        // State is read right after construction with no looper idling, so the first load is
        // expected to have finished by then.
        assertEquals(ScanQRCodeViewModel.State.NetworkError, viewModel.state.value)

        online = true
        // refresh loads again; with online now true, the answer maps into Data in the order title,
        // url, cta, disclaimer.
        viewModel.refresh()
        assertEquals(
            ScanQRCodeViewModel.State.Data("Pay with QR", "qr-payload", "Share", "Valid for one payment"),
            viewModel.state.value,
        )
    }
}
