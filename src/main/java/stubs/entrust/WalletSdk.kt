// Stand-in for the card issuer's digital card SDK (com.entrust, not available): its result
// callback and global options.
package walletsdk

interface Callback<T> {
    fun onSuccess(result: T)

    fun onFailure(e: Exception)
}

object DeviceWalletConfig {
    private val options = BooleanArray(3)

    @JvmStatic
    fun setOption1(enabled: Boolean) {
        options[0] = enabled
    }

    @JvmStatic
    fun setOption2(enabled: Boolean) {
        options[1] = enabled
    }

    @JvmStatic
    fun setOption3(enabled: Boolean) {
        options[2] = enabled
    }

    /** The SDK's mock wallet is never configured in this build. */
    @JvmStatic
    fun isMockWallet(): Boolean = false
}
