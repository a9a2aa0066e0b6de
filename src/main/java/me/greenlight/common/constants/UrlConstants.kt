/*
 * Web links opened from the app, kept as top-level string constants. The three marked deprecated
 * are legacy-domain links, and each is followed by its counterpart on the newer domain.
 */
package me.greenlight.common.constants

// hyperlinks
const val HELP_URL = "https://help.familyfinance.example/"
const val TERMS_URL = "http://www.familyfinance-legacy.example/terms"
const val PRIVACY_LINK = "https://www.familyfinance-legacy.example/privacy/"
/**
 * The annotation can take DEPRECATED_URL_TAG before its declaration below because top-level const
 * vals resolve regardless of order. Any reference to an OLD constant gets a compile warning with
 * that message.
 */
@Deprecated(DEPRECATED_URL_TAG)
const val ADVISORY_AGREEMENT_URL_OLD = "https://www.familyfinance-legacy.example/advisoryagreement"
const val ADVISORY_AGREEMENT_URL = "https://www.familyfinance.example/advisoryagreement"
@Deprecated(DEPRECATED_URL_TAG)
const val GUIDE_TO_BENEFITS_URL_OLD = "https://familyfinance-legacy.example/guidetobenefits"
const val GUIDE_TO_BENEFITS_URL = "https://familyfinance.example/guidetobenefits"
/**
 * Points to a PDF on a content asset host rather than on the app's own domains.
 */
const val GL_CUSTOMER_RELATIONSHIP_SUMMARY_URL =
    "https://assets.ctfassets.net/kztakymoy4eb/2hHXaqyqglfCJ6Ql5nAJSV/da2d41279ff654cb1e06ba364782a902/Form_CRS_-_FamilyFinance_Investment_Advisors_LLC_-_2022_Annual_Update_FINAL__3.31.22___1_.pdf"
@Deprecated(DEPRECATED_URL_TAG)
const val EXPERIAN_PROTECTION_ID_LOGIN_URL_OLD = "https://idprotection.familyfinance-legacy.example/login"
const val EXPERIAN_PROTECTION_ID_LOGIN_URL = "https://idprotection.familyfinance.example/login"
const val GL_CHILDRENS_PRIVACY_RIGHTS_URL = "https://privacy.familyfinance.example/policies"
const val GL_CALIFORNIA_PRIVACY_RIGHTS_URL = "https://www.familyfinance-legacy.example/privacy#your-california-privacy-rights"
/**
 * An external provider's site, not one of the app's domains.
 */
const val DRIVEWEALTH_AGREEMENT_AND_DISCLOSURES = "https://legal.drivewealth.com/"
/**
 * Must stay const, since annotation arguments need compile-time constants.
 */
const val DEPRECATED_URL_TAG ="Use familyfinance.example url"
const val GL_INVEST_ADVISORS_TERMS_OF_SERVICE = "https://familyfinance.example/familyfinance-investment-advisors-terms-of-service"
const val GL_TERMS_OF_SERVICE = "https://familyfinance.example/terms-of-service"
const val GL_INVEST_BROCHURE = "https://assets.ctfassets.net/kztakymoy4eb/F3CWb6ANECVhcpCDvg2FC/1beae3ed6495172a222ee72317be7a35/AS_FILED_-_CLEAN_Wrap_Fee_Program_Brochure_2023_Annual_Update__Mar_2023_-_03.29.2023.pdf"
const val GL_MORNINGSTAR_DISCLOSURE = "https://familyfinance.example/morningstardisclosure"
/**
 * Same address as SAFETY_FEATURE_TERMS_AND_CONDITIONS_URL, so changing one does not change the
 * other.
 */
const val MAX_INVEST_DISCLOSURES_URL = "https://familyfinance.example/invest-account-safety-features-other-products-and-services"
const val CHILD_PRIVACY_LINK = "https://familyfinance.example/privacy/#childrens-privacy"

const val AUTOFUNDING_HELP_URL = "https://help.familyfinance.example/hc/en-us/articles/216597988-What-is-Autofunding-"
const val SMS_TERMS_URL = "https://www.familyfinance.example/sms-terms"

const val URL_VERIFY = "https://www.familyfinance.example/verify"

// Card delivery
const val CARD_DELIVERY_HELP_URL = "https://help.familyfinance.example/hc/en-us/articles/360023639334-What-do-I-do-if-my-child-s-card-doesn-t-arrive-"
const val CUSTOM_CARD_ORDER_HELP_URL = "https://help.familyfinance.example/hc/en-us/articles/360013243174-How-can-I-order-a-FamilyFinance-Custom-Card-"
const val FAQ_DIRECT_DEPOSIT = "https://help.familyfinance.example/hc/en-us/articles/360006464873"
const val SAFETY_FEATURE_TERMS_AND_CONDITIONS_URL = "https://familyfinance.example/invest-account-safety-features-other-products-and-services"
