/*
 * Shows the psalter list as a vertical list with dividers, filled from PsaltersListViewModel
 * state; tapping an entry opens the content screen. The view model comes from provideViewModel in
 * onCreate. The binding exists only between onCreateView and onDestroyView. State is observed with
 * viewLifecycleOwner, so updates stop once the view is gone.
 */
package com.lorsara.ru.ui.psalters_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.lorsara.ru.R
import com.lorsara.ru.databinding.FragmentRecyclerBinding
import com.lorsara.ru.network.data.SpasData
import com.lorsara.ru.ui.BaseFragment
import com.lorsara.ru.ui.prayers_list.prayersTitlesDelegate

class PsaltersListFragment : BaseFragment() {

    private var _binding: FragmentRecyclerBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding: FragmentRecyclerBinding
        get() = _binding!!
    private lateinit var viewModel: PsaltersListViewModel

    /**
     * Created lazily once per fragment, so it outlives each view and keeps its items; every new
     * view attaches it again in the observer.
     */
    private val adapter: ListDelegationAdapter<List<SpasData>> by lazy {
        ListDelegationAdapter<List<SpasData>>(
            AdapterDelegatesManager<List<SpasData>>().apply {
                addDelegate(prayersTitlesDelegate {
                    val bundle = Bundle()
                    // The tapped item goes to navigation_content as a Parcelable under the
                    // "content" key.
                    bundle.putParcelable("content", it)
                    findNavController().navigate(R.id.navigation_content, bundle)
                })
            }
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = provideViewModel(PsaltersListViewModel::class.java)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRecyclerBinding.inflate(inflater, container, false)
        val root: View = binding.root

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val itemDecorator = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(requireContext(), R.drawable.items_separator)?.also {
            itemDecorator.setDrawable(it)
        }

        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.addItemDecoration(itemDecorator)

        viewModel
            .state
            .observe(viewLifecycleOwner) {
                // The initial State has a null dataset and is skipped, so the loader stays visible
                // until the list arrives.
                it.dataset?.also {
                    // The adapter is attached only once there is data, and again after the view is
                    // recreated.
                    binding.recycler.adapter = adapter
                    adapter.setItems(it)
                    binding.loader.isVisible = false
                }
            }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view; dropping the binding releases the view tree.
        // The adapter outlives the view: it lets go of this view's list.
        binding.recycler.adapter = null
        _binding = null
    }
}
