/*
 * Runs the shared BaseTileService logic under the identifier quickSettingsTile11.
 */
package com.jalbenix.quicktiles.services

class FenlaLiaTileService11 : BaseTileService() {
    override val serviceId: String = "quickSettingsTile11"
}
