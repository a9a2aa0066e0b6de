package com.banking.core.models.response

/**
 * Reply of the ApiService call that returns it; no screen reads its fields yet.
 */
class SubscriptionsModel
