package com.jalbenix.quicktiles.services

class FenlaLiaTileService8 : BaseTileService() {
    /**
     * This id keys tile slot 8's stored data and added flag.
     */
    override val serviceId: String = "quickSettingsTile8"
}
