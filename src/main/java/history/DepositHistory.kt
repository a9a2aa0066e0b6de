package history

import org.json.JSONObject

/**
 * One submitted deposit as the deposit server lists it: id, status ("Accepted", "Held for
 * Review", "Deleted"), submission date text, amount and item count.
 */
class DepositHistory(
    @get:JvmName("id") val id: Long,
    val status: String,
    val submitted: String,
    val amount: Double,
    val items: Int
) {
    fun getId(): Long = id

    companion object {
        fun fromJson(json: JSONObject): DepositHistory = DepositHistory(
            json.optLong("id"),
            json.optString("status"),
            json.optString("submitted"),
            json.optDouble("amount", 0.0),
            json.optInt("items")
        )
    }
}
