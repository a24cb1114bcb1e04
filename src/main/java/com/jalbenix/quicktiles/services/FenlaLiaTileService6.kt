package com.jalbenix.quicktiles.services

class FenlaLiaTileService6 : BaseTileService() {
    /**
     * This id keys tile slot 6's stored data and added flag.
     */
    override val serviceId: String = "quickSettingsTile6"
}
