/*
 * Converts the JSON response of the reward catalog GraphQL query to and from typed objects, with
 * one adapter object for each nesting level. Reading starts in Data, which hands the nested object
 * to RewardCatalog; each list entry then passes through Group, Item and Item1. Item1 in turn uses
 * CostCurrency, ValueCurrency, the IssuerType adapter and, for SkinCatalogItem typenames only,
 * OnSkinCatalogItem. Each fromJson matches field names against its RESPONSE_NAMES list, keeps the
 * values in nullable locals, and enforces required fields with !! after the loop. Each toJson
 * writes the fields back in the same order as that list.
 */
package me.greenlight.learn.data.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import me.greenlight.learn.data.graphql.RewardCatalogQuery
import me.greenlight.learn.data.graphql.type.IssuerType
import me.greenlight.learn.data.graphql.type.adapter.IssuerType_ResponseAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
        "RemoveRedundantQualifierName", "UnnecessaryVariable", "UNCHECKED_CAST", "REDUNDANT_PROJECTION")
/**
 * The adapters are stateless objects whose only data is their constant RESPONSE_NAMES list, so
 * every call shares the same instance.
 */
internal object RewardCatalogQuery_ResponseAdapter {
  /**
   * Adapter for [RewardCatalogQuery.Data]
   */
  object Data : Adapter<RewardCatalogQuery.Data> {
    /**
     * selectName returns a position in this list, so the order of names here must match the branch
     * numbers in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("rewardCatalog")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RewardCatalogQuery.Data {
      // Stays null both when the field is absent and when its JSON value is null, so Data never
      // fails because the catalog is missing.
      var _rewardCatalog: RewardCatalogQuery.RewardCatalog? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() handles the object braces around RewardCatalog.fromJson, and nullable() returns
          // null for a JSON null instead of entering the object adapter.
          0 -> _rewardCatalog = RewardCatalog.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RewardCatalogQuery.Data(
        rewardCatalog = _rewardCatalog
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RewardCatalogQuery.Data,
    ) {
      // The name is always written; when rewardCatalog is null, nullable() writes a JSON null
      // after it.
      writer.name("rewardCatalog")
      RewardCatalog.obj().nullable().toJson(writer, customScalarAdapters, value.rewardCatalog)
    }
  }

  /**
   * Adapter for [RewardCatalogQuery.RewardCatalog]
   */
  object RewardCatalog : Adapter<RewardCatalogQuery.RewardCatalog> {
    val RESPONSE_NAMES: List<String> = listOf("description", "groups")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RewardCatalogQuery.RewardCatalog {
      var _description: String? = null
      var _groups: List<RewardCatalogQuery.Group>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Each array element is read as a separate object by Group, so an empty array gives an
          // empty list rather than null.
          1 -> _groups = Group.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // description may be missing or null, but groups!! throws NullPointerException when the
      // response has no groups field at all.
      return RewardCatalogQuery.RewardCatalog(
        description = _description,
        groups = _groups!!
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RewardCatalogQuery.RewardCatalog,
    ) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("groups")
      Group.obj().list().toJson(writer, customScalarAdapters, value.groups)
    }
  }

  /**
   * Adapter for [RewardCatalogQuery.Group]
   */
  object Group : Adapter<RewardCatalogQuery.Group> {
    val RESPONSE_NAMES: List<String> = listOf("name", "items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RewardCatalogQuery.Group {
      var _name: String? = null
      var _items: List<RewardCatalogQuery.Item>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _items = Item.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required, so a group without name or items fails here after the whole
      // object has been read.
      return RewardCatalogQuery.Group(
        name = _name!!,
        items = _items!!
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RewardCatalogQuery.Group,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("items")
      Item.obj().list().toJson(writer, customScalarAdapters, value.items)
    }
  }

