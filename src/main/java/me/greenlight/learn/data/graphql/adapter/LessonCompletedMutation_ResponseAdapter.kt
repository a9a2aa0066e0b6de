/*
 * Converts the response of LessonCompletedMutation between JSON and its Kotlin model. Data reads
 * "recordLessonCompleted" through RecordLessonCompleted. That adapter reads a required "results"
 * object via Results and an optional "rewards" array whose items go through Reward. Each fromJson
 * collects members into nullable locals inside a selectName loop and builds the model only after
 * the loop, so members may arrive in any order. A missing required member shows up only at
 * construction, as a NullPointerException from !!. Each toJson writes its members in the fixed
 * order of its RESPONSE_NAMES.
 */
package me.greenlight.learn.data.graphql.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import me.greenlight.learn.data.graphql.LessonCompletedMutation

public object LessonCompletedMutation_ResponseAdapter {
    @StabilityInferred(parameters = 0)
    public object Data : Adapter<LessonCompletedMutation.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LessonCompletedMutation.Data {
            var _recordLessonCompleted: LessonCompletedMutation.RecordLessonCompleted? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() here is unbuffered because no nested adapter rewinds. There is no
                    // nullable() wrapper, so the model's field stays non-null.
                    0 -> _recordLessonCompleted = RecordLessonCompleted.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return LessonCompletedMutation.Data(
                recordLessonCompleted = _recordLessonCompleted!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LessonCompletedMutation.Data) {
            writer.name("recordLessonCompleted")
            RecordLessonCompleted.obj().toJson(writer, customScalarAdapters, value.recordLessonCompleted)
        }

        public val RESPONSE_NAMES: List<String> = listOf("recordLessonCompleted")
    }

    @StabilityInferred(parameters = 0)
    public object RecordLessonCompleted : Adapter<LessonCompletedMutation.RecordLessonCompleted> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LessonCompletedMutation.RecordLessonCompleted {
            var _results: LessonCompletedMutation.Results? = null
            var _rewards: List<LessonCompletedMutation.Reward>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _results = Results.obj().fromJson(reader, customScalarAdapters)
                    // list().nullable() accepts either a JSON null, giving null rewards, or an
                    // array whose elements are each parsed by Reward. An empty array gives an
                    // empty list.
                    1 -> _rewards = Reward.obj().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // results is required via !!, while rewards stays null when the member is absent or
            // null.
            return LessonCompletedMutation.RecordLessonCompleted(
                results = _results!!,
                rewards = _rewards
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LessonCompletedMutation.RecordLessonCompleted) {
            writer.name("results")
            Results.obj().toJson(writer, customScalarAdapters, value.results)
            writer.name("rewards")
            // A null rewards value is written as JSON null rather than omitted, because the name
            // is always written first.
            Reward.obj().list().nullable().toJson(writer, customScalarAdapters, value.rewards)
        }

        public val RESPONSE_NAMES: List<String> = listOf("results", "rewards")
    }

    @StabilityInferred(parameters = 0)
    public object Results : Adapter<LessonCompletedMutation.Results> {
        /**
         * Indexes 0 to 5 follow the order of RESPONSE_NAMES, so reordering that list without
         * changing the when branches would send values to the wrong fields. For example,
         * {"successRatio":0.8,"healthDemerit":1,"earnedXps":50,"earnedCoins":10,"stars":2,"newHighScore":true}
         * fills all six locals and yields Results(0.8, 1, 50, 10, 2, true).
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LessonCompletedMutation.Results {
            var _successRatio: Double? = null
            var _healthDemerit: Int? = null
            var _earnedXps: Int? = null
            var _earnedCoins: Int? = null
            var _stars: Int? = null
            var _newHighScore: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _successRatio = DoubleAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _healthDemerit = IntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _earnedXps = IntAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _earnedCoins = IntAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _stars = IntAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _newHighScore = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // All six members are required. If any one is missing, its !! throws
            // NullPointerException and no Results is built.
            return LessonCompletedMutation.Results(
                successRatio = _successRatio!!,
                healthDemerit = _healthDemerit!!,
                earnedXps = _earnedXps!!,
                earnedCoins = _earnedCoins!!,
                stars = _stars!!,
                newHighScore = _newHighScore!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LessonCompletedMutation.Results) {
            writer.name("successRatio")
            DoubleAdapter.toJson(writer, customScalarAdapters, value.successRatio)
            writer.name("healthDemerit")
            IntAdapter.toJson(writer, customScalarAdapters, value.healthDemerit)
            writer.name("earnedXps")
            IntAdapter.toJson(writer, customScalarAdapters, value.earnedXps)
            writer.name("earnedCoins")
            IntAdapter.toJson(writer, customScalarAdapters, value.earnedCoins)
            writer.name("stars")
            IntAdapter.toJson(writer, customScalarAdapters, value.stars)
            writer.name("newHighScore")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.newHighScore)
        }

        /**
         * Positions in this list are the indexes matched in fromJson. toJson writes the names by
         * hand in the same order.
         */
        public val RESPONSE_NAMES: List<String> = listOf("successRatio", "healthDemerit", "earnedXps", "earnedCoins", "stars", "newHighScore")
    }

    @StabilityInferred(parameters = 0)
    public object Reward : Adapter<LessonCompletedMutation.Reward> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LessonCompletedMutation.Reward {
            var _redemptionRequestId: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _redemptionRequestId = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // redemptionRequestId is required, so a single reward without it throws and fails
            // parsing of the whole rewards list.
            return LessonCompletedMutation.Reward(
                redemptionRequestId = _redemptionRequestId!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LessonCompletedMutation.Reward) {
            writer.name("redemptionRequestId")
            StringAdapter.toJson(writer, customScalarAdapters, value.redemptionRequestId)
        }

        public val RESPONSE_NAMES: List<String> = listOf("redemptionRequestId")
    }
}
