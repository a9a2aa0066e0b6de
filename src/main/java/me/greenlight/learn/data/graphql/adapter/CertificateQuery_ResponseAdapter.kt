/*
 * Converts the JSON response of CertificateQuery to and from its nested model classes, with one
 * adapter object for each selection level. Data reads certificateDetails, which holds an optional
 * completedCert and an optional certificate. A completedCert may carry rewardDetails, and when its
 * typename is ClaimCodeReward it also gets the OnClaimCodeReward fields. Each fromJson loops over
 * selectName against its RESPONSE_NAMES, fills local variables, then builds the model, using !! or
 * check for required fields. Certificate and RewardDetails rewind the reader to run a second
 * adapter over the same object, so their parents wrap them with obj(true) instead of obj().
 */
package me.greenlight.learn.data.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

import me.greenlight.learn.data.graphql.CertificateQuery
import me.greenlight.learn.data.graphql.fragment.CertificateImpl_ResponseAdapter
import me.greenlight.learn.data.graphql.type.RedemptionType
import me.greenlight.learn.data.graphql.type.adapter.RedemptionType_ResponseAdapter

object CertificateQuery_ResponseAdapter {
  object CertificateDetails : Adapter<CertificateQuery.CertificateDetails> {
    /**
     * selectName returns a key's position in this list, and the when branches test those
     * positions, so reordering the list means reordering the branches too.
     */
    val RESPONSE_NAMES: List<String> = listOf("completedCert", "certificate")


    override fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): CertificateQuery.CertificateDetails {
      var completedCert: CertificateQuery.CompletedCert? = null
      var certificate: CertificateQuery.Certificate? = null
      // Each pass reads one matched key; any selectName result outside the listed indexes ends the
      // loop, and fields never matched stay null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() handles the surrounding JSON object, and nullable() turns a JSON null into a
          // null completedCert instead of an error.
          0 -> completedCert = CompletedCert.obj().nullable().fromJson(reader,
              customScalarAdapters)
          // obj(true) is used because Certificate.fromJson rewinds the reader to the start of this
          // object to parse its fragment.
          1 -> certificate = Certificate.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are optional here, so a response with neither key still builds a
      // CertificateDetails with two nulls.
      return CertificateQuery.CertificateDetails(
        completedCert = completedCert,
        certificate = certificate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CertificateQuery.CertificateDetails
    ) {
      // Only names and values are written here; the enclosing object comes from the obj() wrapper
      // the caller applies.
      writer.name("completedCert")
      CompletedCert.obj().nullable().toJson(writer, customScalarAdapters, value.completedCert)
      writer.name("certificate")
      Certificate.obj(true).nullable().toJson(writer, customScalarAdapters, value.certificate)
    }
  }

  object CompletedCert : Adapter<CertificateQuery.CompletedCert> {
    val RESPONSE_NAMES: List<String> = listOf("id", "imageUrl", "rewardDetails",
        "rewardType")


