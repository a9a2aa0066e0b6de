/*
 * Describes the response shape of the certificateDetails query for the Apollo runtime: which
 * fields are requested, their GraphQL types and nullability, and which arguments take which
 * operation variables. The lists are built bottom-up, and each parent field points at its child
 * list through selections(), up to __root. Kotlin initializes object properties in textual order.
 * Each list must therefore be declared above the list that uses it, or the parent would capture
 * null during initialization.
 */
package me.greenlight.learn.data.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import me.greenlight.learn.data.graphql.fragment.selections.certificateSelections
import me.greenlight.learn.data.graphql.type.CertRewardDetails
import me.greenlight.learn.data.graphql.type.Certificate
import me.greenlight.learn.data.graphql.type.CertificateDetails
import me.greenlight.learn.data.graphql.type.CompletedCertificate
import me.greenlight.learn.data.graphql.type.GraphQLID
import me.greenlight.learn.data.graphql.type.GraphQLString
import me.greenlight.learn.data.graphql.type.RedemptionType

object CertificateQuerySelections {
  /**
   * These fields are read only when the reward object is a ClaimCodeReward. claimDeeplink is the
   * only nullable one, so it may be absent even for a claim-code reward.
   */
  private val __onClaimCodeReward: List<CompiledSelection> = listOf(
    CompiledField.Builder("redemptionRequestId", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("claimCode", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("claimImage", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("claimDeeplink", GraphQLString.type).build()
  )

  /**
   * __typename comes first because the fragment below applies only when it equals an entry in
   * possibleTypes. redemptionRequestId is also selected outside the fragment, so it is read for
   * every reward type; for a ClaimCodeReward both entries name the same field.
   */
  private val __rewardDetails: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "ClaimCodeReward",
      possibleTypes = listOf("ClaimCodeReward")
    ).selections(
      selections = __onClaimCodeReward
    ).build(),
    CompiledField.Builder("redemptionRequestId", GraphQLID.type.notNull()).build()
  )

  private val __completedCert: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("imageUrl", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("rewardDetails", CertRewardDetails.type)
      .selections(__rewardDetails).build(),
    CompiledField.Builder("rewardType", RedemptionType.type).build()
  )

  /**
   * The certificate's own fields come from the shared certificate fragment selections, applied
   * when __typename is Certificate.
   */
  private val __certificate: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "Certificate",
      possibleTypes = listOf("Certificate")
    ).selections(
      selections = certificateSelections.__root
    ).build()
  )

  /**
   * completedCert and certificate are both nullable, so either can be missing from a response.
   */
  private val __certificateDetails: List<CompiledSelection> = listOf(
    CompiledField.Builder("completedCert", CompletedCertificate.type)
      .selections(__completedCert).build(),
    CompiledField.Builder("certificate", Certificate.type)
      .selections(__certificate).build()
  )

  /**
   * Each argument is bound to an operation variable of the same name.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("certificateDetails", CertificateDetails.type)
      .arguments(
        listOf(
          CompiledArgument.Builder("completedCertId", CompiledVariable("completedCertId")).build(),
          CompiledArgument.Builder("redemptionRequestId",
              CompiledVariable("redemptionRequestId")).build()
        )
      )
      .selections(__certificateDetails).build()
  )
}
