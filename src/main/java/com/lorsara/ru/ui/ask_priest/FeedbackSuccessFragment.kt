package com.lorsara.ru.ui.ask_priest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import com.lorsara.ru.R
import com.lorsara.ru.ui.BaseFragment

/**
 * Thanks for a question sent to a priest, with a button back to the main tab.
 */
class FeedbackSuccessFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_feedback_success, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.requireViewById<View>(view, R.id.navigateToMain).setOnClickListener {
            // Clears the back stack, so back from the main tab does not return to the form.
            findNavController().navigate(
                R.id.navigation_main,
                null,
                NavOptions.Builder().setPopUpTo(R.id.mobile_navigation, true).build()
            )
        }
    }
}
