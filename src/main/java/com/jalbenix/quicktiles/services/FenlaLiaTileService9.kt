package com.jalbenix.quicktiles.services

class FenlaLiaTileService9 : BaseTileService() {
    /**
     * This id keys tile slot 9's stored data and added flag.
     */
    override val serviceId: String = "quickSettingsTile9"
}
