package teldeza

private suspend fun deleteGroupContinuation(viewModel: LightGroup, owner: GroupDetailViewModel) {
    // Flags the group dirty before deleting; notifies only when dirty changes from false to true.
    if (!viewModel.dirty) { viewModel.dirty = true; viewModel.notifyFieldChanged(40) }
    owner.deleteGroup.execute(DeleteGroupInput.Params(viewModel.id, viewModel.name))
}
