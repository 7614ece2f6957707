/*
 * Checks that the splash screen starts MainActivity and finishes. The intent it started then opens
 * MainActivity on the main tab, with its toolbar shown and the drawer menu filled.
 */
package com.lorsara.ru

import com.lorsara.ru.ui.splash.SplashScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest : StubApiTest() {

    @Test
    fun splashOpensMainActivityOnTheMainTab() {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        // Robolectric records the started intent instead of launching it.
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)

        // MainActivity is built with the splash's own intent.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        waitUntil("main tab") { main.binding.content.image.isShown }
        assertTrue(main.binding.content.toolbar.isShown)
        assertEquals(main.binding.content.toolbar, main.findViewById(R.id.toolbar))
        // The drawer menu has at least seven items.
        assertTrue(main.navigationView.menu.size() >= 7)
        assertEquals(R.id.navigation_main, main.binding.content.bottomNavigationView.selectedItemId)
    }
}

/**
 * A shorthand for the drawer view of the activity's binding.
 */
private val MainActivity.navigationView get() = binding.navigationView
