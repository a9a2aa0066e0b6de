/*
 * Receives a requested value, such as the PulsatePrivacy from getPrivacy, or the error instead.
 */
package com.obvora.external.pulsate.listener

interface IPulsateValueListener<T> {
    fun onSuccess(value: T)
    fun onError(e: Throwable)
}
