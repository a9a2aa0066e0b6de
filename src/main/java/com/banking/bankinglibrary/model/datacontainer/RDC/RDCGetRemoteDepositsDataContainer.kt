package com.banking.bankinglibrary.model.datacontainer.RDC

import com.banking.bankinglibrary.model.datacontainer.BaseDataContainer
import history.DepositHistory

/**
 * The reply to RDCGetRemoteDepositsRequest as RdcRemoteDepositParser reads it: the accounts
 * checks can be deposited to and the remote deposits made so far (the history tab lists them).
 */
class RDCGetRemoteDepositsDataContainer(
    val accounts: List<RDCAccountDetails>? = null,
    val deposits: List<DepositHistory>? = null
) : BaseDataContainer()
