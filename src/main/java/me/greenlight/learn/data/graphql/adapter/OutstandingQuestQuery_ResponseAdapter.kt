/*
 * Converts the JSON response of OutstandingQuestQuery into Kotlin objects and back. Data reads
 * "outstandingQuests", a nullable list whose items OutstandingQuest decodes. Each item is buffered
 * with obj(true), so OutstandingQuest can read __typename, rewind, and pass the same object to
 * QuestImpl_ResponseAdapter.Quest for the fragment's fields. toJson reverses this by writing
 * __typename and then the quest fields into one object.
 */
package me.greenlight.learn.data.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import me.greenlight.learn.data.graphql.OutstandingQuestQuery
import me.greenlight.learn.data.graphql.fragment.QuestImpl_ResponseAdapter

object OutstandingQuestQuery_ResponseAdapter {
  object Data : Adapter<OutstandingQuestQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "outstandingQuests"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): OutstandingQuestQuery.Data {
      var outstandingQuests: List<OutstandingQuestQuery.OutstandingQuest>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null for the whole list gives null, while the items are not wrapped in
          // nullable(). obj(true) buffers each item so the rewind in OutstandingQuest.fromJson can
          // reread it.
          0 -> outstandingQuests = OutstandingQuest.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return OutstandingQuestQuery.Data(
        outstandingQuests = outstandingQuests
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OutstandingQuestQuery.Data,
    ) {
      writer.name("outstandingQuests")
      OutstandingQuest.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.outstandingQuests)
    }
  }

  object OutstandingQuest : Adapter<OutstandingQuestQuery.OutstandingQuest> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): OutstandingQuestQuery.OutstandingQuest {
      var __typename: String? = null
      while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      val quest = QuestImpl_ResponseAdapter.Quest.fromJson(reader, customScalarAdapters)

      // __typename!! throws NullPointerException when an item has no __typename key.
      return OutstandingQuestQuery.OutstandingQuest(
        __typename = __typename!!,
        quest = quest
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OutstandingQuestQuery.OutstandingQuest,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The quest fragment writes its fields into the same object right after __typename, with no
      // key of its own.
      QuestImpl_ResponseAdapter.Quest.toJson(writer, customScalarAdapters, value.quest)
    }
  }
}
