/*
 * Builds the polymorphic serializer for the sealed SubmitTransferResponse when invoked as a
 * function, and shares one instance through INSTANCE.
 */
package me.greenlight.movemoney.v3.transfer

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

private class TransferMoneyDTOSubmitTransferResponseCompanion1 : () -> KSerializer<TransferMoneyDTO.SubmitTransferResponse> {
    @OptIn(InternalSerializationApi::class)
    override fun invoke(): KSerializer<TransferMoneyDTO.SubmitTransferResponse> {
        // The subclass and serializer arrays are matched by position. Only Success is registered,
        // so only that subtype can be encoded or decoded, and a new subtype must be added to both
        // arrays at the same index.
        return SealedClassSerializer(
            "me.greenlight.movemoney.v3.transfer.TransferMoneyDTO.SubmitTransferResponse",
            TransferMoneyDTO.SubmitTransferResponse::class,
            arrayOf(
                TransferMoneyDTO.SubmitTransferResponse.Success::class,
            ),
            arrayOf(
                TransferMoneyDTO.SubmitTransferResponse.Success.serializer(),
            ),
        )
    }

    companion object {
        /**
         * One instance is shared because the class holds no state.
         */
        val INSTANCE = TransferMoneyDTOSubmitTransferResponseCompanion1()
    }
}
