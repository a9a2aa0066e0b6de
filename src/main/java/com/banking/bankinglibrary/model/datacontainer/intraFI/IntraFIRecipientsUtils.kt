package com.banking.bankinglibrary.model.datacontainer.intraFI

import session.SessionManager

/**
 * Looks up the session's recipients inside the FI (IntraFIRecipientsDataContainer).
 */
object IntraFIRecipientsUtils {

    /** The name of the recipient with the id, or null when the session holds no such recipient. */
    fun getRecipientNickName(recipientId: String?): String? {
        val container = SessionManager.getInstance()
            .getDataContainer(IntraFIRecipientsDataContainer::class.java.name) as? IntraFIRecipientsDataContainer
        return container?.recipients?.firstOrNull { it.id == recipientId }?.intraFIRecipientName
    }
}
