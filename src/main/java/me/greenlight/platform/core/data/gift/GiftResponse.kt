package me.greenlight.platform.core.data.gift

import com.google.gson.annotations.SerializedName

/**
 * Represents the response of a gift query.
 * @property gifts The list of gifts
 */
data class GiftResponse(@SerializedName("gifts") var gifts: List<Gift>) {
    /**
     * An empty companion lets extension functions be declared on GiftResponse itself.
     */
    companion object
}
