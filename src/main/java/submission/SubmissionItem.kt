/*
 * A mutable holder for one deposited item: each private field has a setter and a getter named
 * after it, with no checks. Until set, fields are null and amount is 0.0. The byte arrays are
 * stored and returned as given, not copied, so changing an array after setting it changes what
 * this item returns.
 */
package submission

/**
 * One check of a deposit submission: the MICR fields read from it, the amount and the front
 * images.
 */
class SubmissionItem {
    private var itemGuid: String? = null
    private var accountText: String? = null
    private var auxText: String? = null
    private var serialText: String? = null
    private var routingText: String? = null
    /**
     * A Double, so cent values such as 0.1 are held as the nearest binary fraction.
     */
    private var amount: Double = 0.0
    private var extraData: String? = null
    private var metadata: String? = null
    private var frontBwImage: ByteArray? = null
    private var frontColorImage: ByteArray? = null

    fun setItemGuid(value: String?) { itemGuid = value }
    fun itemGuid(): String? = itemGuid
    fun setAccountText(value: String?) { accountText = value }
    fun accountText(): String? = accountText
    fun setAuxText(value: String?) { auxText = value }
    fun auxText(): String? = auxText
    fun setSerialText(value: String?) { serialText = value }
    fun serialText(): String? = serialText
    fun setRoutingText(value: String?) { routingText = value }
    fun routingText(): String? = routingText
    fun setAmount(value: Double) { amount = value }
    fun amount(): Double = amount
    fun setExtraData(value: String?) { extraData = value }
    fun extraData(): String? = extraData
    fun setMetadata(value: String?) { metadata = value }
    fun metadata(): String? = metadata
    fun setFrontBwImage(value: ByteArray?) { frontBwImage = value }
    fun frontBwImage(): ByteArray? = frontBwImage
    fun setFrontColorImage(value: ByteArray?) { frontColorImage = value }
    fun frontColorImage(): ByteArray? = frontColorImage
}
