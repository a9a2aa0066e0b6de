package com.banking.bankinglibrary.mfa

import com.banking.bankinglibrary.model.datacontainer.MFADataContainer
import session.SessionManager

/** The contact channels (phone numbers) the second login factor can use. */
object MfaChannelHelper {
    /** True when the login reply offers no number, so the user must add a channel first. */
    @JvmStatic
    fun isAddChannelRequired(): Boolean {
        val container = SessionManager.getInstance()
            .getDataContainer(MFADataContainer::class.java.name) as MFADataContainer?
        return container?.displayNumberList.isNullOrEmpty()
    }
}
