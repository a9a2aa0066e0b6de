/*
 * Fetches the QR info from MoveMoneyApi on the IO dispatcher by default, and wraps any exception
 * the call throws in a failed Result instead of letting it propagate.
 */
package me.greenlight.movemoney.v3.scanqr

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.greenlight.movemoney.data.MoveMoneyApi

class ScanQRCodeRepository(
    private val api: MoveMoneyApi,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    suspend fun getScanQRCodeData(): Result<ScanQRCodeDTO.ScanQRCodeResponse> {
        return withContext(ioDispatcher) {
            runCatching {
                api.fetchScanQrInfo()
            }
        }
    }
}
