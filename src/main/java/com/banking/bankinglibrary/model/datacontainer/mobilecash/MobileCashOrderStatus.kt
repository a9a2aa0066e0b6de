/*
 * States a mobile cash order can report; OPEN is the only one declared.
 */
package com.banking.bankinglibrary.model.datacontainer.mobilecash

enum class MobileCashOrderStatus {
    OPEN
}
