/*
 * Defines the reward catalog GraphQL query, which takes no variables, on top of Apollo Kotlin's
 * Query interface. The client sends either the document text or its operation id. It then parses
 * the JSON reply through the response adapter into the nested Data, RewardCatalog, Group, Item and
 * Item1 classes. rootField supplies the precomputed selection tree for the response root, and
 * instances hold no state.
 */
package me.greenlight.learn.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import me.greenlight.learn.data.graphql.adapter.RewardCatalogQuery_ResponseAdapter
import me.greenlight.learn.data.graphql.selections.RewardCatalogQuerySelections
import me.greenlight.learn.data.graphql.type.IssuerType

class RewardCatalogQuery : Query<RewardCatalogQuery.Data> {
  /**
   * Equality depends only on the class because the query has no variables, so every instance is
   * equal to every other and shares the hash code below.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == RewardCatalogQuery::class

  override fun hashCode(): Int = RewardCatalogQuery::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Left empty because the operation declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
  }

  /**
   * obj() wraps the field adapter so the response is read as a JSON object.
   */
  override fun adapter(): Adapter<Data> = RewardCatalogQuery_ResponseAdapter.Data.obj()

  /**
   * Describes the response root as the schema's Query type together with the precomputed
   * selections, rather than the document string.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(
        name = "data",
        type = me.greenlight.learn.data.graphql.type.Query.type
      )
        .selections(selections = RewardCatalogQuerySelections.__root)
        .build()

  data class Data(
    val rewardCatalog: RewardCatalog?,
  ) : Query.Data

  data class RewardCatalog(
    val description: String?,
    val groups: List<Group>,
  )

  data class Group(
    val name: String,
    val items: List<Item>,
  )

  data class Item(
    val item: Item1,
    val available: Boolean,
  )

  /**
   * Holds the shared item fields, while onSkinCatalogItem carries the skinReference selected by
   * the inline fragment on SkinCatalogItem.
   */
  data class Item1(
    val __typename: String,
    val id: String,
    val name: String,
    val description: String?,
    val thumbnail: String?,
    val cost: Double,
    val preRedeemAnimation: String?,
    val postRedeemAnimation: String?,
    val costCurrency: CostCurrency,
    val value: Double,
    val valueCurrency: ValueCurrency,
    val issuer: IssuerType,
    val viewTemplate: String?,
    val onSkinCatalogItem: OnSkinCatalogItem?,
  )

  data class CostCurrency(
    val name: String,
    val description: String?,
    val issuer: IssuerType,
  )

  data class OnSkinCatalogItem(
    val skinReference: String,
  )

  data class ValueCurrency(
    val name: String,
    val description: String?,
    val issuer: IssuerType,
  )

  companion object {
    /**
     * Sent as the operation id, so a server that stores the document can match it without
     * receiving the full text.
     */
    const val OPERATION_ID: String =
        "b69f1c7dc87ee534fb46241f3fc3509c850cf0c28e1302dca3acaf7fe4a071b1"

    /**
     * The getter returns the one-line document, and its field nesting matches the data classes
     * above.
     */
    val OPERATION_DOCUMENT: String
      get() = "query RewardCatalog { rewardCatalog { description groups { name items { item { __typename id name description thumbnail cost preRedeemAnimation postRedeemAnimation ... on SkinCatalogItem { skinReference } costCurrency { name description issuer } value valueCurrency { name description issuer } issuer viewTemplate } available } } } }"

    const val OPERATION_NAME: String = "RewardCatalog"
  }
}
