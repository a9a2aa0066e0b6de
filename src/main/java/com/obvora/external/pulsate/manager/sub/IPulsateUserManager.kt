/*
 * Describes the current user to the SDK. It covers typed attributes stored under a name, named
 * events and revenue events given singly or as lists, counters moved up or down by a value,
 * privacy read through a listener or set directly, and profile fields.
 */
package com.obvora.external.pulsate.manager.sub

import com.obvora.external.pulsate.PulsateRevenueEvent
import com.obvora.external.pulsate.common.PulsateGender
import com.obvora.external.pulsate.common.PulsatePrivacy
import com.obvora.external.pulsate.listener.IPulsateValueListener
import java.util.Date

/**
 * User attributes, counters, events and profile fields.
 */
interface IPulsateUserManager {
    /**
     * Overloaded by value type so that each attribute keeps its type: String, Int, Float, Boolean
     * or Date.
     */
    fun createAttribute(attributeName: String, attributeValueString: String)
    fun createAttribute(attributeName: String, attributeValueInt: Int)
    fun createAttribute(attributeName: String, attributeValueFloat: Float)
    fun createAttribute(attributeName: String, attributeValueBool: Boolean)
    fun createAttribute(attributeName: String, attributeValueDate: Date)
    fun createEvent(event: String)
    fun createEvents(events: List<String>)
    fun createRevenueEvent(event: PulsateRevenueEvent)
    fun createRevenueEvents(events: List<PulsateRevenueEvent>)
    fun decrementCounter(counterName: String, value: Int)
    fun forceAttributeSync()
    /**
     * The result comes back through the listener rather than as a return value, as SUBSCRIBE or
     * UNSUBSCRIBE.
     */
    fun getPrivacy(listener: IPulsateValueListener<PulsatePrivacy>?)
    fun incrementCounter(counterName: String, value: Int)
    fun setPrivacy(privacy: PulsatePrivacy)
    fun updateAge(age: String)
    fun updateEmail(email: String)
    fun updateFirstName(firstName: String)
    fun updateGender(gender: PulsateGender)
    fun updateLastName(lastName: String)
    fun updatePhoneNumber(phoneNumber: String)
}
