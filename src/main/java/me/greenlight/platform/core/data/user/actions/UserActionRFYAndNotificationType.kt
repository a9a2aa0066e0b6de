package me.greenlight.platform.core.data.user.actions

import com.google.gson.annotations.SerializedName as c_2

/**
 * Values mix PascalCase and snake_case, and one contains a slash. Each annotation string equals
 * its value, so neither can be derived from the constant name.
 */
enum class UserActionRFYAndNotificationType(val value: String) {
  @c_2("AutofundWallet")
  TYPE_AUTO_FUND_WALLET("AutofundWallet"),

  @c_2("AddParent")
  TYPE_ADD_PARENT("AddParent"),

  @c_2("SendMoneyToKids")
  TYPE_SEND_MONEY("SendMoneyToKids"),

  @c_2("UpgradePricingPlanInvest")
  TYPE_UPGRADE_YOUR_PLAN("UpgradePricingPlanInvest"),

  @c_2("CreateInvestProfile")
  TYPE_COMPLETE_INVEST_PROFILE("CreateInvestProfile"),

  @c_2("SetAutomatedAllowance")
  TYPE_SET_AUTOMATED_ALLOWANCE("SetAutomatedAllowance"),

  @c_2("AddChildPhoto")
  TYPE_ADD_CHILD_PHOTO("AddChildPhoto"),

  @c_2("SetSavingsGoal")
  TYPE_SET_SAVINGS_GOAL("SetSavingsGoal"),

  @c_2("ManageSpendingControls")
  TYPE_MANAGE_SPENDING_CONTROLS("ManageSpendingControls"),

  @c_2("SetParentPaidInterest")
  TYPE_SET_PARENT_PAID_INTEREST("SetParentPaidInterest"),

  @c_2("SetRoundupAlways")
  TYPE_SET_ROUNDUP_ALWAYS("SetRoundupAlways"),

  @c_2("AddFundsToCashToInvestParentDashboard")
  TYPE_ADD_FUNDS_TO_CASH_TO_INVEST_PARENT_DASHBOARD("AddFundsToCashToInvestParentDashboard"),

  @c_2("AddFundsToCashToInvestChildDashboard")
  TYPE_ADD_FUNDS_TO_CASH_TO_INVEST_CHILD_DASHBOARD("AddFundsToCashToInvestChildDashboard"),

  @c_2("negative_wallet_balance")
  TYPE_NEGATIVE_WALLET_BALANCE("negative_wallet_balance"),

  @c_2("request_move_money")
  TYPE_REQUEST_MOVE_MONEY("request_move_money"),

  @c_2("request_spending_rule")
  TYPE_REQUEST_SPENDING_RULE("request_spending_rule"),

  @c_2("request_add_money")
  TYPE_REQUEST_ADD_MONEY("request_add_money"),

  @c_2("needs_funding_source")
  TYPE_NEEDS_FUNDING_SOURCE("needs_funding_source"),

  @c_2("verify_debit")
  TYPE_VERIFY_DEBIT("verify_debit"),

  @c_2("verify_ach")
  TYPE_VERIFY_ACH("verify_ach"),

  @c_2("request_invest_trade")
  REQUEST_INVEST_TRADE("request_invest_trade"),

  /**
   * Value and constant name differ here: the value names autofunding, not a backup source.
   */
  @c_2("set_feature_autofunding")
  TYPE_ADD_BACKUP_FUNDING_SOURCE("set_feature_autofunding"),

  /**
   * Same value as TYPE_ADD_BACKUP_FUNDING_SOURCE with an allowance_failure_ prefix; the two are
   * separate constants.
   */
  @c_2("allowance_failure_set_feature_autofunding")
  TYPE_NOT_PAID_ADD_BACKUP_FUNDING_SOURCE("allowance_failure_set_feature_autofunding"),

  @c_2("activate_card")
  TYPE_ACTIVATE_CARD("activate_card"),

  @c_2("order_custom_card")
  TYPE_CUSTOM_CARD_ADD("order_custom_card"),

  @c_2("make_referral")
  TYPE_MAKE_REFERRAL("make_referral"),

  @c_2("custom_card_rejected")
  TYPE_CUSTOM_CARD_UPLOAD_REJECTED("custom_card_rejected"),

  @c_2("pending_gift")
  TYPE_PENDING_GIFT("pending_gift"),

  @c_2("set_kid_pin")
  TYPE_SET_KID_PIN("set_kid_pin"),

  @c_2("request_invest_transfer")
  TYPE_REQUEST_INVEST_TRANSFER("request_invest_transfer"),

  @c_2("MakeFirstInvestment")
  TYPE_MAKE_FIRST_INVESTMENT("MakeFirstInvestment"),

  @c_2("AuthRequiredBankAccount")
  TYPE_AUTH_REQUIRED_BANK_ACCOUNT("AuthRequiredBankAccount"),

  @c_2("CreditApplicationPending")
  TYPE_CREDIT_APPLICATION_PENDING("CreditApplicationPending"),

  @c_2("CreditApplicationRejected")
  TYPE_CREDIT_APPLICATION_REJECTED("CreditApplicationRejected"),

  @c_2("CreditApplicationApproved")
  TYPE_CREDIT_APPLICATION_APPROVED("CreditApplicationApproved"),

  @c_2("RecurringInvestment")
  TYPE_RECURRING_INVESTMENT("RecurringInvestment"),

  @c_2("ApproveReferralRequest")
  TYPE_APPROVE_REFERRAL_REQUEST("ApproveReferralRequest"),

  /**
   * Both this value and TYPE_SAFETY_SOS's are also used by UserActionOnboardingType, so the same
   * string matches a constant in both enums.
   */
  @c_2("UpgradePricingPlanCollisionDetection")
  TYPE_SAFETY_CRASH_DETECTION("UpgradePricingPlanCollisionDetection"),

  @c_2("UpgradePricingPlanSos")
  TYPE_SAFETY_SOS("UpgradePricingPlanSos"),

  @c_2("EmailVerificationNotification")
  TYPE_VERIFY_EMAIL("EmailVerificationNotification"),

  /**
   * The only value containing a slash; it is kept whole as one string.
   */
  @c_2("invest/stock_reward_profile_needed")
  TYPE_STOCK_REWARD_PROFILE_NEEDED("invest/stock_reward_profile_needed"),

  @c_2("EmployeeVerification")
  TYPE_EMPLOYEE_VERIFICATION("EmployeeVerification"),

  @c_2("CreditFamilyViewTurnedOn")
  TYPE_CREDIT_FAMILY_VIEW_TURNED_ON("CreditFamilyViewTurnedOn"),
}
