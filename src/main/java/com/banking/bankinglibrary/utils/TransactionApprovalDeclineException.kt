package com.banking.bankinglibrary.utils

/** An approve or decline the server refused, with the error its reply named. */
class TransactionApprovalDeclineException(val errorType: TransactionApprovalDeclineErrorType) :
    Exception(errorType.name)
