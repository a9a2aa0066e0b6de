package com.banking.core.models.request

import com.banking.bankinglibrary.model.datacontainer.subscription.SubscriptionAction

/**
 * Body of the scheduled transfer calls: the subscription (its id when it exists) and its transfer
 * action (FROMACCT, TOACCT or RECIPIENTID, TXNAMOUNT, MEMO); the schedule stays the server's.
 */
class ScheduleTransferRequestBody(
    val id: String?,
    val subscriptionActions: List<SubscriptionAction>
)
