/*
 * Shared top-level constants for numbers, strings, request codes, masks and delays used across the
 * app. Most are compile-time const, while the lambda, array and Date values are plain vals.
 */
package me.greenlight.common.constants

import java.util.Date

const val WINDOW_DURATION_MILLISECONDS = 300L
const val ZERO = 0
const val ZERO_DOUBLE = 0.0
const val ONE = 1
const val TWO = 2
const val THREE = 3
const val DEFAULT_NEGATIVE_INT_VALUE = -1
const val DEFAULT_POSITIVE_INT_VALUE = 1
const val INDEX_OFFSET = 1
const val VERTICAL = -1
const val HORIZONTAL = 1

const val PARENT = 0
const val DEFAULT = "DEFAULT_STATE"
const val NEW_INSTANCE = "newInstance"
const val EMPTY_STRING = ""
const val ZERO_STRING ="0"
const val DOUBLE_ZERO_STRING ="00"
const val ZERO_FLOAT = 0f
const val USER_ID = "userId"
const val ZERO_LONG = 0L
const val ONE_FLOAT = 1f
/**
 * A no-argument lambda returning Unit, not an object instance.
 */
val EMPTY_OBJECT = {}
val EMPTY_INT_ARRAY = intArrayOf()
const val CENTER_SCREEN = 0f
const val ANIMATION_START = 0f
const val ANIMATION_END = 1f
const val ITEM_NOT_FOUND = -1
const val PERMISSION_DENIED = "PERMISSION_DENIED"

// Number Formatter
const val CURRENCY_SCALE = 2
const val PUSH_NOTIFICATION_TAG = "FragmentDuringPushNotification"
const val UTF8 = "utf-8"
const val RETRY_LOADING_DELAY_SECONDS = 1L
const val ENABLED = "enabled"
/**
 * The request codes here and below (5050, 5001, 543, 5000) are all distinct, so results matched by
 * code do not clash.
 */
const val BIOMETRICS_REQUEST_CODE = 5050

/**
 * The epoch instant, the same moment EMPTY_ISO_DATE_STRING spells out in UTC.
 */
val EMPTY_DATE = Date(0)

const val DEEPLINK_SCHEMA = "greenlightme"
/**
 * Expands to the schema followed by "://".
 */
const val DEEPLINK_PREFIX = "$DEEPLINK_SCHEMA://"

const val OPERATING_SYSTEM = "Android"

// Permissions Request Codes
const val ACCESS_DEVICE_CONTACTS_REQUEST_CODE = 5001

// Contacts
const val PHONE_NUMBER_LENGTH = 10

const val AS_IS_INT = -1
const val NO_SELECTED_CHILD_ID = -1
const val EMPTY_ISO_DATE_STRING = "1970-01-01T00:00:00.000Z"

const val NO_MATCH = -1

const val NO_ID = -1
const val NO_ACTION = -1

const val CURRENT_HIGHER = -1
const val CURRENT_LOWER = 1

// Credit Card Masks
const val CREDIT_CARD_MASK = "{#### #### #### ####}"
const val CVV_MASK = "{###}"

const val CREDIT_CARD_TEMPLATE = "                   "
/**
 * Three spaces, one per # in CVV_MASK.
 */
const val CVV_TEMPLATE = "   "
const val CARD_ID = "cardId"

/**
 * A single ellipsis character, not three dots, so it counts as length 1.
 */
const val ELLIPSIS = "…"
const val SPACE = " "
const val DASH = "-"

const val  MINIMUM_USERNAME_CHARACTERS = 6
const val MAXIMUM_USERNAME_CHARACTERS = 18

const val NO_VALUE = -1

// Finance
const val DEBIT = "debit"
const val ACH = "ach"
const val GOOGLE = "google"
const val BRAINTREE_REQUEST_CODE = 543

const val LINE_BREAK = "\n"

// Currency
const val DOLLAR_SIGN = "$"
/**
 * Characters allowed in a dollar amount: the ten digits, the decimal point and the dollar sign.
 */
const val DOLLAR_DIGITS = "0123456789.$DOLLAR_SIGN"
const val COMMA = ","
const val RENDER_THEN_NAVIGATE_DELAY = 500L
/**
 * An Int, unlike the Long delays nearby.
 */
const val PROVE_AUTH_TIMEOUT_IN_MILLIS = 3000
const val BULLET = "•"
const val APPLICATION_PDF_TYPE = "application/pdf"
const val APPLICATION_PDF_SUFFIX = "pdf"
const val CALL_CUSTOMER_SERVICE_PERMISSION_REQUEST_CODE = 5000
/**
 * Includes the leading dot, while APPLICATION_PDF_SUFFIX does not.
 */
const val JPEG_EXTENSION = ".jpg"
