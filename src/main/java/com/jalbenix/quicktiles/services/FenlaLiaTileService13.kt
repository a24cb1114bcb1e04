/*
 * Runs the shared BaseTileService logic under the identifier quickSettingsTile13.
 */
package com.jalbenix.quicktiles.services

class FenlaLiaTileService13 : BaseTileService() {
    override val serviceId: String = "quickSettingsTile13"
}
