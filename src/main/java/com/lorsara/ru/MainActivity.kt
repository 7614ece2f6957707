/*
 * Hosts the navigation graph and the shared screen chrome around it: the toolbar, side drawer,
 * bottom bar, a logo shown only on the main destination, and buttons that open external channel
 * pages. onCreate must create and inject the root component first. It then reads offline mode
 * once, and that value guards the live tab for the life of this instance. The activity also
 * implements RootHelper, which exposes one-time snackbars, logo toggling, fullscreen video with
 * orientation changes, and keyboard display as calls on this activity.
 */
package com.lorsara.ru

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.lorsara.ru.base.RootHelper
import com.lorsara.ru.databinding.ActivityMainBinding
import com.lorsara.ru.di.Injector

class MainActivity : AppCompatActivity(), RootHelper {

    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Once set, this flag is never cleared in this class, so at most one snackbar appears per
     * activity instance.
     */
    private var isSnackbarShown = false

    lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The root component has to exist before inject can run, so these two calls must stay in
        // this order.
        Injector.initRootComponent(this)
        Injector.rootComponent().inject(this)
        // This is read only once here, so a later change of mode does not reach the bottom-bar
        // check until the activity is recreated.
        val isOnlineMode = Injector.appComponent().settingsRepository().isOnlineMode()

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.content.toolbar)

        val drawerLayout: DrawerLayout = binding.drawerLayout
        val navView: NavigationView = binding.navigationView
        val bottomNavigationView: BottomNavigationView = binding.content.bottomNavigationView

        val navController = findNavController(R.id.nav_host_fragment_content_main)

        // Every destination change toggles the logo, so it is visible only on navigation_main and
        // hidden everywhere else.
        navController.addOnDestinationChangedListener { _, destination, _ ->

            when (destination.id) {
                R.id.navigation_main -> {
                    displayLogo()
                }
                else -> {
                    hideLogo()
                }
            }
        }

        // These four destinations count as top level, so the toolbar shows the drawer toggle there
        // instead of an Up arrow.
        appBarConfiguration = AppBarConfiguration.Builder(
            setOf(
                R.id.navigation_main,
                R.id.navigation_tv_program,
                R.id.navigation_prayer_book,
                R.id.navigation_live
            )
        )
            .setOpenableLayout(drawerLayout)
            .setFallbackOnNavigateUpListener {
                // Returning false makes navigateUp report failure, so onSupportNavigateUp falls
                // through to super.
                return@setFallbackOnNavigateUpListener false
            }
            .build()

        setupActionBarWithNavController(navController, appBarConfiguration)
        navView.setupWithNavController(navController)

        // This call also keeps the selected bottom item in sync with the current destination, even
        // after the item listener below replaces its selection handling.
        bottomNavigationView.setupWithNavController(navController)

        // This replaces the selection listener installed by setupWithNavController, so every
        // bottom-bar tap goes through this lambda.
        bottomNavigationView.setOnItemSelectedListener { item ->

            if (!isOnlineMode && item.itemId == R.id.navigation_live) {
                // In offline mode the live tab shows a long toast, and returning false leaves the
                // current selection unchanged.
                Toast.makeText(this, "Не работает в оффлайн режиме", Toast.LENGTH_LONG).show()
                return@setOnItemSelectedListener false
            }

            // Popping before navigating swaps the tab destination instead of stacking it. For
            // example, going from main to live pops main and pushes live, so Back does not return
            // to main.
            navController.popBackStack()
            navController.navigate(item.itemId)
            return@setOnItemSelectedListener true
        }

        binding.vk.setOnClickListener {
            openUrl("https://vk.com/example_channel")
        }

        binding.telegram.setOnClickListener {
            openUrl("https://t.me/s/example_channel")
        }

        binding.ok.setOnClickListener {
            openUrl("https://ok.ru/example_channel")
        }

        binding.rutube.setOnClickListener {
            openUrl("https://rutube.ru/channel/00000000/")
        }

        binding.zen.setOnClickListener {
            openUrl("https://zen.yandex.ru/example_channel")
        }

        binding.icMax.setOnClickListener {
            openUrl("https://max.ru/example_channel")
        }
    }

    /**
     * When no installed app handles the URI, the tap does nothing.
     */
    private fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_content_main)
        // The configured navigateUp opens the drawer on top-level destinations and goes up
        // elsewhere. If it returns false, the default activity behaviour runs.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    override fun showSnackbarIfNeeded(res: Int, color: Int?) {
        if (!isSnackbarShown) {
            isSnackbarShown = true
            // The snackbar is anchored to the bottom bar, so it appears above that bar.
            val snackbar = Snackbar.make(binding.content.bottomNavigationView, res, Snackbar.LENGTH_SHORT)
            // The color is a color resource id that gets resolved here. When it is null, the
            // default background is kept.
            color?.let { color ->
                snackbar.view.setBackgroundColor(ContextCompat.getColor(this, color))
            }
            snackbar.show()
        }
    }

    override fun showSnackbarIfNeeded(s: String) {
    }

    override fun displayLogo() {
        binding.content.image.visibility = View.VISIBLE
    }

    override fun hideLogo() {
        binding.content.image.visibility = View.GONE
    }

    override fun fullscreen() {
        // Bars are hidden only on API 30 and above, because insetsController exists only there.
        // Older devices still get the orientation change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
            window.insetsController?.hide(WindowInsets.Type.systemBars())
        }
        // Landscape is forced at first. After 3000 ms the lock is lifted, so the device may rotate
        // freely again while staying fullscreen.
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        Handler().postDelayed({
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }, 3000)
    }

    override fun exitFullscreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.show(WindowInsets.Type.statusBars())
            window.insetsController?.show(WindowInsets.Type.systemBars())
        }
        // Leaving fullscreen locks the screen to portrait rather than restoring the earlier
        // setting.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun showKeyboard(view: View?) {
        // A null view shows no keyboard. SHOW_IMPLICIT asks for the keyboard without forcing it.
        view?.let {
            val imm: InputMethodManager = (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * This returns the container in the activity layout that holds fullscreen video.
     */
    override fun fullscreenView(): ViewGroup = binding.videoLayout
}
