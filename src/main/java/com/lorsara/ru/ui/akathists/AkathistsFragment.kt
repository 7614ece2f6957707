/*
 * Shows the akathist list from AkathistsViewModel in a RecyclerView and opens the content screen
 * when a row is tapped. onCreate gets the view model, onCreateView inflates the layout, and
 * onViewCreated sets up the list and starts watching the view model's state. The first state that
 * carries a dataset attaches the adapter, fills it and hides the loader. A tap puts the row's
 * content into a Bundle and navigates with it to the content destination.
 */
package com.lorsara.ru.ui.akathists

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.lorsara.ru.R
import com.lorsara.ru.databinding.FragmentRecyclerBinding
import com.lorsara.ru.network.data.SpasData
import com.lorsara.ru.ui.BaseFragment
import com.lorsara.ru.ui.akathists.adapter.akathistDelegate

class AkathistsFragment : BaseFragment() {
    private var _binding: FragmentRecyclerBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is only set
     * between those two calls.
     */
    private val binding get() = _binding!!

    /**
     * Lazy, so one adapter is built per fragment and reused when the view is recreated;
     * findNavController runs only when a row is tapped.
     */
    private val adapter by lazy {
        ListDelegationAdapter(AdapterDelegatesManager<List<SpasData>>().apply {
            addDelegate(akathistDelegate {
                // The tapped row's content goes into the bundle under the key "content".
                val bundle = Bundle().apply { putParcelable("content", it) }
                findNavController().navigate(R.id.navigation_content, bundle)
            })
        })
    }

    private lateinit var viewModel: AkathistsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = provideViewModel(AkathistsViewModel::class.java)
        setHasOptionsMenu(true)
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
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())

        // Tied to viewLifecycleOwner, so the observer goes away with the view, and a recreated
        // view gets the latest state again.
        viewModel.state.observe(viewLifecycleOwner) { state: AkathistsViewModel.State ->
            state.dataset?.apply {
                // While dataset is null, the recycler has no adapter and the loader stays visible;
                // each non-null state attaches the adapter again and replaces its items.
                binding.recycler.adapter = adapter
                adapter.items = this
                binding.loader.isVisible = false
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the destroyed view hierarchy so the fragment does not keep it alive.
        // The adapter outlives the view: it lets go of this view's list.
        binding.recycler.adapter = null
        _binding = null
    }
}
