package me.greenlight.platform.core.data.credit.account

import com.google.gson.annotations.SerializedName as c_2

data class CreditAccountSummaryFeaturesDTO(
    @field:c_2("rewards") val rewards: Boolean?,
    @field:c_2("rewards.invest") val rewardsInvest: Boolean?,
    @field:c_2("redemptions") val redemptions: Boolean?,
    @field:c_2("monthlySpending") val monthlySpending: Boolean?,
    @field:c_2("redemptions.wallet") val redemptionsWallet: Boolean?,
    @field:c_2("redemptions.oneTimeInvestment") val redemptionsOneTimeInvestment: Boolean?,
    @field:c_2("redemptions.autoInvestment") val redemptionsAutoInvestment:Boolean?,
    @field:c_2("redemptions.statementCredit") val redemptionsStatementCredit: Boolean?,
    @field:c_2("redemptions.ach") val redemptionsAch: Boolean?,
    @field:c_2("payments") val payments: Boolean?,
    @field:c_2("payments.autoPay") val paymentsAutoPay: Boolean?,
    @field:c_2("payments.scheduled") val paymentsScheduled: Boolean?,
    @field:c_2("statements") val statements: Boolean?,
    @field:c_2("transactions") val transactions: Boolean?,
    @field:c_2("cards.management") val cardsManagement: Boolean?,
    @field:c_2("cards.activation") val cardsActivation: Boolean?,
    @field:c_2("cards.provisioning") val cardsProvisioning: Boolean?,
    @field:c_2("accounts.details") val accountsDetails: Boolean?,
    @field:c_2("accounts.authorizedUsers") val accountsAuthorizedUsers: Boolean?,
    @field:c_2("accounts.showAvailableCredit") val accountsShowAvailableCredit: Boolean?,
    @field:c_2("notifications") val notifications: Boolean?,
    @field:c_2("notifications.purchaseAlert") val notificationsPurchaseAlert: Boolean?,
    @field:c_2("notifications.paymentAlert") val notificationsPaymentAlert: Boolean?,
    @field:c_2("notifications.statementAlert") val notificationsStatementAlert: Boolean?,
    @field:c_2("notifications.purchaseDeniedAlert") val notificationsPurchaseDeniedAlert: Boolean?,
    @field:c_2("notifications.paymentDueAlert") val notificationsPaymentDueAlert: Boolean?,
    @field:c_2("blogPost") val blogPost: Boolean?,
    @field:c_2("familySettings.displayLinkOnAddAuthUserScreen") val familySettingsDisplayLinkOnAddAuthUserScreen: Boolean?,
    @field:c_2("familySpendingReadOnly") val familySpendingReadOnly: Boolean?
)
