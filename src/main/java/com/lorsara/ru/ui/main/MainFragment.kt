/*
 * Shows the main screen as one RecyclerView filled with the SpasData blocks from MainViewModel's
 * state, drawn by slide, program and calendar delegates. Tapping a slide opens its link in another
 * app, and tapping a program navigates to the program screen with that ProgramData as its
 * argument. The options menu offers search and a switch between online and offline mode. Which
 * mode item is visible follows isOnlineMode, and it is set both when the menu is created and on
 * each state update. Confirming a switch calls the view model and then restarts MainActivity. The
 * adapter is built once per fragment and outlives its views, so its slides observer is attached to
 * each view's lifecycle and to the activity's lifecycle, and is removed from the activity in
 * onDestroy.
 */
package com.lorsara.ru.ui.main

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.lorsara.ru.MainActivity
import com.lorsara.ru.R
import com.lorsara.ru.base.RootHelper
import com.lorsara.ru.databinding.FragmentRecyclerBinding
import com.lorsara.ru.di.Injector
import com.lorsara.ru.network.data.ProgramData
import com.lorsara.ru.network.data.SlideData
import com.lorsara.ru.network.data.SpasData
import com.lorsara.ru.ui.BaseFragment
import com.lorsara.ru.ui.main.adapter.CalendarBlockAdapter
import com.lorsara.ru.ui.main.adapter.ProgramsBlockAdapter
import com.lorsara.ru.ui.main.adapter.SlidesBlockAdapter
import com.lorsara.ru.ui.program.ProgramFragment
import javax.inject.Inject

class MainFragment : BaseFragment() {

    /**
     * Set by Injector in onCreate, which runs before super.onCreate.
     */
    @Inject
    lateinit var rootHelper: RootHelper

    private lateinit var viewModel: MainViewModel
    /**
     * Holds the slides delegate so later views can attach it and onDestroy can detach it from the
     * activity; it stays null until mainAdapter is first built.
     */
    private var lifecycleObserver: LifecycleObserver? = null
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentRecyclerBinding? = null

    private val slideClickListener = { slide: SlideData ->
        openUrl(slide.link)
    }

    /**
     * Passes the whole ProgramData as a parcelable under ProgramFragment.PROGRAM_ARGUMENT.
     */
    private val programClickListener = { program: ProgramData ->
        val args = Bundle().apply {
            putParcelable(ProgramFragment.PROGRAM_ARGUMENT, program)
        }
        findNavController().navigate(R.id.navigation_program, args)
    }

    private fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        // When no installed app handles the link, the tap does nothing.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    /**
     * Throws when read while no view exists.
     */
    private val binding get() = _binding!!

