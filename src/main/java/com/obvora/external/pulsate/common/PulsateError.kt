/*
 * Typed errors, each nested subclass fixing the type string for one failure area (in-app, push,
 * session, network, unauthorized) and carrying a message and an optional cause.
 */
package com.obvora.external.pulsate.common

/**
 * The private constructor limits subclasses to the nested classes below.
 */
abstract class PulsateError private constructor(val type: String, val message: String, val exception: Exception?) {
    class INAPP(message: String, exception: Exception?) :
        PulsateError("PULSATE_INAPP_ERROR", message, exception)
    class PUSH(message: String, exception: Exception?) :
        PulsateError("PULSATE_PUSH_ERROR", message, exception)
    class SESSION(message: String, exception: Exception?) :
        PulsateError("PULSATE_SESSION_ERROR", message, exception)
    class NETWORK(message: String, exception: Exception?) :
        PulsateError("PULSATE_NETWORK_ERROR", message, exception)
    class UNAUTHORIZED(message: String, exception: Exception?) :
        PulsateError("PULSATE_UNAUTHORIZED_ERROR", message, exception)
}
