/*
 * Carries nullable payment fields, mapped to the non-null model.
 */
package me.greenlight.platform.core.data.credit

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import me.greenlight.platform.core.data.DtoMapper

@Parcelize
data class PaymentDTO(
    val token: String?,
    val paymentDate: String?,
    val amount: Double?,
    val status: TransactionStatus?,
    val type: PaymentType?,
): DtoMapper<Payment>(), Parcelable {

    /**
     * Delegates to the toPayment extension, which fills null fields with defaults.
     */
    override fun toModel(): Payment = toPayment()

    companion object
}
