package com.wellelor.bidding

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import com.wellelor.bidding.other.StartActivity
import java.io.File
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/**
 * The start (README): the stand-in server, then the app as Android starts it, AppApplication and
 * the launcher activity. Prints the texts of the first screen and saves it as target/start-screen.png.
 * Run with `mvn -q test -Dtest=StartApp`; the test suite leaves it out (its name is no *Test).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {
    @Test
    fun start() {
        val activity = launch(StartActivity::class.java)
        // done is true at once, so this is a single pass of the looper over what the launch
        // posted.
        idleUntil { true }
        val w = 720; val h = 1440
        val screen = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(screen)
        canvas.drawColor(Color.WHITE)
        val windows = listOfNotNull(activity.window.decorView, latestDialog?.takeIf { it.isShowing }?.window?.decorView)
        windows.forEachIndexed { i, root ->
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, if (i == 0) View.MeasureSpec.EXACTLY else View.MeasureSpec.AT_MOST))
            root.layout(0, 0, root.measuredWidth, root.measuredHeight)
            canvas.save()
            if (i > 0) {
                // Dims what lies under the dialog, then centres the dialog. For example, a
                // 600-wide dialog is shifted right by (720 - 600) / 2 = 60.
                canvas.drawColor(0x80000000.toInt())
                canvas.translate(((w - root.measuredWidth) / 2).toFloat(), ((h - root.measuredHeight) / 2).toFloat())
            }
            root.draw(canvas)
            // Undoes the dialog's translation before the next window is drawn.
            canvas.restore()
            println("window ${i + 1} (${if (i == 0) activity.javaClass.simpleName else "dialog"}):")
            texts(root).forEach { println("  $it") }
        }
        val out = File("target/start-screen.png")
        out.outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen saved: ${out.absolutePath}")
    }
}
