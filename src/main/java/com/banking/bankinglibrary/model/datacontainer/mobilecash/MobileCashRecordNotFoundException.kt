package com.banking.bankinglibrary.model.datacontainer.mobilecash

/** The service has no record for the request (HTTP 404); [error] is its parsed error body. */
class MobileCashRecordNotFoundException(val error: MobileCashError) : Exception(error.message)
