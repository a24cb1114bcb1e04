package com.jalbenix.fenlalia

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jalbenix.fenlalia.stubs.BridgeStandIn
import java.io.File
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): starts the bridge stand-in, runs the app under Robolectric from its
 * manifest's launcher activity, and leaves the first screen as a PNG and its view tree as text.
 * Arguments: the output directory (default target) and the stand-in's port (default: a free one).
 */
object StartApp {
    @JvmStatic
    fun main(args: Array<String>) {
        val out = File(args.getOrNull(0) ?: "target").absoluteFile
        val bridge = BridgeStandIn(args.getOrNull(1)?.toInt() ?: 0)
        System.setProperty("fenlalia.discoveryUrl", "http://${bridge.address()}/")
        System.setProperty("fenlalia.startOut", out.path)
        System.setProperty("robolectric.usePreinstrumentedJars", "false")
        println("Bridge stand-in at ${bridge.address()}")
        val result = JUnitCore().run(Launch::class.java)
        bridge.stop()
        result.failures.forEach { System.err.println(it.trace) }
        // Robolectric's looper thread does not end by itself.
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }

    @RunWith(RobolectricTestRunner::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    class Launch {
        @Test
        fun launch() {
            val app = RuntimeEnvironment.getApplication()
            var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            var activity: Activity
            // An activity that hands over at once (the intro once it was finished) is followed to the next one.
            while (true) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<Activity>
                activity = Robolectric.buildActivity(type, intent).setup().get()
                shadowOf(Looper.getMainLooper()).idle()
                intent = shadowOf(app).nextStartedActivity ?: break
                if (!activity.isFinishing) break
            }
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val out = File(System.getProperty("fenlalia.startOut")!!).apply { mkdirs() }
            val png = File(out, "start-screen.png")
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            val tree = File(out, "start-screen.txt")
            tree.writeText(StringBuilder().also { describe(root, 0, it) }.toString())
            println("First screen (${activity.javaClass.name}): ${png.path}")
            println("Its view tree: ${tree.path}")
        }

        private fun describe(view: View, depth: Int, text: StringBuilder) {
            val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
            text.append("  ".repeat(depth)).append(view.javaClass.name)
            if (id != null) text.append(" #").append(id)
            if (view is TextView && view.text.isNotEmpty()) text.append(" \"").append(view.text).append('"')
            if (view.visibility != View.VISIBLE) text.append(if (view.visibility == View.GONE) " (gone)" else " (invisible)")
            text.append('\n')
            if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i), depth + 1, text)
        }
    }
}
