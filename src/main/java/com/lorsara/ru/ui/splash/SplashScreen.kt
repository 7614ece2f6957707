/*
 * Shows the system splash screen, starts MainActivity at once and finishes itself, so back never
 * returns here.
 */
package com.lorsara.ru.ui.splash

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.lorsara.ru.MainActivity

class SplashScreen : Activity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        // Installed before super.onCreate, as the splash library requires.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        splashScreen.setKeepOnScreenCondition {
            true
        }
        startActivity(Intent(this@SplashScreen, MainActivity::class.java))
        finish()
    }
}
