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
 * manifest's launcher activity, and leaves the first screen as a PNG and its view tree as text; once
 * the intro is skipped, it starts the app again and leaves the next first screen the same way.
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
            val first = start(app)
            save(first, "start-screen")
            // The intro is done as a user does it (Skip); the next start from the launcher then opens
            // the home screen.
            if (first is com.jalbenix.fenlalia.intro.IntroActivity) {
                first.binding.btnSkip.performClick()
                shadowOf(Looper.getMainLooper()).idle()
                save(start(app), "next-start-screen")
            }
        }

        /** Starts the manifest's launcher activity; an activity that hands over at once is followed to the next one. */
        private fun start(app: android.app.Application): Activity {
            var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            var activity: Activity
            while (true) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<Activity>
                activity = Robolectric.buildActivity(type, intent).setup().get()
                shadowOf(Looper.getMainLooper()).idle()
                intent = shadowOf(app).nextStartedActivity ?: break
                if (!activity.isFinishing) break
            }
            return activity
        }

        private fun save(activity: Activity, name: String) {
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val out = File(System.getProperty("fenlalia.startOut")!!).apply { mkdirs() }
            val png = File(out, "$name.png")
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            val tree = File(out, "$name.txt")
            tree.writeText(StringBuilder().also { describe(root, 0, it) }.toString())
            println("Screen (${activity.javaClass.name}): ${png.path}")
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
