package com.obvora.internal.data.model.session

import com.obvora.internal.data.network.dto.request.session.PulsateStartSessionBody

/**
 * What the server answered to a session start. The answer as parsed has no body; the data manager
 * pairs it with the body that was sent.
 */
class PulsateStartAndGetData(val startSessionBody: PulsateStartSessionBody?, val getData: PulsateGetData) {

    constructor(startSessionBody: PulsateStartSessionBody, response: PulsateStartAndGetData) :
        this(startSessionBody, response.getData)

    val optedOutOfPush: Boolean
        get() = getData.optedOutOfPush
    val userAvatarUrl: String
        get() = getData.userAvatarUrl
}
