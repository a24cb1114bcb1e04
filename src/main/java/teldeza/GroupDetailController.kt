package teldeza

/** The light controls of a room's detail, bound to its view model. */
interface GroupDetailController<T> : LightController<T> {
    fun attach(viewModel: GroupDetailViewModel)

    suspend fun setStateForScene(sceneId: Long, sceneName: String)
}
