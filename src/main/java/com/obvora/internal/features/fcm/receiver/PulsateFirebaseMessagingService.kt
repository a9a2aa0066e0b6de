/*
 * Passes Firebase Cloud Messaging callbacks into the SDK. A refreshed registration token goes to
 * the FCM manager, and an incoming message's data map goes to the debug manager, each looked up
 * through PulsateProvider on every call. The companion's getFcmToken wraps Firebase's asynchronous
 * token task in an RxJava Single.
 */
package com.obvora.internal.features.fcm.receiver

import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.obvora.internal.PulsateProvider
import io.reactivex.rxjava3.core.Single

/**
 * Receives the SDK's push messages and token changes.
 */
class PulsateFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        PulsateProvider.getDI(application).pulsateManager().getPulsateFcmManager().onNewToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        PulsateProvider.getDI(application).pulsateDebugManager().handlePulsateNotification(remoteMessage.data)
    }

    companion object {
        /**
         * The current FCM registration token; fails when Firebase is not set up or the token
         * cannot be fetched.
         */
        fun getFcmToken(): Single<String> {
            // The Single is cold, so each subscription starts a new token request.
            return Single.create { emitter ->
                try {
                    FirebaseMessaging.getInstance().token
                        .addOnSuccessListener { token -> emitter.onSuccess(token) }
                        .addOnFailureListener { e -> emitter.tryOnError(e) }
                } catch (e: Exception) {
                    // Catches synchronous failures, such as getInstance throwing when no Firebase
                    // app is initialized. tryOnError drops the error if the subscriber is already
                    // disposed.
                    emitter.tryOnError(e)
                }
            }
        }
    }
}
