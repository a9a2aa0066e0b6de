package com.banking.core.models.response

/**
 * Reply of the BioCatch policy call; policyAction is the action the policy asks for ("ALLOW"
 * lets the user go on).
 */
class BioCatchResponseModel(
    val policyAction: String? = null
)
