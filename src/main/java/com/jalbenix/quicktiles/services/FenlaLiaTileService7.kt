package com.jalbenix.quicktiles.services

class FenlaLiaTileService7 : BaseTileService() {
    /**
     * This id keys tile slot 7's stored data and added flag.
     */
    override val serviceId: String = "quickSettingsTile7"
}
