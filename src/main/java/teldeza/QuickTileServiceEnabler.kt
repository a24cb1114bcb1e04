package teldeza

import android.content.Context

/** Holds the context whose package's tile service components the edit screen turns on and off. */
class QuickTileServiceEnabler(@JvmField val context: Context)
