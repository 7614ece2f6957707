/*
 * Shows the posts of one ProgramData as a vertical list of video post items. The ProgramData comes
 * from the fragment arguments under PROGRAM_ARGUMENT. onCreate injects rootHelper first, and the
 * adapter is built lazily, so rootHelper is already set when onViewCreated first reads it.
 * Fullscreen changes from any post's video are forwarded to rootHelper.
 */
package com.lorsara.ru.ui.program

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.lorsara.ru.MainActivity
import com.lorsara.ru.base.RootHelper
import com.lorsara.ru.databinding.FragmentRecyclerBinding
import com.lorsara.ru.di.Injector
import com.lorsara.ru.network.data.ProgramData
import com.lorsara.ru.network.data.SpasData
import com.lorsara.ru.ui.BaseFragment
import com.lorsara.ru.ui.program.adapter.videoItemDelegate
import javax.inject.Inject

class ProgramFragment : BaseFragment() {

    @Inject
    lateinit var rootHelper: RootHelper

    private var _binding: FragmentRecyclerBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    /**
     * The lazy initializer reads rootHelper, so it must first run after injection in onCreate. It
     * runs once per fragment instance, and the adapter is then reused if the view is recreated.
     */
    private val adapter: ListDelegationAdapter<List<SpasData>> by lazy {
        ListDelegationAdapter(
            AdapterDelegatesManager<List<SpasData>>()
                .addDelegate(videoItemDelegate(
                    rootHelper.fullscreenView(),
                    onFullscreenToggled = { toggle ->
                        if (toggle) {
                            rootHelper.fullscreen()
                        } else {
                            rootHelper.exitFullscreen()
                        }
                    }
                ))
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must happen before anything touches adapter, because adapter's lazy initializer
        // reads rootHelper.
        Injector.rootComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRecyclerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).supportActionBar?.title = program.title
        binding.apply {
            // Nothing is fetched here, because the posts already arrive inside the argument, so
            // the loader is hidden at once.
            loader.visibility = View.GONE
            recycler.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = this@ProgramFragment.adapter
            }
        }
        // Every post is handed to the single video delegate registered in adapter.
        adapter.items = program.posts
    }

    /**
     * Re-read from the arguments on each access. It throws if there are no arguments or if no
     * ProgramData is stored under PROGRAM_ARGUMENT.
     */
    private val program: ProgramData
        get() =
            requireArguments().getParcelable<ProgramData>(PROGRAM_ARGUMENT)!!

    companion object {
        const val PROGRAM_ARGUMENT = "program_argument"
    }

}
