package teldeza

private suspend fun EditGroupViewModel.saveGroupCoroutine2() {

    val lights = lightsWithState.value?.filter { selectedIds.contains(it.id) }
    if (lights.isNullOrEmpty()) {
        saveState.update(EditState.ErrorNoLightsSelected)
        return
    }

    // A missing selection or detail returns silently, leaving saveState as it was.
    val selectedLight = selectedLightId.value ?: return
    val savedGroupDetail = groupDetail.value ?: return
    // Pending actions are cancelled before Saving is published.
    actionManager.cancel()

    saveState.update(EditState.Saving)

    val updatedGroup = group.value!!.copy(id = selectedLight, groupClass = savedGroupDetail.groupClass)
    val group = GroupWithLights(group = updatedGroup, lights = lights)

    saveGroup.execute(
        SaveGroup.Params(
            groupWithLights = group,
        )
    )
}
