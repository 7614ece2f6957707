package com.lorsara.ru

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import androidx.recyclerview.widget.RecyclerView
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.imageDecoderEnabled
import com.lorsara.ru.ui.splash.SplashScreen
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start (README): opens the app from its launcher activity against the stub API, as a phone
 * would, and writes target/app-start.png of the screen it shows. Left out of `mvn test`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart : StubApiTest() {

    @Test
    fun start() {
        // Robolectric's clock starts in 1970; the calendar opens on the real today.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        // Pictures decoded with BitmapFactory: ImageDecoder aborts Robolectric's native runtime
        // when first used off the main thread.
        SingletonImageLoader.setUnsafe(
            ImageLoader.Builder(RuntimeEnvironment.getApplication()).imageDecoderEnabled(false).build()
        )
        // SplashScreen starts MainActivity and finishes in onCreate, so the system never shows it
        // (its keep-on-screen condition would hold every frame of a shown window).
        val splash = Robolectric.buildActivity(SplashScreen::class.java).create().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity)
            .setup().get()
        waitUntil("the main tab's blocks") {
            (main.findViewById<RecyclerView>(R.id.recycler)?.adapter?.itemCount ?: 0) >= 3
        }
        val root = main.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/app-start.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to ${png.absolutePath}")
    }
}
