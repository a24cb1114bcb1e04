package teldeza

/** The state of one network-callback registration of NetworkMonitor (also named WifiHolder). */
class NetworkStateHolder
