package ru.vellanix.apps.tv1000play

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.vellanix.apps.tv1000play.ui.RootActivity
import stubs.backend.BackendServer
import java.io.File

/**
 * The start command (see README): starts the backend stand-in, opens the app as a user would
 * (RootActivity under Robolectric, the host), prints the screen shown and saves a screenshot of it
 * to target/start-screen.png. Not part of the test suite: run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w393dp-h851dp-xxhdpi")
class AppStart {

    @Test
    fun start() {
        val server = BackendServer.start(8080)
        try {
            val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
            repeat(20) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(100)
            }
            val shown = shownFragments(activity.supportFragmentManager)
            println("Screen shown: " + (listOf(activity::class.java.simpleName) + shown.map { it::class.java.simpleName }).joinToString(" > "))
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/start-screen.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: " + file.absolutePath)
        } finally {
            server.stop()
        }
    }

    private fun shownFragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.filter { it.isVisible }.flatMap { listOf(it) + shownFragments(it.childFragmentManager) }
}
