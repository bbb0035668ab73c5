/*
 * Maps TrainerItemData to and from a JSON object with the keys "_params", "learned_items" and
 * "_meta". Params and Meta are nullable and tracked with set flags, so an explicit JSON null
 * overrides the constructor default while an absent key keeps it. The item list may not be null,
 * but when its key is absent the default from a no-argument TrainerItemData is used. Writing emits
 * the three names in that fixed order.
 */
package com.cydelix.mobile.android.core.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class TrainerItemDataJsonAdapter(moshi: Moshi) : JsonAdapter<TrainerItemData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("_params", "learned_items", "_meta")

    private val nullableParamsAdapter: JsonAdapter<Params?> = moshi.adapter(Params::class.java).nullSafe()

    private val listOfTrainerItemAdapter: JsonAdapter<List<TrainerItem>> = moshi.adapter<List<TrainerItem>>(Types.newParameterizedType(List::class.java, TrainerItem::class.java)).nonNull()

    private val nullableMetaAdapter: JsonAdapter<Meta?> = moshi.adapter(Meta::class.java).nullSafe()

    override fun toString(): String = "GeneratedJsonAdapter(TrainerItemData)"

    override fun fromJson(reader: JsonReader): TrainerItemData {
        var params: Params? = null
        // The flag separates "key absent" from "key present with null", which the nullable
        // variable alone cannot show.
        var paramsSet: Boolean = false
        var trainerItems: List<TrainerItem>? = null
        var meta: Meta? = null
        var metaSet: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    params = nullableParamsAdapter.fromJson(reader)
                    paramsSet = true
                }
                // An explicit null list fails here instead of becoming an empty list; an absent
                // list is handled by the fallback below.
                1 -> trainerItems = listOfTrainerItemAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'trainerItems' was null at ${reader.path}")
                2 -> {
                    meta = nullableMetaAdapter.fromJson(reader)
                    metaSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Defaults come from the no-argument constructor. For example, {"_params": null} yields
        // params = null regardless of the default, while {} yields the default params, list and
        // meta.
        val s = TrainerItemData()
        return TrainerItemData(
                params = if(paramsSet) params else s.params,
                trainerItems = trainerItems ?: s.trainerItems,
                meta = if(metaSet) meta else s.meta
        )
    }

    override fun toJson(writer: JsonWriter, value: TrainerItemData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_params")
        nullableParamsAdapter.toJson(writer, value.params)
        writer.name("learned_items")
        listOfTrainerItemAdapter.toJson(writer, value.trainerItems)
        writer.name("_meta")
        nullableMetaAdapter.toJson(writer, value.meta)
        writer.endObject()
    }
}
