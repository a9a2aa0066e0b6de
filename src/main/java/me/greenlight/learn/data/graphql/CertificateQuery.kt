/*
 * Declares an Apollo Kotlin GraphQL query that fetches certificate details by redemption request
 * id or completed certificate id. The query class gives Apollo its id, document text and name,
 * passes variable writing to a variables adapter and response parsing to a response adapter, and
 * its nested data classes mirror the query's selection set, from Data down to the claim-code
 * reward.
 */
package me.greenlight.learn.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Query as ApolloQuery
import com.apollographql.apollo3.api.json.JsonWriter
import java.io.IOException
import me.greenlight.learn.data.graphql.adapter.CertificateQuery_ResponseAdapter
import me.greenlight.learn.data.graphql.adapter.CertificateQuery_VariablesAdapter
import me.greenlight.learn.data.graphql.selections.CertificateQuerySelections
import me.greenlight.learn.data.graphql.type.Query
import me.greenlight.learn.data.graphql.type.RedemptionType

/**
 * Both variables default to Optional.Absent, which Apollo leaves out of the variables JSON, while
 * Present(null) sends an explicit null.
 */
data class CertificateQuery(
  val redemptionRequestId: Optional<String?> = Optional.Absent,
  val completedCertId: Optional<String?> = Optional.Absent,
) : ApolloQuery<CertificateQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    CertificateQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated object adapter so the response's data object is read into Data.
   */
  override fun adapter(): Adapter<Data> = CertificateQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the response as a tree: a "data" field of the Query type with the compiled
   * selections under it.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type)
      .selections(CertificateQuerySelections.__root)
      .build()

  data class Data(
    val certificateDetails: CertificateDetails?,
  ) : com.apollographql.apollo3.api.Query.Data

  data class CertificateDetails(
    val completedCert: CompletedCert?,
    val certificate: Certificate?,
  )

  data class CompletedCert(
    val id: String,
    val imageUrl: String,
    val rewardDetails: RewardDetails?,
    val rewardType: RedemptionType?,
  )

  /**
   * onClaimCodeReward is filled only when __typename names a ClaimCodeReward, matching the inline
   * fragment in the document.
   */
  data class RewardDetails(
    val __typename: String,
    val redemptionRequestId: String,
    val onClaimCodeReward: OnClaimCodeReward?,
  )

  data class OnClaimCodeReward(
    val redemptionRequestId: String,
    val claimCode: String,
    val claimImage: String,
    val claimDeeplink: String?,
  )

  /**
   * The fields of the "certificate" fragment are held in a separate fragment class, not copied
   * here.
   */
  data class Certificate(
    val __typename: String,
    val certificate: me.greenlight.learn.data.graphql.fragment.Certificate,
  )

  companion object {
    const val OPERATION_ID: String =
        "105100d2d609d4bafee21f44023d2f6a92c5ad751d7e32bcea3cea2cb2e775f5"

    const val OPERATION_NAME: String = "Certificate"

    /**
     * ${'$'} puts literal dollar signs into the text so GraphQL variables are not read as Kotlin
     * string templates.
     */
    val OPERATION_DOCUMENT: String
      get() = "query Certificate(${'$'}redemptionRequestId: ID, ${'$'}completedCertId: ID) { certificateDetails(redemptionRequestId: ${'$'}redemptionRequestId, completedCertId: ${'$'}completedCertId) { completedCert { id imageUrl rewardDetails { __typename ... on ClaimCodeReward { redemptionRequestId claimCode claimImage claimDeeplink } redemptionRequestId } rewardType } certificate { __typename ...certificate } } }  fragment certificate on Certificate { id awardType name description screenTitle screenInstructions screenTerms screenCTA shareText thumbnail imageUrl screenTerms screenTermsHighlightedText screenTermsLink }"
  }
}
