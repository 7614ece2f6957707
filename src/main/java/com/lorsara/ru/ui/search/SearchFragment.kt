/*
 * Provides a search screen in which typed text is debounced and passed to SearchViewModel, and the
 * view model's state LiveData then switches the layout between a loader, a results list and an
 * empty-results warning. Tapping a result opens the program destination with the tapped
 * ProgramData as its argument. The action bar is hidden while the view exists and is shown again
 * in onDestroyView. The view binding is usable only between onCreateView and onDestroyView.
 */
package com.lorsara.ru.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.lorsara.ru.MainActivity
import com.lorsara.ru.R
import com.lorsara.ru.base.RootHelper
import com.lorsara.ru.databinding.FragmentSearchRecyclerBinding
import com.lorsara.ru.di.Injector
import com.lorsara.ru.network.data.ProgramData
import com.lorsara.ru.network.data.SpasData
import com.lorsara.ru.ui.BaseFragment
import com.lorsara.ru.ui.program.ProgramFragment
import com.lorsara.ru.ui.programs.adapter.programItemDelegate
import com.lorsara.ru.utils.textChanges
import javax.inject.Inject
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SearchFragment : BaseFragment() {

    private var _binding: FragmentSearchRecyclerBinding? = null

    private lateinit var viewModel: SearchViewModel
    @Inject lateinit var rootHelper: RootHelper

    /**
     * Throws NullPointerException when read before onCreateView or after onDestroyView, because
     * _binding is null at those times.
     */
    private val binding: FragmentSearchRecyclerBinding
        get() = _binding!!

    private val programClickListener = { program: ProgramData ->
        findNavController().navigate(
            R.id.navigation_program,
            bundleOf(ProgramFragment.PROGRAM_ARGUMENT to program)
        )
    }

    /**
     * Being lazy, it is created once per fragment instance and reused when the view is recreated,
     * and the program item delegate is the only delegate it registers.
     */
    private val adapter by lazy {
        ListDelegationAdapter(
            AdapterDelegatesManager<List<SpasData>>().apply {
                addDelegate(programItemDelegate(programClickListener))
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Injector.rootComponent().inject(this)
        super.onCreate(savedInstanceState)
        viewModel = provideViewModel(SearchViewModel::class.java)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchRecyclerBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as MainActivity).supportActionBar?.hide()

        binding.toolbar.setNavigationOnClickListener({
            findNavController().popBackStack()
        })

        binding.clear.setOnClickListener({
            binding.query.text.clear()
        })

        // Search once the user has stopped typing for a second; collected while this view lives.
        binding.query.textChanges()
            .debounce(1000L)
            .onEach { viewModel.searchRequest(it.toString()) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Posting waits until the view is attached before asking for the keyboard, since a request
        // made earlier in onViewCreated could come too soon.
        binding.query.post(Runnable {
            rootHelper.showKeyboard(binding.query)
        })

        binding.recycler.layoutManager = LinearLayoutManager(requireContext())

        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                // Hides the previous results and the warning so that a new search shows only the
                // loader.
                SearchViewModel.State.Loading -> {
                    binding.warningEmptyResults.isVisible = false
                    binding.recycler.isVisible = false
                    binding.loader.isVisible = true
                }
                is SearchViewModel.State.Success -> {
                    binding.loader.isVisible = false
                    // An empty result only turns the warning on and depends on Loading having
                    // already hidden the recycler; for example, Loading followed by Success(empty)
                    // leaves the warning as the only visible part.
                    if (state.results.isNotEmpty()) {
                        // The adapter is attached on the first non-empty result and not during
                        // view setup.
                        binding.recycler.adapter = adapter
                        adapter.items = state.results
                        binding.recycler.isVisible = true
                    } else {
                        binding.warningEmptyResults.isVisible = true
                    }
                }
            }
        }
    }

    /**
     * Shows the action bar again after hiding it in onViewCreated; the binding can still be read
     * here because _binding is cleared last.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (requireActivity() as MainActivity).supportActionBar?.show()
        // Drops the destroyed view's binding so it is not kept alive; later binding access throws.
        // The adapter outlives the view: it lets go of this view's list.
        binding.recycler.adapter = null
        _binding = null
    }
}
