/*
 * Shows the prayer tags from PrayersTagsViewModel as a list with custom dividers, and shows a
 * loader until the state holds a dataset. The view binding exists only between onCreateView and
 * onDestroyView. The adapter is made once per fragment and attached again to each new view.
 * Tapping a tag opens the titles screen, with the tag put in the arguments under TAG, where
 * PrayersTitlesFragment reads it back as a PrayerTag.
 */
package com.lorsara.ru.ui.prayers_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.lorsara.ru.R
import com.lorsara.ru.databinding.FragmentRecyclerBinding
import com.lorsara.ru.network.data.SpasData
import com.lorsara.ru.ui.BaseFragment

class PrayersListFragment : BaseFragment() {

    private lateinit var viewModel: PrayersTagsViewModel
    private var _binding: FragmentRecyclerBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, so only view-lifecycle code may
     * touch it.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = provideViewModel(PrayersTagsViewModel::class.java)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRecyclerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.recycler) {
            layoutManager = LinearLayoutManager(requireContext())
            val itemDecorator = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            // If the drawable cannot be loaded, the decoration keeps its default divider.
            ContextCompat.getDrawable(requireContext(), R.drawable.items_separator)?.let{
                itemDecorator.setDrawable(it)
            }
            addItemDecoration(itemDecorator)
        }
        viewModel.state.observe(viewLifecycleOwner){
            // A null dataset means the load has not finished yet, so the loader stays visible and
            // no adapter is attached; the first non-null dataset attaches the adapter and hides
            // the loader.
            it.dataset?.let { data->
                binding.recycler.adapter = adapter
                binding.loader.isGone = true
                adapter.items = data
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drop the binding so the fragment does not hold on to a destroyed view.
        // The adapter outlives the view: it lets go of this view's list.
        binding.recycler.adapter = null
        _binding = null
    }

    /**
     * The manager has only the tag delegate, so any item that delegate does not claim has no row
     * type; a click passes the tapped item as the navigation argument.
     */
    private val adapter by lazy {
        ListDelegationAdapter(
            AdapterDelegatesManager<List<SpasData>>().apply {
                addDelegate(tagsDelegate { clickedTag ->
                    findNavController().navigate(R.id.navigation_prayers_titles,
                        bundleOf(TAG to clickedTag))
                })
            }
        )
    }
}
