package teldeza

internal suspend fun EditGroupViewModel.saveGroupCoroutine2() {

    val lights = lightsWithState.value?.filter { selectedIds.contains(it.id) }
    if (lights.isNullOrEmpty()) {
        saveState.value = EditGroupViewModel.EditState.ErrorNoLightsSelected
        return
    }

    // A missing selection or detail returns silently, leaving saveState as it was.
    val selectedLight = selectedLightId.value ?: return
    val savedGroupDetail = groupDetail.value ?: return
    // Pending actions are cancelled before Saving is published.
    actionManager.cancel()

    saveState.value = EditGroupViewModel.EditState.Saving

    // The chosen bridge and class go on a copy of the edited group (mask 475 keeps every other field).
    val updatedGroup = HueGroup2.copy(group.value!!, 0, "", selectedLight, null, null, savedGroupDetail.groupClass, 0, false, false, 475)
    val group = GroupWithLights(updatedGroup, lights)

    saveGroup.run(
        SaveGroup.Params(
            group,
        )
    )
}
