package fcm

import android.content.Context
import com.banking.bankinglibrary.notifications.ns.Destination
import com.banking.bankinglibrary.notifications.ns.NSCoordinator
import com.banking.bankinglibrary.utils.Utils
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.EntryPointAccessors
import destinations.DestinationRepository
import di.EntryPoints
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * This device's push destination at the bank's notification service: registered with the
 * device's Firebase token, deleted, or forgotten. The outcome of a registration or deletion
 * reaches the session's [NSCoordinator] listeners.
 */
object FcmDestinations {
    @Volatile
    private var destinationId: String? = null

    /** The id the notification service gave this device's destination, or null. */
    @JvmStatic
    fun getUserFCMDestinationId(): String? = destinationId

    @JvmStatic
    fun destinationExists(): Boolean = DestinationRepository.findDestination(destinationId) != null

    /**
     * Sends the device's token to the notification service; false (nothing sent) when the device
     * has no token yet.
     */
    @JvmStatic
    fun registerDestination(): Boolean {
        val token = NSCoordinator.getPushToken() ?: return false
        val body = mapOf("contactInfo" to token, "protocol" to Destination.Protocol.PUSH.mValue)
        api().registerPushDestination(body).enqueue(object : Callback<Destination> {
            override fun onResponse(call: Call<Destination>, response: Response<Destination>) {
                val destination = response.body()
                if (response.isSuccessful && destination != null) {
                    DestinationRepository.saveDestination(destination)
                    destinationId = destination.contactId
                    NSCoordinator.getInstance().notifySuccess(NSCoordinator.NSEnum.CREATE)
                } else {
                    NSCoordinator.getInstance().notifyFailure(NSCoordinator.NSEnum.CREATE)
                }
            }

            override fun onFailure(call: Call<Destination>, t: Throwable) {
                NSCoordinator.getInstance().notifyFailure(NSCoordinator.NSEnum.CREATE)
            }
        })
        return true
    }

    /** Turns Firebase's token fetching on and hands the token task to [onComplete] when done. */
    @JvmStatic
    fun enableFcm(context: Context, onComplete: (Task<String>) -> Unit) {
        try {
            val messaging = FirebaseMessaging.getInstance()
            messaging.isAutoInitEnabled = true
            messaging.token.addOnCompleteListener { task -> onComplete(task) }
        } catch (e: IllegalStateException) {
            // Firebase is not set up in this app: there is no token to wait for.
        }
    }

    /** Deletes this device's destination at the notification service. */
    @JvmStatic
    fun deleteDestination() {
        val id = destinationId ?: return NSCoordinator.getInstance().notifyFailure(NSCoordinator.NSEnum.DELETE)
        api().deletePushDestination(id).enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                if (response.isSuccessful) {
                    DestinationRepository.removeDestination(id)
                    clearDestination()
                    NSCoordinator.getInstance().notifySuccess(NSCoordinator.NSEnum.DELETE)
                } else {
                    NSCoordinator.getInstance().notifyFailure(NSCoordinator.NSEnum.DELETE)
                }
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                NSCoordinator.getInstance().notifyFailure(NSCoordinator.NSEnum.DELETE)
            }
        })
    }

    /** Forgets this device's destination. */
    @JvmStatic
    fun clearDestination() {
        destinationId = null
    }

    private fun api() =
        EntryPointAccessors.fromApplication(Utils.getAppContext(), EntryPoints.ApiEntryPoint::class.java).getBankingApi()
}
