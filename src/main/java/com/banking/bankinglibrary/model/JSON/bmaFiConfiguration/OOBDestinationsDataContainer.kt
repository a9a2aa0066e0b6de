package com.banking.bankinglibrary.model.JSON.bmaFiConfiguration

import com.banking.bankinglibrary.model.datacontainer.BaseDataContainer
import com.banking.bankinglibrary.model.datacontainer.common.ContactInfo

/** The destinations (phone numbers) the business customer can confirm out of band with. */
class OOBDestinationsDataContainer : BaseDataContainer() {
    var destinations: List<ContactInfo>? = null
}
