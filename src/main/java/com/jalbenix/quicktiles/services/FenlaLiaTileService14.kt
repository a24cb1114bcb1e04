package com.jalbenix.quicktiles.services

class FenlaLiaTileService14 : BaseTileService() {
    /**
     * This id keys tile slot 14's stored data and added flag.
     */
    override val serviceId: String = "quickSettingsTile14"
}
