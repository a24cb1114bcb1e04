package com.jalbenix.quicktiles.services

class FenlaLiaTileService5 : BaseTileService() {
    /**
     * This id keys tile slot 5's stored data and added flag.
     */
    override val serviceId: String = "quickSettingsTile5"
}
