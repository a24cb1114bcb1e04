package com.jalbenix.quicktiles.services

class FenlaLiaTileService3 : BaseTileService() {
    /**
     * This id keys tile slot 3's stored data and added flag.
     */
    override val serviceId: String = "quickSettingsTile3"
}
