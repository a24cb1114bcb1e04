package com.jalbenix.quicktiles.services

class FenlaLiaTileService4 : BaseTileService() {
    /**
     * This id keys tile slot 4's stored data and added flag.
     */
    override val serviceId: String = "quickSettingsTile4"
}
