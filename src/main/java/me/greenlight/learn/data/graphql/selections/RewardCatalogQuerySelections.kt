/*
 * Describes the reward catalog query as compiled selections. The nullable rewardCatalog root holds
 * groups, and each group holds entries that pair a catalog item with an available flag. Each item
 * carries display fields, a cost and a value, each with its currency, plus a skin reference when
 * the item is a SkinCatalogItem. The nested lists are declared before the lists that use them
 * because object properties initialize top to bottom.
 */
package me.greenlight.learn.data.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import me.greenlight.learn.data.graphql.type.Catalog
import me.greenlight.learn.data.graphql.type.CatalogGroup
import me.greenlight.learn.data.graphql.type.CatalogItem
import me.greenlight.learn.data.graphql.type.CatalogItemWithAvailability
import me.greenlight.learn.data.graphql.type.Currency
import me.greenlight.learn.data.graphql.type.GraphQLBoolean
import me.greenlight.learn.data.graphql.type.GraphQLFloat
import me.greenlight.learn.data.graphql.type.GraphQLID
import me.greenlight.learn.data.graphql.type.GraphQLString
import me.greenlight.learn.data.graphql.type.IssuerType

object RewardCatalogQuerySelections {
  /**
   * Applied only when an item's __typename is SkinCatalogItem. Other catalog items come back
   * without skinReference.
   */
  private val __onSkinCatalogItem: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "skinReference",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * Currency selection for the cost amount. description is the only field here that may be null.
   */
  private val __costCurrency: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "issuer",
      type = IssuerType.type.notNull()
    ).build()
  )

  /**
   * Same three fields as __costCurrency, kept as a separate list for the valueCurrency field.
   */
  private val __valueCurrency: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "issuer",
      type = IssuerType.type.notNull()
    ).build()
  )

  /**
   * __typename comes first so the SkinCatalogItem fragment further down can be matched per item.
   * cost and value are required Floats, each paired with its own required Currency object, so a
   * price and its currency always arrive together.
   */
  private val __item: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "thumbnail",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "cost",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "preRedeemAnimation",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "postRedeemAnimation",
      type = GraphQLString.type
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "SkinCatalogItem",
      possibleTypes = listOf("SkinCatalogItem")
    ).selections(__onSkinCatalogItem).build(),
    CompiledField.Builder(
      name = "costCurrency",
      type = Currency.type.notNull()
    ).selections(__costCurrency).build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "valueCurrency",
      type = Currency.type.notNull()
    ).selections(__valueCurrency).build(),
    CompiledField.Builder(
      name = "issuer",
      type = IssuerType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "viewTemplate",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Each entry pairs a required catalog item with a required available flag, so an item that
   * cannot be redeemed is still listed, with available set to false.
   */
  private val __items: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "item",
      type = CatalogItem.type.notNull()
    ).selections(__item).build(),
    CompiledField.Builder(
      name = "available",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * items is [CatalogItemWithAvailability!]!, so neither the list nor any entry may be null. A
   * group with no items comes back as an empty list.
   */
  private val __groups: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "items",
      type = CatalogItemWithAvailability.type.notNull().list().notNull()
    ).selections(__items).build()
  )

  /**
   * The catalog description may be null, but groups uses the same [X!]! shape as items, so it is
   * always a list.
   */
  private val __rewardCatalog: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "groups",
      type = CatalogGroup.type.notNull().list().notNull()
    ).selections(__groups).build()
  )

  /**
   * rewardCatalog takes no arguments and is nullable. When it is null, no groups or items follow
   * in the response.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "rewardCatalog",
      type = Catalog.type
    ).selections(__rewardCatalog).build()
  )
}
