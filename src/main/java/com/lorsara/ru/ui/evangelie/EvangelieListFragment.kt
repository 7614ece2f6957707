/*
 * Shows the evangelies loaded by EvangelieListViewModel in a RecyclerView and opens the heads
 * screen for a tapped entry. The view model is obtained in onCreate, and the binding lives from
 * onCreateView to onDestroyView. The lazily built adapter is shared across view recreations. Each
 * state with a dataset attaches the adapter, fills it and hides the loader. A tap puts the item
 * into a Bundle under EVANGELIE and navigates.
 */
package com.lorsara.ru.ui.evangelie

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.lorsara.ru.R
import com.lorsara.ru.databinding.FragmentRecyclerBinding
import com.lorsara.ru.network.data.SpasData
import com.lorsara.ru.ui.BaseFragment
import com.lorsara.ru.ui.evangelie.adapter.evangelieTitlesDelegate

const val EVANGELIE = "evangelie"

class EvangelieListFragment : BaseFragment() {

    private lateinit var viewModel: EvangelieListViewModel

    private var _binding: FragmentRecyclerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws on
     * the null _binding.
     */
    private val binding: FragmentRecyclerBinding get() = _binding!!

    private var items: List<SpasData>? = null
    /**
     * Built on first use and kept for the fragment's whole life, so the same adapter is reused
     * when the view is recreated after returning from the back stack.
     */
    private val adapter by lazy {
        ListDelegationAdapter(
                AdapterDelegatesManager<List<SpasData>>()
                        .addDelegate(evangelieTitlesDelegate {
                            val bundle = Bundle()
                            bundle.putParcelable(EVANGELIE, it)
                            findNavController().navigate(R.id.navigation_evangelie_heads, bundle)
                        })
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = provideViewModel(EvangelieListViewModel::class.java)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRecyclerBinding.inflate(
            inflater, container, false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        // If the separator drawable cannot be resolved, the decoration keeps its default divider.
        ContextCompat.getDrawable(requireContext(), R.drawable.items_separator)?.let {
            divider.setDrawable(it)
        }

        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.addItemDecoration(divider)

        // Tied to the view lifecycle, so the observer is removed with the view; on re-observing,
        // LiveData redelivers the latest state, so the list is refilled without a new load.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            state.dataset?.let {
                binding.recycler.adapter = adapter
                items = it
                adapter.setItems(items)
                binding.loader.visibility = View.GONE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Frees the view hierarchy while the fragment itself may stay on the back stack.
        // The adapter outlives the view: it lets go of this view's list.
        binding.recycler.adapter = null
        _binding = null
    }
}
