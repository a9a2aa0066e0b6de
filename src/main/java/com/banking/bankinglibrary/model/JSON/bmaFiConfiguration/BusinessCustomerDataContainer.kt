package com.banking.bankinglibrary.model.JSON.bmaFiConfiguration

import com.banking.bankinglibrary.model.datacontainer.BaseDataContainer

/** The business customers reply (BusinessCustomerParser), kept in the session as read. */
class BusinessCustomerDataContainer : BaseDataContainer()
