package com.alvetec.rdcframework.model

import android.graphics.Bitmap
import android.graphics.Rect
import androidx.recyclerview.widget.DiffUtil
import java.util.UUID

/**
 * One check of a deposit: its amount, the captured images of both sides, the MICR fields and the
 * issues (error or warning codes, see [ErrorMessages]) the deposit server reported for each side.
 */
class DepositItem(
    private val id: Long,
    private val depositId: Long,
    private val itemNumber: Int
) {
    enum class RDCImageType { FRONTBW, FRONTCOLOR, BACKBW, BACKCOLOR }

    interface BitmapCallback {
        fun onBitmapLoaded(bitmap: Bitmap?)
    }

    private val itemGuid: String = UUID.randomUUID().toString()
    private var amount: Double = 0.0
    internal val images: MutableMap<RDCImageType, ByteArray> = HashMap()
    /** Where the check lies in the front image; the image library stand-in reports none. */
    private val checkRect: Rect? = null
    internal var accountText: String? = null
    internal var auxText: String? = null
    internal var serialText: String? = null
    internal var routingText: String? = null
    internal var extraData: String? = null
    internal var metadata: String? = null
    internal var status: String? = null
    internal val frontErrors: MutableList<String> = ArrayList()
    internal val backErrors: MutableList<String> = ArrayList()

    fun getId(): Long = id

    fun itemId(): Long = id

    fun stableId(): Long = id

    fun depositId(): Long = depositId

    fun getItemNumber(): Int = itemNumber

    fun itemGuid(): String = itemGuid

    fun amount(): Double = amount

    internal fun setAmount(value: Double) {
        amount = value
    }

    fun accountText(): String? = accountText

    fun auxText(): String? = auxText

    fun serialText(): String? = serialText

    fun routingText(): String? = routingText

    fun extraData(): String? = extraData

    fun metadata(): String? = metadata

    fun getCheckRect(): Rect? = checkRect

    /** Clears what the last front capture left (its images and issues) before new images come in. */
    fun prepareFrontImage() {
        images.remove(RDCImageType.FRONTBW)
        images.remove(RDCImageType.FRONTCOLOR)
        frontErrors.clear()
    }

    fun prepareBackImage() {
        images.remove(RDCImageType.BACKBW)
        images.remove(RDCImageType.BACKCOLOR)
        backErrors.clear()
    }

    fun hasFrontImage(): Boolean =
        images.containsKey(RDCImageType.FRONTBW) || images.containsKey(RDCImageType.FRONTCOLOR)

    fun hasFront(): Boolean = hasFrontImage()

    fun hasBackImage(): Boolean =
        images.containsKey(RDCImageType.BACKBW) || images.containsKey(RDCImageType.BACKCOLOR)

    fun frontErrors(): List<String> = frontErrors

    fun backErrors(): List<String> = backErrors

    fun frontIsError(): Boolean = frontErrors.any { !ErrorMessages.isWarning(it) }

    fun frontIsWarning(): Boolean = frontErrors.any { ErrorMessages.isWarning(it) }

    fun backIsError(): Boolean = backErrors.any { !ErrorMessages.isWarning(it) }

    fun backIsWarning(): Boolean = backErrors.any { ErrorMessages.isWarning(it) }

    fun errorCount(): Int = (frontErrors + backErrors).count { !ErrorMessages.isWarning(it) }

    fun warningCount(): Int = (frontErrors + backErrors).count { ErrorMessages.isWarning(it) }

    fun hasError(): Boolean = errorCount() > 0

    fun hasWarning(): Boolean = warningCount() > 0

    /** Bit 1 front image, bit 2 back image, bit 4 amount. */
    fun completionState(): Int =
        (if (hasFrontImage()) 1 else 0) or (if (hasBackImage()) 2 else 0) or (if (amount > 0) 4 else 0)

    fun isBlank(): Boolean = !hasFrontImage() && !hasBackImage() && amount == 0.0

    fun isAccepted(): Boolean = status.equals("Accepted", ignoreCase = true)

    fun isOnHold(): Boolean = status.equals("Held for Review", ignoreCase = true)

    /** An item is highlighted once it has been captured or given an amount. */
    fun isHighlighted(): Boolean = !isBlank()

    internal fun isComplete(): Boolean = hasFrontImage() && hasBackImage() && amount > 0 && !hasError()

    class Differ {
        fun calculate(oldItems: List<DepositItem>, newItems: List<DepositItem>): DiffUtil.DiffResult =
            DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize(): Int = oldItems.size

                override fun getNewListSize(): Int = newItems.size

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                    oldItems[oldItemPosition].id == newItems[newItemPosition].id

                // Items are updated in place, so the same item is always rebound.
                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = false
            })
    }

    companion object {
        val differ = Differ()

        fun diff(oldItems: List<DepositItem>, newItems: List<DepositItem>): DiffUtil.DiffResult =
            differ.calculate(oldItems, newItems)
    }
}
