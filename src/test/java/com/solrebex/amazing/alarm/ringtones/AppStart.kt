/*
 * Runs MainActivity's full start in Robolectric and lets the main looper drain. It then prints the
 * toolbar title, the row count, the visible row texts and the drawer labels, and saves a PNG of
 * the whole window. The qualifiers fix a 360 by 740 dp xhdpi screen.
 */
package com.solrebex.amazing.alarm.ringtones

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app in Robolectric and shows what its screen holds; not part of the test run.
 * Run with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class AppStart {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("Title: " + activity.supportActionBar?.title)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        println("Rows: " + list.adapter?.itemCount)
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            // Ad rows have no toneName, so their own text is printed if they are a TextView, and
            // null otherwise.
            println("  " + (row.findViewById<TextView>(R.id.toneName)?.text ?: (row as? TextView)?.text))
        }
        val drawer = activity.findViewById<LinearLayout>(R.id.ringtones_drawer).parent as LinearLayout
        // Starts at child 1, so the column's first child is left out. Each item's first child must
        // be a TextView, or the cast throws.
        println("Drawer: " + (1 until drawer.childCount).map { ((drawer.getChildAt(it) as LinearLayout).getChildAt(0) as TextView).text })
        val root = activity.window.decorView
        // createBitmap throws if the decor view has zero width or height, which is why the looper
        // runs layout first.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/app-start.png")
        // PNG is lossless, so the quality value 100 has no effect. The folder must already exist
        // relative to the working directory.
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: " + out.absolutePath)
    }
}
