/*
 * Runs the shared BaseTileService logic under the identifier quickSettingsTile12.
 */
package com.jalbenix.quicktiles.services

class FenlaLiaTileService12 : BaseTileService() {
    override val serviceId: String = "quickSettingsTile12"
}
