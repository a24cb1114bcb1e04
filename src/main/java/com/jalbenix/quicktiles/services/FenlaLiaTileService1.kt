/*
 * Runs the shared BaseTileService logic under the identifier quickSettingsTile1.
 */
package com.jalbenix.quicktiles.services

class FenlaLiaTileService1 : BaseTileService() {
    override val serviceId: String = "quickSettingsTile1"
}
