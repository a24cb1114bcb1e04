package teldeza

/**
 * Marks the group dirty, notifying only on the first change, then runs `deleteGroup` with its id
 * and name.
 */
internal suspend fun deleteGroupContinuation(viewModel: LightGroup, owner: GroupDetailViewModel) {
    if (!viewModel.dirty) { viewModel.dirty = true; viewModel.notifyPropertyChanged(40) }
    owner.deleteGroup.run(DeleteGroup.Params(viewModel.groupId, viewModel.name))
}
