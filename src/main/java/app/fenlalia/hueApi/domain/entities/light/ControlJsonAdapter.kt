/*
 * Reads and writes Control values as JSON objects with four keys. Parsing walks the object once
 * and matches each key against a fixed option table. For each match it stores the value and clears
 * one bit in a mask, and it skips unknown keys. If all four keys appeared, the plain constructor
 * builds the result. Otherwise a reflected defaults constructor receives the mask, so absent
 * fields take their declared defaults. Writing emits all four keys in a fixed order.
 */
package app.fenlalia.hueApi.domain.entities.light

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class ControlJsonAdapter (
  moshi: Moshi,
) : JsonAdapter<Control>() {
  /**
   * Looked up on the first partial parse and reused after that; concurrent first calls may each
   * look it up, which only repeats the same work.
   */
  @Volatile
  private var constructorRef: Constructor<Control>? = null

  /**
   * Indexes here match the branches in fromJson, from 0 for mindimlevel through 3 for colorgamut.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mindimlevel", "maxlumen",
      "colorgamuttype", "colorgamut")


  /**
   * Shared by mindimlevel and maxlumen; the boxed Integer type lets a JSON null map to a null Int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(),
  "mindimlevel")


  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(),
  "colorgamuttype")


  private val nullableListOfListOfDoubleAdapter: JsonAdapter<List<List<Double>>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java,
      Double::class.javaObjectType)), emptySet(), "colorgamut")


	override fun toString(): String = "GeneratedJsonAdapter(Control)"

	override fun fromJson(reader: JsonReader): Control {
    // Starts with every bit set, and bits 0 to 3 are cleared as their keys are read. With only
    // mindimlevel and colorgamut present it ends at -10, which leaves bits 1 and 2 set to mark
    // maxlumen and colorgamuttype as defaulted.
    var mask0 = -1
    var mindimlevel: Int? = null
    var maxlumen: Int? = null
    var colorgamuttype: String? = null
    var colorgamut: List<List<Double>>? = null

    reader.beginObject()
    while (reader.hasNext()) {
     	when (reader.selectName(options)) {
        0 -> {
          mindimlevel = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }

        1 -> {
          maxlumen = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }

        2 -> {
          colorgamuttype = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }

        3 -> {
          colorgamut = nullableListOfListOfDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
     		}
     	}
    }
    reader.endObject()
    // All four bits cleared means every property was read; otherwise the defaults constructor fills in the rest.
    if (mask0 == -16) {
      return Control(
          mindimlevel = mindimlevel,
          maxlumen = maxlumen,
          colorgamuttype = colorgamuttype,
          colorgamut = colorgamut,
      )
    }
    val localConstructor: Constructor<Control> = this.constructorRef
        ?: Control::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            Int::class.javaObjectType, String::class.java, List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
    return localConstructor.newInstance(
        mindimlevel,
        maxlumen,
        colorgamuttype,
        colorgamut,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  /**
   * A null Control is rejected with an exception rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: Control?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mindimlevel")
    nullableIntAdapter.toJson(writer, value_.mindimlevel)

    writer.name("maxlumen")
    nullableIntAdapter.toJson(writer, value_.maxlumen)

    writer.name("colorgamuttype")
    nullableStringAdapter.toJson(writer, value_.colorgamuttype)

    writer.name("colorgamut")
    nullableListOfListOfDoubleAdapter.toJson(writer, value_.colorgamut)

    writer.endObject()
  }
}
