package teldeza

import android.net.Uri

/** Uris with whether each holds a persistable permission. */
class UriListHolder {
    val entries = mutableListOf<Entry>()

    data class Entry(val uri: Uri, val persistable: Boolean)
}
