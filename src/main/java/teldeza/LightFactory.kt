package teldeza

/** Builds the list model of a stored light, with its icon and whether its bridge is connected. */
class LightFactory {
    fun create(light: LightEntity, isConnected: Boolean) =
        LightItemModel(light, LightIconResolver.lightIconRes(light.toLight()), isConnected)
}

/** The stored light as the state that is sent to its bridge. */
fun LightEntity.toLight(): Light = let { light ->
    object : Light {
        override val id = light.id
        override val bridgeIdentifier = light.bridgeId
        override val modelId = light.modelId
        override val lightTypeId = light.lightType
        override val isOn = light.isOn
        override val brightness = light.brightness
        override val color = light.color
        override val productName = light.archType
    }
}

/** The stored light as a light of a group being created or changed. */
fun LightEntity.toLightItem(): LightItem = let { light ->
    object : LightItem {
        override val id = light.id
        override val hueId = light.hueId
    }
}