    /**
     * First read inside the state observer, once a view exists, since building it reads
     * viewLifecycleOwner.
     */
    private val mainAdapter by lazy {
        val delegateAdapter = AdapterDelegatesManager<List<SpasData>>().apply {
            with(SlidesBlockAdapter(slideClickListener)
                .also { slidesAdapter ->
                    val observer = slidesAdapter
                    // On the first view, onViewCreated runs before this block, while
                    // lifecycleObserver is still null, so the first view's lifecycle gets the
                    // observer here.
                    viewLifecycleOwner.lifecycle.addObserver(observer)
                    // This registration lasts until onDestroy removes it.
                    requireActivity().lifecycle.addObserver(observer)
                    lifecycleObserver = observer
                }) {
                    addDelegate(this)
                }

            addDelegate(ProgramsBlockAdapter(programClickListener))
            addDelegate(CalendarBlockAdapter())
        }
        ListDelegationAdapter(
            delegateAdapter
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so rootHelper is set before the base class's onCreate runs.
        Injector.rootComponent().inject(this)
        super.onCreate(savedInstanceState)
        viewModel = provideViewModel(MainViewModel::class.java)
        // Without this, the menu callbacks below are never called.
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onPause() {
        super.onPause()

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The container is passed only for layout params; the fragment manager attaches the root
        // itself.
        _binding = FragmentRecyclerBinding.inflate(inflater, container, false)

        val root: View = binding.root

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recycler.layoutManager = LinearLayoutManager(
            requireContext()
        )
        // A recreated view reuses the adapter built for an earlier view: its slides observer
        // follows this view's lifecycle too.
        lifecycleObserver?.let { viewLifecycleOwner.lifecycle.addObserver(it) }

        // A null dataset leaves the loader showing. Each non-null dataset reattaches the shared
        // adapter, which also covers a recreated view whose adapter onDestroyView cleared.
        viewModel.state.observe(viewLifecycleOwner) {
            it.dataset?.let { dataset ->
                with(binding) {
                    recycler.adapter = mainAdapter
                    mainAdapter.setItems(dataset)
                    loader.visibility = View.GONE
                }
            }
            // Example: with isOnlineMode true, the offline item shows and the online item hides.
            // Before the menu exists, optionsMenu is null and onCreateOptionsMenu applies the
            // state instead.
            optionsMenu?.findItem(R.id.action_offline)?.isVisible = it.isOnlineMode
            optionsMenu?.findItem(R.id.action_online)?.isVisible = !it.isOnlineMode
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view: it lets go of this view's list.
        binding.recycler.adapter = null
        _binding = null
    }

    /**
     * Kept so the state observer can update the mode items; null until the menu is created.
     */
    private var optionsMenu: Menu? = null
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        optionsMenu = menu
        inflater.inflate(R.menu.main_menu, menu)
        val onlineModeItem = optionsMenu?.findItem(R.id.action_online)
        val offlineModeItem = optionsMenu?.findItem(R.id.action_offline)
        // With no state yet, both items keep the visibility from the menu resource until the
        // observer runs.
        if (viewModel.state.value != null) {
            offlineModeItem?.isVisible = viewModel.state.value!!.isOnlineMode
            onlineModeItem?.isVisible = !viewModel.state.value!!.isOnlineMode
            return
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == R.id.action_search -> findNavController().navigate(R.id.navigation_search)
            item.itemId == R.id.action_online -> {
                // Yes switches the mode and restarts the activity at once; Cancel only closes the
                // dialog.
                val onlineModeDialog = AlertDialog.Builder(context)
                onlineModeDialog.setTitle(R.string.online_mode_title)
                onlineModeDialog.setMessage(R.string.online_mode_description)
                onlineModeDialog.setPositiveButton(R.string.yes) { _, _ ->
                    viewModel.turnOnlineMode()
                    restartActivity()
                }
                onlineModeDialog.setNegativeButton(R.string.cancel) { _, _ -> }
                onlineModeDialog.show()
            }
            item.itemId == R.id.action_offline -> {
                val offlineModeDialog = AlertDialog.Builder(context)
                offlineModeDialog.setTitle(R.string.offline_mode_title)
                offlineModeDialog.setMessage(R.string.offline_mode_description)
                offlineModeDialog.setPositiveButton(R.string.yes) { _, _ ->
                    viewModel.turnOfflineMode()
                    // Shows a non-cancelable, indeterminate progress dialog. The activity restarts
                    // 3000 ms later, posted on the recycler, once the dialog is dismissed.
                    val progressDialog = ProgressDialog.show(requireContext(), "", "Переключение в оффлайн режим, подождите...", true)
                    progressDialog.show()
                    binding.recycler.postDelayed({
                        progressDialog.dismiss()
                        restartActivity()
                    }, 3000L)
                }
                offlineModeDialog.setNegativeButton(R.string.cancel) { _, _ -> }
                offlineModeDialog.show()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Finishes the current activity and starts a fresh MainActivity, so every screen reloads under
     * the new mode.
     */
    private fun restartActivity() {
        val intent = Intent(requireContext(), MainActivity::class.java)
        requireActivity().finish()
        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the activity lifecycle outlives the fragment, so the observer is detached from it
        // here.
        lifecycleObserver?.let {
            requireActivity().lifecycle.removeObserver(it)
        }
    }
}
