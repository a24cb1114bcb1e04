/*
 * Runs the shared BaseTileService logic under the identifier quickSettingsTile10.
 */
package com.jalbenix.quicktiles.services

class FenlaLiaTileService10 : BaseTileService() {
    override val serviceId: String = "quickSettingsTile10"
}
