/*
 * Error codes that a mobile cash error body can carry; only one is declared.
 */
package com.banking.bankinglibrary.model.datacontainer.mobilecash

enum class MobileCashErrorCode {
    UNKNOWN_NOT_FOUND
}
