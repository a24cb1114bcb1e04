package teldeza

/** Which group the editor loads. */
sealed class GroupLoadRequest {
    data class ById(val groupId: Long) : GroupLoadRequest()
}
