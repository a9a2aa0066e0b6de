/*
 * Takes user attributes, counters, profile fields and events from the public user API and sends
 * them down two paths. Attribute, counter and profile changes are written to a local store through
 * PulsateUserUseCases. Custom and revenue events go straight to PulsateDataManager, and each
 * in-app notification it emits is passed to PulsateInAppManager. Stored updates reach the server
 * in a batch through sendUpdateUserRequest, which runs after a session start with a changed alias,
 * on logout and on forceAttributeSync, with one Mutex keeping those requests from overlapping.
 * Most work runs in coroutines on the inherited mScope with mHandler, so the public methods return
 * before anything is stored or sent.
 */
package com.obvora.internal.features.user

import android.app.Application

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.obvora.external.pulsate.PulsateRevenueEvent
import com.obvora.external.pulsate.common.PulsateGender
import com.obvora.external.pulsate.common.PulsatePrivacy
import com.obvora.external.pulsate.listener.IPulsateValueListener
import com.obvora.external.pulsate.manager.sub.IPulsateUserManager
import com.obvora.internal.PulsateProvider
import com.obvora.internal.data.PulsateDataManager
import com.obvora.internal.data.model.PulsateCustomEvent
import com.obvora.internal.data.model.session.PulsateStartAndGetData
import com.obvora.internal.data.model.session.inappnotification.PulsateInAppNotification
import com.obvora.internal.features.debug.PulsateDebugLogger
import com.obvora.internal.features.debug.PulsateLogTag
import com.obvora.internal.features.inapp.PulsateInAppManager
import com.obvora.internal.features.user.use_case.PulsateUserField
import com.obvora.internal.features.user.use_case.PulsateUserUseCases
import com.obvora.internal.lifecycle.PulsateLifecycleListener
import com.obvora.internal.lifecycle.events.PulsateActivityEvent
import com.obvora.internal.lifecycle.events.PulsateAppEvent
import com.obvora.internal.lifecycle.events.PulsateFragmentEvent
import com.obvora.internal.lifecycle.events.PulsateSessionEvent

import io.reactivex.rxjava3.disposables.Disposable

import java.util.Date

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitFirst
import kotlinx.coroutines.sync.Mutex

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/**
 * A singleton that implements the user API and also listens to lifecycle events, of which it acts
 * only on session events.
 */
