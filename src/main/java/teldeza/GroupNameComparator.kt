/*
 * Orders HueGroup values ascending by name, for sorting the group item list.
 */
package teldeza

class GroupNameComparator : Comparator<HueGroup> {
    override fun compare(a: HueGroup, b: HueGroup): Int {
        return compareValues(a.name, b.name)
    }
}
