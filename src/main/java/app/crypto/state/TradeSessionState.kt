/*
 * Holds the crypto user, accounts, widget and feature configs, and support texts in one
 * process-wide object, so any screen can read what earlier code stored. Every field is lateinit,
 * so reading one before it is assigned throws UninitializedPropertyAccessException.
 */
package app.crypto.state

import com.banking.nydig.flow.registration.models.RegistrationWidgetModel
import com.banking.nydig.flow.trade.models.TradingWidgetModel
import com.banking.nydig.network.models.response.CryptoUserResponseModel
import com.banking.nydig.network.models.response.FeatureConfigsModel
import com.banking.nydig.network.models.response.UserTradeConfigsModel
import com.banking.nydig.network.models.response.trading.CryptoUserAccountResponseModel

object TradeSessionState {
    lateinit var cryptoUser: CryptoUserResponseModel
    lateinit var tradeWidgetConfigsModel: TradingWidgetModel
    lateinit var regWidgetConfigsModel: RegistrationWidgetModel
    lateinit var featureConfigsModel: FeatureConfigsModel
    lateinit var userTradeConfigsModel: UserTradeConfigsModel
    lateinit var cryptoAccounts: CryptoUserAccountResponseModel

    lateinit var regSupportText: String
    lateinit var genericSupportText: String
    lateinit var sellAllCutOffPercentage: String
    lateinit var fiName: String


    /**
     * Lets callers check that the value was set before reading it. Only this field and
     * userTradeConfigsModel have such a check.
     */
    fun hasTradeWidgetConfigs() = ::tradeWidgetConfigsModel.isInitialized

    fun hasUserTradeConfigs() = ::userTradeConfigsModel.isInitialized
}
