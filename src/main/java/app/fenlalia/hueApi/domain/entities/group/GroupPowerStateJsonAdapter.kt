package app.fenlalia.hueApi.domain.entities.group

import teldeza.Cj0
import teldeza.Hj0
import teldeza.Mj0
import teldeza.Pj0
import teldeza.Tj0
import java.lang.reflect.Constructor

public class GroupPowerStateJsonAdapter(moshi: Pj0) : Cj0<GroupPowerState>() {
  private val options: Hj0.a = Hj0.a.a("all_on", "any_on")

  private val booleanAdapter: Cj0<Boolean> = moshi.d<Boolean>(Boolean::class.java,
      emptySet(), "isAllOn")

  @Volatile
  private var constructorRef: Constructor<GroupPowerState>? = null

  override fun toString(): String = "GeneratedJsonAdapter(GroupPowerState)"

  override fun fromJson(reader: Hj0): GroupPowerState {
    var isAllOn: Boolean? = false
    var isAnyOn: Boolean? = false
    // Bits start all set; reading all_on clears bit 0 and any_on clears bit 1, so reading both
    // gives -1 and 3.inv(), which is 0xfffffffc.
    var mask0 = -1
    reader.c()
    while (reader.l()) {
      when (reader.U(options)) {
        0 -> {
          // isAllOn
          isAllOn = booleanAdapter.fromJson(reader) ?: throw Tj0.j("isAllOn", "all_on",
              reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          // isAnyOn
          isAnyOn = booleanAdapter.fromJson(reader) ?: throw Tj0.j("isAnyOn", "any_on",
              reader)
          mask0 = mask0 and (2.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.b0()
          reader.c0()
        }
      }
    }
    reader.h()
    // Both fields were read: no defaults needed
    if (mask0 == 0xfffffffc.toInt()) {
      return GroupPowerState(
          isAllOn = isAllOn!!,
          isAnyOn = isAnyOn!!
      )
    }
    // A key was missing, so the Kotlin defaults constructor fills in the unset fields from the
    // mask. Its lookup is cached, and a race between threads only repeats the lookup.
    val localConstructorRef = constructorRef
    return (localConstructorRef ?: GroupPowerState::class.java.getDeclaredConstructor(java.lang.Boolean.TYPE,
        java.lang.Boolean.TYPE, Integer.TYPE, Tj0.c).also {
        constructorRef = it }).newInstance(isAllOn, isAnyOn, mask0, null)
  }

  override fun toJson(writer: Mj0, value_: GroupPowerState?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.m("all_on")
    booleanAdapter.toJson(writer, value_.isAllOn)
    writer.m("any_on")
    booleanAdapter.toJson(writer, value_.isAnyOn)
    writer.i()
  }
}
