/*
 * Reads and writes an ItemGroup as a JSON object with title, image and items, using adapters
 * obtained from the shared Moshi instance. fromJson records which keys appeared, then starts from
 * a default ItemGroup and replaces only those properties. An absent key keeps its default, while
 * an explicit null title or image still overrides it. items may be absent but never null. toJson
 * writes all three keys in the order listed in options.
 */
package com.cydelix.mobile.android.core.data.entities.lessonplayer

import com.cydelix.mobile.android.core.data.entities.Image
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ItemGroupJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ItemGroup>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "image",
        "items"
    )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java).nullSafe()
    private val nullableImageAdapter: JsonAdapter<Image?> =
        moshi.adapter<Image?>(Image::class.java).nullSafe()
    /**
     * Built from the parameterized type List<Item>, so each element goes through Moshi's adapter
     * for Item. nonNull turns a JSON null list into an error instead of a null result.
     */
    private val listOfItemAdapter: JsonAdapter<List<Item>> =
        moshi.adapter<List<Item>>(
            Types.newParameterizedType(
                List::class.java,
                Item::class.java
            )
        ).nonNull()

    override fun fromJson(reader: JsonReader): ItemGroup {
        var title: String? = null
        var image: Image? = null
        var items: List<Item>? = null
        // These flags tell a key sent as null apart from a key never sent. For example, {"title":
        // null} sets title_set and yields a null title, while {} keeps the default title.
        var title_set = false
        var image_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = this.nullableStringAdapter.fromJson(reader).also {
                        title_set = true}
                }

                1 -> image = this.nullableImageAdapter.fromJson(reader).also { image_set = true }
                2 -> items =
                    this.listOfItemAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'items' was null at " + reader.path
                    )
            }
        }
        reader.endObject()
        // Start from the defaults and override only the properties present in the JSON.
        val result = ItemGroup()
        // items needs no flag because reading it never yields null. Here null only means the key
        // was missing, so the default list is kept.
        return result.copy(
            title = if (title_set) title else result.title,
            image = if (image_set) image else result.image,
            items = items ?: result.items,
        )
    }

    override fun toJson(writer: JsonWriter, value: ItemGroup?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value.title)
        writer.name("image")
        this.nullableImageAdapter.toJson(writer, value.image)
        writer.name("items")
        this.listOfItemAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ItemGroup").append(')') }
}
