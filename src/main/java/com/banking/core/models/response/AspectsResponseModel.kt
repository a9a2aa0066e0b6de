package com.banking.core.models.response

/** Reply of the aspects call. */
class AspectsResponseModel
