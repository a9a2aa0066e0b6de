package com.banking.core.models.response

import com.banking.bankinglibrary.model.datacontainer.subscription.Subscription

/** Reply of the scheduled transfers calls: the user's scheduled transfers (subscriptions). */
class SubscriptionsModel(
    val subscriptions: List<Subscription> = emptyList()
)