  /**
   * Adapter for [RewardCatalogQuery.Item]
   */
  object Item : Adapter<RewardCatalogQuery.Item> {
    val RESPONSE_NAMES: List<String> = listOf("item", "available")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RewardCatalogQuery.Item {
      var _item: RewardCatalogQuery.Item1? = null
      var _available: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole item object before Item1.fromJson runs, which is what
          // allows that method to rewind the reader for its fragment pass.
          0 -> _item = Item1.obj(true).fromJson(reader, customScalarAdapters)
          1 -> _available = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing available field throws instead of defaulting to false, so absence and false stay
      // distinct.
      return RewardCatalogQuery.Item(
        item = _item!!,
        available = _available!!
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RewardCatalogQuery.Item,
    ) {
      writer.name("item")
      // The same buffered wrapper is used for writing so that both directions match; the buffering
      // only matters when reading.
      Item1.obj(true).toJson(writer, customScalarAdapters, value.item)
      writer.name("available")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.available)
    }
  }

  /**
   * Adapter for [RewardCatalogQuery.Item1]
   */
  object Item1 : Adapter<RewardCatalogQuery.Item1> {
    /**
     * Branch numbers in fromJson follow this order. For example, "cost" is at index 5 and goes to
     * DoubleAdapter, while "issuer" is at index 11 and goes to the IssuerType adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "name", "description",
        "thumbnail", "cost", "preRedeemAnimation", "postRedeemAnimation", "costCurrency", "value",
        "valueCurrency", "issuer", "viewTemplate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RewardCatalogQuery.Item1 {
      var _typename: String? = null
      var _id: String? = null
      var _name: String? = null
      var _description: String? = null
      var _thumbnail: String? = null
      var _cost: Double? = null
      var _preRedeemAnimation: String? = null
      var _postRedeemAnimation: String? = null
      var _costCurrency: RewardCatalogQuery.CostCurrency? = null
      var _value: Double? = null
      var _valueCurrency: RewardCatalogQuery.ValueCurrency? = null
      var _issuer: IssuerType? = null
      var _viewTemplate: String? = null
      // Stays null unless the typename check below passes, so a non-null value marks the item as a
      // SkinCatalogItem.
      var onSkinCatalogItem: RewardCatalogQuery.OnSkinCatalogItem? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _thumbnail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _cost = DoubleAdapter.fromJson(reader, customScalarAdapters)
          6 -> _preRedeemAnimation = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _postRedeemAnimation = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> _costCurrency = CostCurrency.obj().fromJson(reader, customScalarAdapters)
          9 -> _value = DoubleAdapter.fromJson(reader, customScalarAdapters)
          10 -> _valueCurrency = ValueCurrency.obj().fromJson(reader, customScalarAdapters)
          11 -> _issuer = IssuerType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          12 -> _viewTemplate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is checked before the other required fields because the fragment decision
      // depends on it, and a missing value gives a named IllegalStateException instead of a bare
      // NullPointerException.
      if (_typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      val __typename: String = _typename
      // The SkinCatalogItem fragment is read again from the buffered start of this object
      if (possibleTypes("SkinCatalogItem").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The first loop has read this object to its end, so the reader has to go back to the
        // first field before OnSkinCatalogItem can scan the same fields for skinReference.
        reader.rewind()
        onSkinCatalogItem = OnSkinCatalogItem.fromJson(reader, customScalarAdapters)
      }
      // Values come from the first pass only; every field without a nullable adapter is forced
      // with !!, so an item that has __typename but no cost still throws here.
      return RewardCatalogQuery.Item1(
        __typename = __typename,
        id = _id!!,
        name = _name!!,
        description = _description,
        thumbnail = _thumbnail,
        cost = _cost!!,
        preRedeemAnimation = _preRedeemAnimation,
        postRedeemAnimation = _postRedeemAnimation,
        costCurrency = _costCurrency!!,
        value = _value!!,
        valueCurrency = _valueCurrency!!,
        issuer = _issuer!!,
        viewTemplate = _viewTemplate,
        onSkinCatalogItem = onSkinCatalogItem
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RewardCatalogQuery.Item1,
    ) {
      // __typename is written first, and the remaining fields follow in RESPONSE_NAMES order, so
      // output read back by fromJson lands in the same branches.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("thumbnail")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)
      writer.name("cost")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.cost)
      writer.name("preRedeemAnimation")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.preRedeemAnimation)
      writer.name("postRedeemAnimation")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postRedeemAnimation)
      writer.name("costCurrency")
      CostCurrency.obj().toJson(writer, customScalarAdapters, value.costCurrency)
      writer.name("value")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("valueCurrency")
      ValueCurrency.obj().toJson(writer, customScalarAdapters, value.valueCurrency)
      writer.name("issuer")
      IssuerType_ResponseAdapter.toJson(writer, customScalarAdapters, value.issuer)
      writer.name("viewTemplate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.viewTemplate)
      // The fragment is written with no name of its own into the same object, so skinReference
      // appears as a sibling of id, cost and the other fields, just as fromJson expects when it
      // rewinds.
      if (value.onSkinCatalogItem != null) {
        OnSkinCatalogItem.toJson(writer, customScalarAdapters, value.onSkinCatalogItem)
      }
    }
  }

  /**
   * Adapter for [RewardCatalogQuery.OnSkinCatalogItem]
   */
  object OnSkinCatalogItem : Adapter<RewardCatalogQuery.OnSkinCatalogItem> {
    /**
     * Lists only the fragment's own field; its fromJson runs over the whole rewound item object.
     */
    val RESPONSE_NAMES: List<String> = listOf("skinReference")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RewardCatalogQuery.OnSkinCatalogItem {
      var _skinReference: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _skinReference = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A SkinCatalogItem whose object lacks skinReference throws here, even though every other
      // Item1 field was read successfully.
      return RewardCatalogQuery.OnSkinCatalogItem(
        skinReference = _skinReference!!
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RewardCatalogQuery.OnSkinCatalogItem,
    ) {
      writer.name("skinReference")
      StringAdapter.toJson(writer, customScalarAdapters, value.skinReference)
    }
  }

