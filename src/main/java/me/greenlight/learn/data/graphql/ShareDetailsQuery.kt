/*
 * Describes a GraphQL query with no variables that fetches one shareDetails object of seven
 * optional text fields for the Apollo runtime. The name, id and document string identify the
 * operation. adapter() turns the JSON response into Data, and rootField() gives the selections
 * under the "data" root.
 */
package me.greenlight.learn.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Query as ApolloQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import me.greenlight.learn.data.graphql.adapter.ShareDetailsQuery_ResponseAdapter
import me.greenlight.learn.data.graphql.selections.ShareDetailsQuerySelections
import me.greenlight.learn.data.graphql.type.Query

class ShareDetailsQuery : ApolloQuery<ShareDetailsQuery.Data> {
    companion object {
    const val OPERATION_ID: String =
        "2f41b661978634b2a2a360c71ba19fb0b3d1290b4bda31c7bfb3e4791499f910"

    const val OPERATION_NAME: String = "ShareDetails"

    val OPERATION_DOCUMENT: String
        get() = "query ShareDetails { shareDetails { heroImage screenTitle description screenCTA shareLink shareText terms } }"
  }


  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Equality rests only on the class, since the query holds no variables, so any two instances are
   * equal; hashCode follows the same rule.
   */
  override fun equals(other: Any?): Boolean {
    if (other == null) return false

    return other.javaClass == this.javaClass
  }

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * Writes nothing because the operation declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * Reads the response JSON into Data through the object adapter built from
   * ShareDetailsQuery_ResponseAdapter.Data.
   */
  override fun adapter(): Adapter<ShareDetailsQuery.Data> = ShareDetailsQuery_ResponseAdapter.Data.obj(
      false)

  override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type).selections(ShareDetailsQuerySelections.__root).build()

  /**
   * A null shareDetails, or any null field in it, stands for a value the response did not supply.
   */
  data class Data(
    val shareDetails: ShareDetails?,
  ) : com.apollographql.apollo3.api.Query.Data

  data class ShareDetails(
    val heroImage: String?,
    val screenTitle: String?,
    val description: String?,
    val screenCTA: String?,
    val shareLink: String?,
    val shareText: String?,
    val terms: String?,
  )
}
