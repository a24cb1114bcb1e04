package teldeza

import android.content.Intent

/** A screen that handles up navigation itself. */
interface UpNavigationListener {
    fun onUpNavigate(upIntent: Intent)
}