    override fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): CertificateQuery.CompletedCert {
      var id: String? = null
      var imageUrl: String? = null
      var rewardDetails: CertificateQuery.RewardDetails? = null
      var rewardType: RedemptionType? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) again, because RewardDetails.fromJson may rewind the reader to read the
          // ClaimCodeReward fields.
          2 -> rewardDetails = RewardDetails.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          3 -> rewardType = RedemptionType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id and imageUrl are required: if either key never matched, !! throws NullPointerException
      // and no CompletedCert is built.
      return CertificateQuery.CompletedCert(
        id = id!!,
        imageUrl = imageUrl!!,
        rewardDetails = rewardDetails,
        rewardType = rewardType
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CertificateQuery.CompletedCert
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("imageUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
      writer.name("rewardDetails")
      RewardDetails.obj(true).nullable().toJson(writer, customScalarAdapters, value.rewardDetails)
      writer.name("rewardType")
      RedemptionType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.rewardType)
    }
  }

  object Certificate : Adapter<CertificateQuery.Certificate> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")


    override fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): CertificateQuery.Certificate {
      var __typename: String? = null
      // Only __typename is read in this loop; the fragment's own keys are left to the adapter
      // called after the rewind.
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // The fragment fields are read again from the start of the same object
      reader.rewind()
      val certificate = CertificateImpl_ResponseAdapter.Certificate.fromJson(reader,
          customScalarAdapters)

      // __typename is required, so a missing key makes !! throw even if the fragment parsed.
      return CertificateQuery.Certificate(
        __typename = __typename!!,
        certificate = certificate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CertificateQuery.Certificate
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields into the same object right after __typename, with
      // no wrapping name of its own.
      CertificateImpl_ResponseAdapter.Certificate.toJson(writer, customScalarAdapters, value.certificate)
    }
  }

  object Data : Adapter<CertificateQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("certificateDetails")


    override fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): CertificateQuery.Data {
      var certificateDetails: CertificateQuery.CertificateDetails? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The whole certificateDetails may be null, in which case Data holds null and nothing
          // below is parsed.
          0 -> certificateDetails = CertificateDetails.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return CertificateQuery.Data(
        certificateDetails = certificateDetails
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CertificateQuery.Data
    ) {
      writer.name("certificateDetails")
      CertificateDetails.obj().nullable().toJson(writer, customScalarAdapters, value.certificateDetails)
    }
  }

  object OnClaimCodeReward : Adapter<CertificateQuery.OnClaimCodeReward> {
    /**
     * Keys of the ClaimCodeReward inline fragment, read from the start of the rewound
     * RewardDetails object.
     */
    val RESPONSE_NAMES: List<String> = listOf("redemptionRequestId", "claimCode",
        "claimImage", "claimDeeplink")


    override fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): CertificateQuery.OnClaimCodeReward {
      var redemptionRequestId: String? = null
      var claimCode: String? = null
      var claimImage: String? = null
      var claimDeeplink: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // redemptionRequestId is read again even though RewardDetails already read it, because
          // this adapter parses the object from its beginning.
          0 -> redemptionRequestId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> claimCode = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> claimImage = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> claimDeeplink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Three of the four values are required; for example, if claimImage is absent, !! throws
      // while claimDeeplink may stay null.
      return CertificateQuery.OnClaimCodeReward(
        redemptionRequestId = redemptionRequestId!!,
        claimCode = claimCode!!,
        claimImage = claimImage!!,
        claimDeeplink = claimDeeplink
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CertificateQuery.OnClaimCodeReward
    ) {
      writer.name("redemptionRequestId")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.redemptionRequestId)
      writer.name("claimCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.claimCode)
      writer.name("claimImage")
      StringAdapter.toJson(writer, customScalarAdapters, value.claimImage)
      writer.name("claimDeeplink")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.claimDeeplink)
    }
  }

  object RewardDetails : Adapter<CertificateQuery.RewardDetails> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "redemptionRequestId")


    override fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): CertificateQuery.RewardDetails {
      var __typename: String? = null
      var redemptionRequestId: String? = null
      // Stays null unless the typename check below matches and the object is parsed a second time.
      var onClaimCodeReward: CertificateQuery.OnClaimCodeReward? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> redemptionRequestId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws IllegalStateException with this message when no __typename key was read, and
      // smart-casts __typename to String for the calls below.
      check(__typename != null) {
        "__typename was not found"
      }
      // Only a ClaimCodeReward carries the extra fields of the inline fragment
      if (possibleTypes("ClaimCodeReward").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Returns to the object's start so OnClaimCodeReward can read its four keys. For example,
        // typename ClaimCodeReward leads to this second parse, while any other typename leaves
        // onClaimCodeReward null.
        reader.rewind()
        onClaimCodeReward = OnClaimCodeReward.fromJson(reader, customScalarAdapters)
      }
      return CertificateQuery.RewardDetails(
        __typename = __typename,
        redemptionRequestId = redemptionRequestId!!,
        onClaimCodeReward = onClaimCodeReward
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CertificateQuery.RewardDetails
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("redemptionRequestId")
      StringAdapter.toJson(writer, customScalarAdapters,
          value.redemptionRequestId)
      // The inline-fragment fields are written only when present, into the same object after the
      // shared fields.
      if (value.onClaimCodeReward != null) {
        OnClaimCodeReward.toJson(writer, customScalarAdapters, value.onClaimCodeReward)
      }
    }
  }
}
