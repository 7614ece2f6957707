/*
 * Handles the about screen's support action by giving the injected intent helper a fixed address
 * and subject for an email.
 */
package com.lorsara.ru.ui.about

import com.lorsara.ru.base.BaseViewModel
import com.lorsara.ru.utils.IntentHelper

import javax.inject.Inject

class AboutViewModel @Inject constructor(
    private val intentHelper: IntentHelper,
) : BaseViewModel() {

    // region Methods
    fun chatSupport() {
        intentHelper.sendEmail(
            "support@mail.example",
            "Письмо из мобильного приложения ПРИМЕР"
        )
    }

    // endregion
}
