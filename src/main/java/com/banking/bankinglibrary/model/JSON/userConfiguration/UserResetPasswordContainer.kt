/*
 * Gson fills the reset and unlock outcome flags from JSON. Each stays false when its key is
 * absent, and only the reset flag is readable outside the class.
 */
package com.banking.bankinglibrary.model.JSON.userConfiguration

import com.banking.bankinglibrary.model.datacontainer.BaseDataContainer

import com.google.gson.annotations.SerializedName

class UserResetPasswordContainer : BaseDataContainer() {
    @field:SerializedName("resetSuccessful")
    var isResetSuccessful = false
        private set

    @field:SerializedName("unlockSuccessful")
    private var mUnlockSuccessful = false
}
