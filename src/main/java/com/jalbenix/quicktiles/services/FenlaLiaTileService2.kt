package com.jalbenix.quicktiles.services

class FenlaLiaTileService2 : BaseTileService() {
    /**
     * This id keys tile slot 2's stored data and added flag.
     */
    override val serviceId: String = "quickSettingsTile2"
}
