/*
 * Shows the about screen with the installed app version and a support button that forwards to the
 * view model.
 */
package com.lorsara.ru.ui.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lorsara.ru.R
import com.lorsara.ru.databinding.FragmentAboutBinding
import com.lorsara.ru.ui.BaseFragment

class AboutFragment : BaseFragment() {

    // region Variables
    private lateinit var viewModel: AboutViewModel

    /**
     * Set in onCreateView; reading binding before that throws.
     */
    private var _binding: FragmentAboutBinding? = null
    private val binding get() = _binding!!
    // endregion

    // region Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set in onCreate, which runs before onViewCreated, so the click listener always finds a
        // model.
        viewModel = provideViewModel(AboutViewModel::class.java)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAboutBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Flag 0 asks only for basic package info, and versionName is forced non-null, so a
        // missing version crashes here.
        val versionName = requireContext().packageManager.getPackageInfo(
            requireContext().packageName,
            0
        ).versionName!!
        // The version fills the placeholder in current_version; for example, "1.2" is substituted
        // into the format string.
        binding.appVersion.text = String.format(getString(R.string.current_version), versionName)
        binding.chatSupport.setOnClickListener { viewModel.chatSupport() }
    }
    // endregion
}
