/*
 * Converts CardMembership to and from a JSON object with Moshi, and both fields are required.
 * Reading matches each key against a prebuilt options table, hands each value to a String or
 * primitive boolean adapter, and builds the object only after the closing brace. Writing emits
 * both fields in a fixed order.
 */
package com.banking.bankinglibrary.webinterface

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardMembershipJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CardMembership>() {
    /**
     * The order of the names here fixes what selectName returns: 0 means walletCode, 1 means
     * cardInWallet, and any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("walletCode",
        "cardInWallet")

    override fun toString(): String = "GeneratedJsonAdapter(CardMembership)"

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "walletCode")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "cardInWallet")

    override fun fromJson(reader: JsonReader): CardMembership {
        var walletCode: String? = null
        var cardInWallet: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either field throws at once, so a null is never stored in the
                // locals.
                0 -> walletCode = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("walletCode", "walletCode", reader)
                1 -> cardInWallet = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("cardInWallet", "cardInWallet", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader on the next name, so
                    // {"walletCode":"A","extra":[1],"cardInWallet":true} still parses.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the input leaves its local null and throws missingProperty. A repeated
        // key keeps its last value.
        return CardMembership(
                walletCode = walletCode ?: throw Util.missingProperty("walletCode", "walletCode",
                        reader),
                cardInWallet = cardInWallet ?: throw Util.missingProperty("cardInWallet",
                        "cardInWallet", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CardMembership?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output follows declaration order, e.g. {"walletCode":"A","cardInWallet":true}.
        writer.beginObject()
        writer.name("walletCode")
        stringAdapter.toJson(writer, value_.walletCode)
        writer.name("cardInWallet")
        booleanAdapter.toJson(writer, value_.cardInWallet)
        writer.endObject()
    }
}
