package com.jalbenix.quicktiles.services

class FenlaLiaTileService15 : BaseTileService() {
    /**
     * This id keys tile slot 15's stored data and added flag.
     */
    override val serviceId: String = "quickSettingsTile15"
}
