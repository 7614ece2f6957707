/*
 * Robolectric tests that drive MainActivity against the stub API. They open drawer destinations,
 * fill and send the ask-priest form, check its field errors, and check the intents that the about
 * screen and the social buttons start. The helpers chain: start waits for a first fragment, open
 * fires a drawer item and waits for its view, and current reads the fragment on top of the nav
 * host.
 */
package com.lorsara.ru

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import com.lorsara.ru.ui.about.AboutFragment
import com.lorsara.ru.ui.ask_priest.AskPriestFragment
import com.lorsara.ru.ui.ask_priest.FeedbackSuccessFragment
import com.lorsara.ru.ui.main.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AskPriestAboutTest : StubApiTest() {

    /**
     * setup takes the activity through create, start and resume, so its views and first fragment
     * can appear.
     */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        .also { main -> waitUntil("main tab") { main.current() != null } }

    /**
     * The nav host's primaryNavigationFragment is the destination currently shown.
     */
    private fun MainActivity.current(): Fragment? = supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment_content_main)?.childFragmentManager?.primaryNavigationFragment

    private fun MainActivity.open(destination: Int): View {
        // Fires the drawer menu item as a tap would.
        binding.navigationView.menu.performIdentifierAction(destination, 0)
        // Waits for the fragment's view as well as the destination id, so requireView below does
        // not throw.
        waitUntil("destination") { findNavController().currentDestination?.id == destination && current()?.view != null }
        return current()!!.requireView()
    }

    private fun MainActivity.findNavController() =
        androidx.navigation.Navigation.findNavController(this, R.id.nav_host_fragment_content_main)

    /**
     * setText runs each field's text watchers, so errors appear as if the text were typed, before
     * send is tapped.
     */
    private fun View.fill(name: String, email: String, message: String) {
        requireViewById<EditText>(R.id.name).setText(name)
        requireViewById<EditText>(R.id.email).setText(email)
        requireViewById<EditText>(R.id.message).setText(message)
    }

    /**
     * Errors come in field order (name, email, message), with null where a field shows none.
     */
    private fun View.errors() = listOf(R.id.nameLayout, R.id.emailLayout, R.id.messageLayout)
        .map { requireViewById<TextInputLayout>(it).error?.toString() }

    @Test
    fun askPriestPostsTheFormAndTheThanksScreenReturnsToMain() {
        val main = start()
        val form = main.open(R.id.navigation_ask_priest)
        assertTrue(main.current() is AskPriestFragment)
        // Counting the posts first lets the test require exactly one new one.
        val before = api.forms().size

        form.fill("Иван", "ivan@example.com", "Как готовиться к причастию?")
        form.requireViewById<View>(R.id.send).performClick()
        waitUntil("thanks screen") { main.current() is FeedbackSuccessFragment && main.current()?.view != null }
        val posted = api.forms().last()
        assertEquals(before + 1, api.forms().size)
        assertEquals("Иван", posted.get("name").asString)
        assertEquals("ivan@example.com", posted.get("email").asString)
        assertEquals("Как готовиться к причастию?", posted.get("message").asString)

        val thanks = main.current()!!.requireView()
        assertTrue(thanks.requireViewById<View>(R.id.answers_recommendation).isShown)
        thanks.requireViewById<View>(R.id.navigateToMain).performClick()
        waitUntil("main tab") { main.current() is MainFragment }
        // Only the graph root and main remain, so navigateToMain cleared both the form and the
        // thanks screen.
        assertEquals(listOf(R.id.mobile_navigation, R.id.navigation_main),
            main.findNavController().currentBackStack.value.map { it.destination.id })
    }

    @Test
    fun askPriestChecksEachFieldAndSendsNothingWhileOneIsWrong() {
        val main = start()
        val form = main.open(R.id.navigation_ask_priest)
        val before = api.forms().size
        val send = form.requireViewById<View>(R.id.send)

        form.fill("", "ivan@example.com", "Вопрос")
        assertEquals(listOf(main.getString(R.string.enter_name_hint), null, null), form.errors())
        send.performClick()
        // Sending with an empty name keeps the same errors and posts nothing.
        assertEquals(listOf(main.getString(R.string.enter_name_hint), null, null), form.errors())

        // An address with no domain gives the format error, not the empty-field hint.
        form.fill("Иван", "ivan@", "Вопрос")
        assertEquals(listOf(null, main.getString(R.string.email_error), null), form.errors())

        form.fill("Иван", "", "")
        // The empty email and message each show their own enter hint after send.
        send.performClick()
        assertEquals(listOf(null, main.getString(R.string.enter_email_hint), main.getString(R.string.enter_question_hint)),
            form.errors())

        // The condition holds at once. The form must still be shown, and the stub must hold no new
        // post.
        waitUntil("idle") { true }
        assertTrue(main.current() is AskPriestFragment)
        assertEquals(before, api.forms().size)
    }

    @Test
    fun aboutShowsTheVersionAndWritesToSupport() {
        val main = start()
        val about = main.open(R.id.navigation_about)
        assertTrue(main.current() is AboutFragment)
        assertEquals("Версия приложения: 1.0.1", about.requireViewById<TextView>(R.id.app_version).text.toString())

        about.requireViewById<View>(R.id.chatSupport).performClick()
        // nextStartedActivity returns and removes the next intent the activity started.
        val mail = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(Uri.parse("mailto:support@mail.example"), mail.data)
        assertEquals("support@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertEquals("Письмо из мобильного приложения ПРИМЕР", mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun drawerOpensItsDestinationsAndSocialLinks() {
        val main = start()
        // Opens each destination in turn; open fails the test if one never becomes current.
        for (destination in listOf(R.id.navigation_programs, R.id.navigation_tv_program, R.id.navigation_prayer_book,
            R.id.navigation_live, R.id.navigation_main)) {
            main.open(destination)
        }

        val links = mapOf(main.binding.vk to "https://vk.com/example_channel",
            main.binding.telegram to "https://t.me/s/example_channel",
            main.binding.ok to "https://ok.ru/example_channel",
            main.binding.rutube to "https://rutube.ru/channel/00000000/",
            main.binding.zen to "https://zen.yandex.ru/example_channel",
            main.binding.icMax to "https://max.ru/example_channel")
        // Each button must start one ACTION_VIEW intent for its own page.
        for ((button, url) in links) {
            button.performClick()
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(url, intent.dataString)
        }
        // No intent is left, so no click started more than one activity.
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
