package teldeza

import androidx.fragment.app.Fragment
import app.fenlalia.utils.AutoClearedValue

/** The settings list's names for the fragment helpers it shares with the other screens. */
fun <T : Any> Fragment.autoCleared() = AutoClearedValue<T>(this)

fun Fragment.isVisibleInHost() = FragmentExtensionsKt.isFragmentVisible(this)
