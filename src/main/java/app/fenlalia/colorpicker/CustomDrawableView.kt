/*
 * A View that takes only a context and overrides onDraw.
 */
package app.fenlalia.colorpicker

import android.content.Context
import android.graphics.Canvas
import android.view.View

class CustomDrawableView(context: Context?) : View(context) {

    override fun onDraw(canvas: Canvas) {
        throw NullPointerException()
    }
}
