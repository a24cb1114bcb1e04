package teldeza

/** Orders the product rows by title. */
class ItemComparator : Comparator<ListItem> {
    override fun compare(o1: ListItem, o2: ListItem) = compareValues(o1.title, o2.title)
}
