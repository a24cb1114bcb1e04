package teldeza

import androidx.databinding.ViewDataBinding
import androidx.palette.graphics.Palette
import app.fenlalia.colorpicker.ColorWheelView

/** The wheel's modes (ColorWheelView.setBitmap). */
typealias BitmapMode = ColorMode

/** Orders a picture's colours: 1 by how much of the picture each covers, most first; 0 by hue, round the wheel. */
class ColorComparator(private val order: Int) : Comparator<Palette.Swatch> {
    override fun compare(a: Palette.Swatch, b: Palette.Swatch) =
        if (order == 1) b.population.compareTo(a.population) else a.hsl[0].compareTo(b.hsl[0])
}

/** The scene editor's wheel (the editor holds its CreateSceneBinding as a ViewDataBinding). */
val ViewDataBinding.colorWheel: ColorWheelView get() = (this as CreateSceneBinding).colorWheel
