package teldeza

import androidx.databinding.BaseObservable

/** The wheel mode that a room's colour section shows. */
class ColorState(@JvmField var mode: ColorMode) : BaseObservable()
