package com.banking.nydig.network.models.response

import com.banking.nydig.flow.registration.models.RegistrationWidgetModel
import com.banking.nydig.flow.trade.models.TradingWidgetModel

/**
 * The crypto session of the signed-in user: whether they may register, their crypto user once
 * they have one, the registration and trade widgets' texts, their trade settings and the
 * registration's support text.
 */
data class CryptoEligibilityResponseModel(
    val eligible: Boolean = false,
    val cryptoUser: CryptoUserResponseModel? = null,
    val registrationWidgetConfigs: RegistrationWidgetModel? = null,
    val tradeWidgetConfigs: TradingWidgetModel? = null,
    val userTradeConfigs: UserTradeConfigsModel? = null,
    val regSupportText: String? = null,
)
