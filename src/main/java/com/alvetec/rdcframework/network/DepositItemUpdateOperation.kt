package com.alvetec.rdcframework.network

import com.alvetec.rdcframework.model.Deposit
import com.alvetec.rdcframework.model.DepositItem

/**
 * One upload of a check's images to the deposit server: which deposit and item, and which side.
 */
class DepositItemUpdateOperation(
    val deposit: Deposit,
    val item: DepositItem,
    val type: RDCDepositItemUpdateOperationType
) {
    enum class RDCDepositItemUpdateOperationType { FRONTIMAGEONLY, BACKIMAGEONLY }
}
