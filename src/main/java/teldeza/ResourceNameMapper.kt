package teldeza

/** Between a drawable's resource id and its entry name, which is what the database stores. */
interface ResourceNameMapper {
    fun getResourceName(id: Int): String

    fun getDrawableId(name: String): Int
}