  /**
   * Adapter for [RewardCatalogQuery.CostCurrency]
   */
  object CostCurrency : Adapter<RewardCatalogQuery.CostCurrency> {
    /**
     * These are the same three names as in ValueCurrency; the two adapters are separate objects
     * that parse identical shapes into different types.
     */
    val RESPONSE_NAMES: List<String> = listOf("name", "description", "issuer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RewardCatalogQuery.CostCurrency {
      var _name: String? = null
      var _description: String? = null
      var _issuer: IssuerType? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _issuer = IssuerType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // name and issuer are required and description is optional, the same as in ValueCurrency.
      return RewardCatalogQuery.CostCurrency(
        name = _name!!,
        description = _description,
        issuer = _issuer!!
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RewardCatalogQuery.CostCurrency,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("issuer")
      IssuerType_ResponseAdapter.toJson(writer, customScalarAdapters, value.issuer)
    }
  }

  /**
   * Adapter for [RewardCatalogQuery.ValueCurrency]
   */
  object ValueCurrency : Adapter<RewardCatalogQuery.ValueCurrency> {
    val RESPONSE_NAMES: List<String> = listOf("name", "description", "issuer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RewardCatalogQuery.ValueCurrency {
      var _name: String? = null
      var _description: String? = null
      var _issuer: IssuerType? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _issuer = IssuerType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The result mirrors CostCurrency: a missing name or issuer throws NullPointerException, and
      // a missing description becomes null.
      return RewardCatalogQuery.ValueCurrency(
        name = _name!!,
        description = _description,
        issuer = _issuer!!
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RewardCatalogQuery.ValueCurrency,
    ) {
      // The name comes first, then description and issuer, matching the RESPONSE_NAMES order.
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("issuer")
      IssuerType_ResponseAdapter.toJson(writer, customScalarAdapters, value.issuer)
    }
  }
}
