/*
 * Pairs each room class with its display string. GroupDaoImpl stores getValue() as the groupClass
 * column text, so LIVING_ROOM is written as "Living room". fromValue turns a string back into a
 * class by exact, case-sensitive match.
 */
package teldeza

/**
 * The room class of a group; value is the bridge's "class" string, stored in groups.groupClass.
 */
enum class GroupClass(val value: String) {
    /**
     * The strings are all distinct, so fromValue's first match is the only match.
     */
    LIVING_ROOM("Living room"),
    KITCHEN("Kitchen"),
    DINING("Dining"),
    BEDROOM("Bedroom"),
    KIDS_BEDROOM("Kids bedroom"),
    BATHROOM("Bathroom"),
    NURSERY("Nursery"),
    Recreation("Recreation"),
    OFFICE("Office"),
    GYM("Gym"),
    HALLWAY("Hallway"),
    FRONT_DOOR("Front door"),
    GARAGE("Garage"),
    TERRACE("Terrace"),
    DRIVEWAY("Driveway"),
    CARPORT("Carport"),
    OTHER("Other"),
    HOME("Home"),
    DOWNSTAIRS("Downstairs"),
    UPSTAIRS("Upstairs"),
    TOP_FLOOR("Top floor"),
    ATTIC("Attic"),
    STAIRCASE("Staircase"),
    LOUNGE("Lounge"),
    MAN_CAVE("Man cave"),
    COMPUTER("Computer"),
    STUDIO("Studio"),
    MUSIC("Music"),
    TV("TV"),
    READING("Reading"),
    CLOSET("Closet"),
    STORAGE("Storage"),
    LAUNDRY_ROOM("Laundry room"),
    BALCONY("Balcony"),
    PORCH("Porch"),
    BARBECUE("Barbecue"),
    POOL("Pool"),
    /**
     * A stored "Unknown", a null and any unmatched string all read back as this entry.
     */
    UNKNOWN("Unknown");

    /**
     * No entry has a null value, so fromValue(null) also falls through to UNKNOWN.
     */
    companion object {
        /**
         * An unknown class string gives UNKNOWN.
         */
        fun fromValue(value: String?): GroupClass = values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}
