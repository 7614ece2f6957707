/*
 * Starts the mail app through an ACTION_SENDTO intent with a mailto URI, recipient and subject,
 * from the injected activity context.
 */
package com.lorsara.ru.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.lorsara.ru.di.qualifiers.Activity
import javax.inject.Inject

class IntentHelper @Inject constructor(@Activity private val context: Context) {

    /**
     * Opens the mail app with the recipient and subject filled in.
     */
    fun sendEmail(to: String, subject: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$to")).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK
            // throws, so any other context gets the flag.
            if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
