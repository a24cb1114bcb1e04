/*
 * Hands itemSyncer the lights stored under parentId together with the new data.
 */
package teldeza

suspend fun LocalLightStore.saveLights(parentId: Long, data: List<LightEntity>) =
    itemSyncer.sync(lightDao.getAllByParentId(parentId), data)
