/*
 * Holds on/off feature flags for a credit account summary, filled by Gson from a JSON object with
 * one Boolean per key. A dotted key such as "payments.autoPay" is read as one literal field name,
 * not a path into a nested object. Each property is nullable, and Gson leaves it null when its key
 * is absent, so callers must treat a missing flag apart from an explicit false.
 */
package me.greenlight.platform.core.data.credit.account

import com.google.gson.annotations.SerializedName

data class CreditAccountSummaryFeaturesDTO(
    @field:SerializedName("rewards") val rewards: Boolean?,
    @field:SerializedName("rewards.invest") val rewardsInvest: Boolean?,
    @field:SerializedName("redemptions") val redemptions: Boolean?,
    @field:SerializedName("monthlySpending") val monthlySpending: Boolean?,
    @field:SerializedName("redemptions.wallet") val redemptionsWallet: Boolean?,
    @field:SerializedName("redemptions.oneTimeInvestment") val redemptionsOneTimeInvestment: Boolean?,
    @field:SerializedName("redemptions.autoInvestment") val redemptionsAutoInvestment:Boolean?,
    @field:SerializedName("redemptions.statementCredit") val redemptionsStatementCredit: Boolean?,
    @field:SerializedName("redemptions.ach") val redemptionsAch: Boolean?,
    @field:SerializedName("payments") val payments: Boolean?,
    @field:SerializedName("payments.autoPay") val paymentsAutoPay: Boolean?,
    @field:SerializedName("payments.scheduled") val paymentsScheduled: Boolean?,
    @field:SerializedName("statements") val statements: Boolean?,
    @field:SerializedName("transactions") val transactions: Boolean?,
    @field:SerializedName("cards.management") val cardsManagement: Boolean?,
    @field:SerializedName("cards.activation") val cardsActivation: Boolean?,
    @field:SerializedName("cards.provisioning") val cardsProvisioning: Boolean?,
    @field:SerializedName("accounts.details") val accountsDetails: Boolean?,
    @field:SerializedName("accounts.authorizedUsers") val accountsAuthorizedUsers: Boolean?,
    @field:SerializedName("accounts.showAvailableCredit") val accountsShowAvailableCredit: Boolean?,
    @field:SerializedName("notifications") val notifications: Boolean?,
    @field:SerializedName("notifications.purchaseAlert") val notificationsPurchaseAlert: Boolean?,
    @field:SerializedName("notifications.paymentAlert") val notificationsPaymentAlert: Boolean?,
    @field:SerializedName("notifications.statementAlert") val notificationsStatementAlert: Boolean?,
    @field:SerializedName("notifications.purchaseDeniedAlert") val notificationsPurchaseDeniedAlert: Boolean?,
    @field:SerializedName("notifications.paymentDueAlert") val notificationsPaymentDueAlert: Boolean?,
    @field:SerializedName("blogPost") val blogPost: Boolean?,
    @field:SerializedName("familySettings.displayLinkOnAddAuthUserScreen") val familySettingsDisplayLinkOnAddAuthUserScreen: Boolean?,
    @field:SerializedName("familySpendingReadOnly") val familySpendingReadOnly: Boolean?
)
