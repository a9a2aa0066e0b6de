package com.banking.bankinglibrary.model.JSON.userConfiguration

import com.banking.bankinglibrary.model.datacontainer.BaseDataContainer

import com.google.gson.annotations.SerializedName as c_2

class UserResetPasswordContainer : BaseDataContainer() {
    /**
     * Defaults to false, so a response without this field reads as an unsuccessful reset.
     */
    @field:c_2("resetSuccessful")
    var isResetSuccessful = false
        private set

    @field:c_2("unlockSuccessful")
    private var mUnlockSuccessful = false
}
