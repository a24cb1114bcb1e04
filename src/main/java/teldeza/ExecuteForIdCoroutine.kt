package teldeza

/**
 * Runs [action] with the first id of [ids].
 */
suspend fun executeForId(ids: Collection<Long>, action: suspend (id: Long) -> Unit) {
    // first() throws NoSuchElementException on an empty collection. Later ids are never used.
    action(ids.first())
}
