/*
 * Maps the JSON response of ShareDetailsQuery to its model and back. Data reads an optional
 * shareDetails object, and ShareDetails reads seven text fields, any of which may be null or
 * missing without failing the parse. Fields are matched by name through RESPONSE_NAMES, so their
 * order in the JSON does not matter, while toJson always writes all seven in list order, including
 * the nulls.
 */
package me.greenlight.learn.data.graphql.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import me.greenlight.learn.data.graphql.ShareDetailsQuery

@StabilityInferred(parameters = 0)
object ShareDetailsQuery_ResponseAdapter {
    @StabilityInferred(parameters = 0)
    object ShareDetails : Adapter<ShareDetailsQuery.ShareDetails> {
        /**
         * The when branches in fromJson depend on these indexes; for example, "heroImage" is 0 and
         * "terms" is 6. Reordering or inserting a name means renumbering those branches.
         */
        val RESPONSE_NAMES = listOf("heroImage", "screenTitle", "description", "screenCTA", "shareLink", "shareText", "terms")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShareDetailsQuery.ShareDetails {
            var heroImage: String? = null
            var screenTitle: String? = null
            var description: String? = null
            var screenCTA: String? = null
            var shareLink: String? = null
            var shareText: String? = null
            var terms: String? = null
            // Every local starts as null, so any field the response omits simply stays null in the
            // result.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> heroImage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> screenTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> screenCTA = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> shareLink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> shareText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> terms = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The constructor is called positionally, so these arguments must stay in the same
            // order as the ShareDetails parameters; swapping two would still compile and would
            // put, say, shareText into shareLink.
            return ShareDetailsQuery.ShareDetails(heroImage, screenTitle, description, screenCTA, shareLink, shareText, terms)
        }

        /**
         * Each of the seven values is written even when null, so a round trip keeps every key
         * present.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShareDetailsQuery.ShareDetails) {
            writer.name("heroImage")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.heroImage)
            writer.name("screenTitle")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.screenTitle)
            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
            writer.name("screenCTA")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.screenCTA)
            writer.name("shareLink")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.shareLink)
            writer.name("shareText")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.shareText)
            writer.name("terms")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.terms)
        }
    }

    @StabilityInferred(parameters = 0)
    object Data : Adapter<ShareDetailsQuery.Data> {
        val RESPONSE_NAMES = listOf("shareDetails")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShareDetailsQuery.Data {
            var shareDetails: ShareDetailsQuery.ShareDetails? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A null shareDetails in the response gives a Data with shareDetails = null
                    // instead of an error.
                    0 -> shareDetails = ShareDetails.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return ShareDetailsQuery.Data(shareDetails = shareDetails)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShareDetailsQuery.Data) {
            writer.name("shareDetails")
            // nullable() writes a JSON null when value.shareDetails is null rather than skipping
            // the key.
            ShareDetails.obj().nullable().toJson(writer, customScalarAdapters, value.shareDetails)
        }
    }
}