@Singleton
internal class PulsateUserManager @Inject internal constructor(
    val application: Application,
    val pulsateInAppManager: PulsateInAppManager,
    val pulsateDataManager: PulsateDataManager,
    private val pulsateUserUseCases: PulsateUserUseCases
) : PulsateLifecycleListener(), IPulsateUserManager {

    init {
        // Runs before the mutex property further down is initialised, which is fine only while
        // init does nothing but log.
        log("PulsateUserManager - init")
    }

    override fun onPulsateSessionEvent(event: PulsateSessionEvent) {
        // Session events are the only lifecycle input this class acts on: a session start can
        // trigger a sync and store push and avatar data, and a logout syncs and clears the alias.
        handleSessionEvent(event = event)
    }

    // -------
    // IUSER
    // -------

    override fun createAttribute(attributeName: String, attributeValueString: String) {
        // Every createAttribute overload stores a plain "update" entry, turns the value into a
        // string and tags it with a type name, so the typed value can be read back from that
        // string.
        log("PulsateUserManager - createAttribute(attributeName = $attributeName, attributeValueString = $attributeValueString)")
        updateProperty("update", attributeName, attributeValueString, "String")
    }

    override fun createAttribute(attributeName: String, attributeValueInt: Int) {
        log("PulsateUserManager - createAttribute(attributeName = $attributeName, attributeValueInt = $attributeValueInt)")
        // For example, 42 is stored as "42" with type "Integer".
        updateProperty("update", attributeName, attributeValueInt.toString(), "Integer")
    }

    override fun createAttribute(attributeName: String, attributeValueFloat: Float) {
        log("PulsateUserManager - createAttribute(attributeName = $attributeName, attributeValueFloat = $attributeValueFloat)")
        // Float.toString gives forms such as "1.5", or scientific notation such as "1.0E10" for
        // large values.
        updateProperty("update", attributeName, attributeValueFloat.toString(), "Float")
    }

    override fun createAttribute(attributeName: String, attributeValueBool: Boolean) {
        log("PulsateUserManager - createAttribute(attributeName = $attributeName, attributeValueBool = $attributeValueBool)")
        updateProperty("update", attributeName, attributeValueBool.toString(), "Boolean")
    }

    override fun createAttribute(attributeName: String, attributeValueDate: Date) {
        log("PulsateUserManager - createAttribute(attributeName = $attributeName, attributeValueDate = $attributeValueDate)")
        // Date.toString writes the date in the JVM's default time zone and fixed English format,
        // not as epoch seconds like the event timestamps.
        updateProperty("update", attributeName, attributeValueDate.toString(), "Date")
    }

    override fun createEvent(event: String) {
        log("PulsateUserManager - createEvent(event = $event)")
        // An empty name is dropped with only a log line, and nothing is sent.
        if (event.isEmpty()) {
            log("PulsateUserManager - createEvent() - event.isEmpty()")
            return
        }

        val customEvents: ArrayList<PulsateCustomEvent> = ArrayList()
        // The timestamp is in whole seconds, so 12345678 ms becomes "12345" once turned into a
        // string.
        val timestamp = System.currentTimeMillis() / 1000

        customEvents.add(PulsateCustomEvent(event = event, timestamp = timestamp.toString()))

        val single = handleCreateEvent(customEvents = customEvents)
        // The subscription's Disposable is not kept, so the request runs to its end. Each emitted
        // notification is shown as an in-app message, and errors go to the New Relic manager
        // instead of reaching the caller.
        single.subscribe(object : Observer<PulsateInAppNotification> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(inAppNotification: PulsateInAppNotification) {
                pulsateInAppManager.showInAppMessageFromEvent(inAppNotification)
            }

            override fun onError(error: Throwable) {
                PulsateProvider.getDI(application).pulsateNewRelicManager().caughtException(error)
            }

            override fun onComplete() {
            }
        })
    }

    override fun createEvents(events: List<String>) {
        log("PulsateUserManager - createEvents(events = $events)")
        // An empty list sends nothing. Event names inside the list are not checked, so empty names
        // pass through here.
        if (events.isEmpty()) {
            log("PulsateUserManager - createEvents() - events.isEmpty()")
            return
        }

        val customEvents: ArrayList<PulsateCustomEvent> = ArrayList()

        events.forEach {
            // Each event takes its own clock reading, but events built in the same second share
            // one timestamp value.
            val timestamp = System.currentTimeMillis() / 1000
            customEvents.add(PulsateCustomEvent(event = it, timestamp = timestamp.toString()))
        }

        val single = handleCreateEvent(customEvents = customEvents)
        single.subscribe(object : Observer<PulsateInAppNotification> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(inAppNotification: PulsateInAppNotification) {
                pulsateInAppManager.showInAppMessageFromEvent(inAppNotification)
            }

            override fun onError(error: Throwable) {
                PulsateProvider.getDI(application).pulsateNewRelicManager().caughtException(error)
            }

            override fun onComplete() {
            }
        })
    }

    override fun createRevenueEvent(event: PulsateRevenueEvent) {
        // Unlike the other event methods, this one has no empty check, and it calls
        // sendCustomEvents directly rather than through handleCreateEvent, so only the log line
        // differs.
        log("PulsateUserManager - createRevenueEvent(event = $event)")
        val customEvents: ArrayList<PulsateCustomEvent> = ArrayList()
        val timestamp = System.currentTimeMillis() / 1000

        // The amount goes into value and the currency symbol into unit, so a revenue event is sent
        // as a custom event with a measured amount.
        customEvents.add(PulsateCustomEvent(event = event.mEventName, value = event.mAmount, unit = event.mCurrency.mCurrencySymbol, timestamp = timestamp.toString()))

        this.pulsateDataManager.sendCustomEvents(customEvents = customEvents).subscribe(object : Observer<PulsateInAppNotification> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(inAppNotification: PulsateInAppNotification) {
                pulsateInAppManager.showInAppMessageFromEvent(inAppNotification = inAppNotification)
            }

            override fun onError(error: Throwable) {
                PulsateProvider.getDI(application).pulsateNewRelicManager().caughtException(error)
            }

            override fun onComplete() {
            }
        })
    }

    override fun createRevenueEvents(events: List<PulsateRevenueEvent>) {
        log("PulsateUserManager - createRevenueEvents(events = $events)")
        // An empty list sends nothing. Each entry becomes one custom event, and all of them go in
        // a single request.
        if (events.isEmpty()) {
            log("PulsateUserManager - createRevenueEvents() - events.isEmpty()")
            return
        }

        val customEvents: ArrayList<PulsateCustomEvent> = ArrayList()

        events.forEach {
            val timestamp = System.currentTimeMillis() / 1000
            customEvents.add(PulsateCustomEvent(event = it.mEventName, value = it.mAmount, unit = it.mCurrency.mCurrencySymbol, timestamp = timestamp.toString()))
        }

        this.pulsateDataManager.sendCustomEvents(customEvents = customEvents).subscribe(object : Observer<PulsateInAppNotification> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(inAppNotification: PulsateInAppNotification) {
                pulsateInAppManager.showInAppMessageFromEvent(inAppNotification = inAppNotification)
            }

            override fun onError(error: Throwable) {
                PulsateProvider.getDI(application).pulsateNewRelicManager().caughtException(error)
            }

            override fun onComplete() {
            }
        })
    }

    override fun decrementCounter(counterName: String, value: Int) {
        log("PulsateUserManager - decrementCounter(counterName = $counterName, value = $value)")
        // Only the name is checked. The value is not, so a negative decrement is stored unchanged
        // as its string.
        if (counterName.isEmpty()) {
            log("PulsateUserManager - decrementCounter() - error - counterName.isEmpty()")
            return
        }
        // Decrements are stored like attributes, with type "decrement", and reach the server only
        // on the next sync.
        updateProperty(updateType = "decrement", propertyName = counterName, propertyValue = value.toString(), valueType = "Integer")
    }

    override fun forceAttributeSync() {
        log("PulsateUserManager - forceAttributeSync()")
        // Sends nothing when no user actions or updates are stored.
        sendUpdateUserRequest()
    }

    override fun getPrivacy(listener: IPulsateValueListener<PulsatePrivacy>?) {
        log("PulsateUserManager - getPrivacy(listener = $listener)")
        mScope.launch(mHandler) {
            try {
                // Reads the privacy flag that setPrivacy stored locally, not the server's copy,
                // and maps true to SUBSCRIBE and false to UNSUBSCRIBE.
                val privacy = pulsateUserUseCases.getUserData().privacy
                listener?.onSuccess(if (privacy) PulsatePrivacy.SUBSCRIBE else PulsatePrivacy.UNSUBSCRIBE)
            } catch (exception: Exception) {
                // Any failure in reading the store goes to the listener, and a null listener
                // silently drops both result and error.
                listener?.onError(exception)
            }
        }
    }

    override fun incrementCounter(counterName: String, value: Int) {
        log("PulsateUserManager - incrementCounter(counterName = $counterName, value = $value)")
        if (counterName.isEmpty()) {
            log("PulsateUserManager - incrementCounter() - error - counterName.isEmpty()")
            return
        }
        updateProperty(updateType = "increment", propertyName = counterName, propertyValue = value.toString(), valueType = "Integer")
    }

    override fun setPrivacy(privacy: PulsatePrivacy) {
        log("PulsateUserManager - setPrivacy(privacy = $privacy)")
        mScope.launch(mHandler) {
            // The local value is written first, and the server request is built only after this
            // call returns inside the same coroutine.
            pulsateUserUseCases.updateUserData(field = PulsateUserField.UPDATE_PRIVACY, value = privacy.value)

            // The when is exhaustive over the enum, so a new PulsatePrivacy value will not compile
            // until it is mapped here.
            val privacyNewValue: String = when (privacy) {
                PulsatePrivacy.SUBSCRIBE -> "subscribe"
                PulsatePrivacy.UNSUBSCRIBE -> "unsubscribe"
            }

            // The server's reply is ignored, and a failure is only reported, so the local value
            // stays set even when the request fails.
            this@PulsateUserManager.pulsateDataManager.setPrivacy(privacyNewValue).subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(any: Any) {
                }

                override fun onError(error: Throwable) {
                    PulsateProvider.getDI(application).pulsateNewRelicManager().caughtException(error)
                }

                override fun onComplete() {
                }
            })
        }
    }

    override fun updateAge(age: String) {
        log("PulsateUserManager - updateAge(age = $age)")
        // Each profile update launches its own coroutine, so the value is stored after this method
        // returns. The value is not validated here.
        mScope.launch(mHandler) {
            pulsateUserUseCases.updateUserData(field = PulsateUserField.UPDATE_AGE, value = age)
        }
    }

    override fun updateEmail(email: String) {
        log("PulsateUserManager - updateEmail(email = $email)")
        mScope.launch(mHandler) {
            pulsateUserUseCases.updateUserData(field = PulsateUserField.UPDATE_EMAIL, value = email)
        }
    }

    override fun updateFirstName(firstName: String) {
        log("PulsateUserManager - updateFirstName(firstName = $firstName)")
        mScope.launch(mHandler) {
            pulsateUserUseCases.updateUserData(field = PulsateUserField.UPDATE_FIRST_NAME, value = firstName)
        }
    }

    override fun updateGender(gender: PulsateGender) {
        log("PulsateUserManager - updateGender(gender = $gender)")

        mScope.launch(mHandler) {
            // The enum's value is stored, not its name.
            pulsateUserUseCases.updateUserData(field = PulsateUserField.UPDATE_GENDER, value = gender.value)
        }
    }

    override fun updateLastName(lastName: String) {
        log("PulsateUserManager - updateLastName(lastName = $lastName)")
        mScope.launch(mHandler) {
            pulsateUserUseCases.updateUserData(field = PulsateUserField.UPDATE_LAST_NAME, value = lastName)
        }
    }

    /**
     * Activity, app and fragment events are received but ignored.
     */
    override fun onPulsateActivityEvent(event: PulsateActivityEvent) {
    }

    override fun onPulsateAppEvent(event: PulsateAppEvent) {
    }

    override fun onPulsateFragmentEvent(event: PulsateFragmentEvent) {
    }

    override fun updatePhoneNumber(phoneNumber: String) {
        log("PulsateUserManager - updatePhoneNumber(phoneNumber = $phoneNumber)")
        val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()

        var numberProto: Phonenumber.PhoneNumber? = null
        try {
            // With a null region, the number must be in international form with a leading plus. A
            // national number fails to parse, is reported, and leaves numberProto null.
            numberProto = phoneUtil.parse(phoneNumber, null)
        } catch (e: NumberParseException) {
            PulsateProvider.getDI(application).pulsateNewRelicManager().caughtException(e)
        }

        // An unparseable number ends the call here, after being reported.
        numberProto ?: return

        // A number that parses but is not valid is dropped silently, with no report.
        if (!phoneUtil.isValidNumber(numberProto)) return

        // Stored in international format without spaces and dashes
        var phone = phoneUtil.format(numberProto, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
        // For example, the international string "+1 202-555-0123" becomes "+12025550123" after
        // both replacements.
        phone = phone.replace(oldValue = " ", newValue = "")
        phone = phone.replace(oldValue = "-", newValue = "")

        mScope.launch(context = mHandler) {
            pulsateUserUseCases.updateUserData(field = PulsateUserField.UPDATE_PHONE_NUMBER, value = phone)
        }
    }

    private fun handleCreateEvent(customEvents: List<PulsateCustomEvent>): Observable<PulsateInAppNotification> {
        log("PulsateUserManager - handleCreateEvent(customEvents = $customEvents)")
        // A thin wrapper that only adds a log line, and it returns the Observable unsubscribed, so
        // callers must subscribe to send anything.
        return this.pulsateDataManager.sendCustomEvents(customEvents = customEvents)
    }

    private fun handleSessionEvent(event: PulsateSessionEvent) {
        log("PulsateUserManager - handleSessionEvent()")
        when (event) {
            PulsateSessionEvent.OnDefault -> {}
            is PulsateSessionEvent.OnPulsateSessionStart -> {
                // A changed alias first flushes pending updates. That flush runs in its own
                // coroutine and is not awaited before the session data is stored below.
                if (event.aliasChanged) {
                    sendUpdateUserRequest()
                }

                val startAndGetData = event.pulsateStartAndGetData

                // Push and avatar data are stored only when the session start succeeded and
                // carried data.
                if (event.success && startAndGetData != null) {
                    handleStartPulsateSessionEvent(data = startAndGetData)
                }
            }
            is PulsateSessionEvent.OnPulsateSessionBlock -> {}
            is PulsateSessionEvent.OnPulsateSessionEnd -> {}
            is PulsateSessionEvent.OnPulsateLogout -> {
                // Pending updates are flushed and the alias is cleared in separate coroutines, so
                // nothing shown here makes the reset wait for the flush to finish.
                sendUpdateUserRequest()

                mScope.launch(context = mHandler) {
                    pulsateUserUseCases.setActiveUserAlias(alias = "")
                }
            }
        }
    }

    private fun handleStartPulsateSessionEvent(data: PulsateStartAndGetData) {
        log("PulsateUserManager - handleStartPulsateSessionEvent()")
        mScope.launch(context = mHandler) {
            // The push field holds whether push is enabled, the opposite of the opt-out flag
            pulsateUserUseCases.updateUserData(field = PulsateUserField.UPDATE_PUSH, value = if (!data.optedOutOfPush) "true" else "false")
            // Stored after the push flag in the same coroutine, so the two writes happen in this
            // order.
            pulsateUserUseCases.updateUserData(field = PulsateUserField.UPDATE_AVATAR, value = data.userAvatarUrl)
        }
    }

    private fun log(message: String) {
        // Output is controlled by the user-manager log flag and labelled with this class's tag.
        PulsateDebugLogger.showLog(PulsateDebugLogger.LOG_PULSATE_USER_MANAGER, PulsateLogTag.PULSATE_USER_MANAGER, message)
    }

    // Sends pending user actions and updates; the mutex keeps these requests from overlapping
    private fun sendUpdateUserRequest() {
        mScope.launch(context = mHandler) {
            // The lock is taken before the try so that the finally block releases only a lock that
            // was actually acquired.
            mutex.lock()

            try {
                val userActions = pulsateUserUseCases.getUserActions()
                val userUpdates = pulsateUserUseCases.getUserUpdates()

                // With nothing pending, no request is sent. The return@launch still passes through
                // the finally block, so the lock is released.
                if (userActions.isEmpty() && userUpdates.isEmpty())
                    return@launch

                try {
                    // Suspends until the first emission. If the Observable completes without
                    // emitting, awaitFirst throws, and that error is caught and reported like any
                    // other.
                    this@PulsateUserManager.pulsateDataManager.updateUser().awaitFirst()
                } catch (throwable: Throwable) {
                    PulsateProvider.getDI(application).pulsateNewRelicManager().caughtException(throwable)
                }
            } finally {
                // The unlock happens on success, on early return and on a caught error, so a
                // failed sync never leaves later syncs blocked.
                mutex.unlock()
            }
        }
    }

    private fun updateProperty(updateType: String, propertyName: String, propertyValue: String, valueType: String) {
        log("PulsateUserManager - updateProperty(updateType = $updateType, propertyName = $propertyName, propertyValue = $propertyValue, valueType = $valueType)")
        // An empty update type or name is dropped without a log line. An empty value is still
        // stored.
        if (updateType.isEmpty() || propertyName.isEmpty())
            return

        mScope.launch(context = mHandler) {
            // Only writes a pending update to the local store. The server sees it on the next
            // sendUpdateUserRequest.
            pulsateUserUseCases.insertUserUpdates(source = propertyName, type = updateType, property = propertyValue, valueType = valueType)
        }
    }

    /**
     * The one lock shared by all sync requests in this singleton, acquired and released only in
     * sendUpdateUserRequest.
     */
    private val mutex = Mutex()
}
