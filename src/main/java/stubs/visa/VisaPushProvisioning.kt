// Stand-in for the card network's push provisioning SDK (com.visa.mobileEnablement, not
// available): requests, responses and the provisioning interface. Without the SDK every request
// ends in the listener's failure callback.
package com.visa.mobileEnablement.pushProvisioning

import android.content.Context

/**
 * GooglePayPushProvision is the only wallet code a VPCardProvisioningRequest can name.
 */
enum class VPSupportedWalletCode {
    GooglePayPushProvision,
}

class VPSupportedWalletRequest(val encryptedPayload: String)

class VPCardProvisioningRequest(val walletCode: VPSupportedWalletCode, val walletName: String)

class VPInitResponse

/**
 * With no argument the wallet list is empty.
 */
class VPSupportedWalletResponse(val wallets: List<String> = emptyList())

class VPCardProvisioningResponse

class VPError(val code: String, val description: String)

/**
 * Each interface call is answered through one success/failure pair, and the interface passes
 * itself as the first argument.
 */
interface VisaPushProvisioningListener {
    fun initializationSuccess(pushProvisioningInterface: VisaPushProvisioningInterface, response: VPInitResponse)

    fun initializationFailure(pushProvisioningInterface: VisaPushProvisioningInterface, error: VPError)

    fun supportedWalletSuccess(pushProvisioningInterface: VisaPushProvisioningInterface, response: VPSupportedWalletResponse)

    fun supportedWalletFailure(pushProvisioningInterface: VisaPushProvisioningInterface, error: VPError)

    fun cardProvisioningSuccess(pushProvisioningInterface: VisaPushProvisioningInterface, response: VPCardProvisioningResponse)

    fun cardProvisioningFailure(pushProvisioningInterface: VisaPushProvisioningInterface, error: VPError)
}

interface VisaPushProvisioningInterface {
    fun initialize()

    fun getSupportedWallets(request: VPSupportedWalletRequest)

    fun startCardProvisioning(context: Context, request: VPCardProvisioningRequest)
}

/**
 * Each created interface calls the listener's failure callback at once, on the calling thread,
 * before the request method returns; success callbacks are never called and the request and
 * context arguments are ignored. A listener therefore must not rely on the call having returned
 * when its callback runs.
 */
object VisaPushProvisioningInterfaceFactory {
    /**
     * One VPError object is shared by every interface this factory makes, with code
     * "SDK_UNAVAILABLE".
     */
    private val unavailable = VPError("SDK_UNAVAILABLE", "Push provisioning is not available in this build")

    @JvmStatic
    fun createPushProvisioningInterface(listener: VisaPushProvisioningListener): VisaPushProvisioningInterface =
        object : VisaPushProvisioningInterface {
            override fun initialize() = listener.initializationFailure(this, unavailable)

            override fun getSupportedWallets(request: VPSupportedWalletRequest) =
                listener.supportedWalletFailure(this, unavailable)

            override fun startCardProvisioning(context: Context, request: VPCardProvisioningRequest) =
                listener.cardProvisioningFailure(this, unavailable)
        }
}
