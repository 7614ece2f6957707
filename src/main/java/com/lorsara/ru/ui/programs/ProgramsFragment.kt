/*
 * Shows the paged list of programs from the view model and opens a program's own screen when one
 * is tapped. The view model is made in onCreate. onViewCreated observes its state and, once a
 * dataset is present, attaches the adapter, submits the list and hides the loader. The binding
 * lives only from onCreateView to onDestroyView, while the lazy adapter lasts as long as the
 * fragment.
 */
package com.lorsara.ru.ui.programs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.paging.PagedListDelegationAdapter
import com.lorsara.ru.R
import com.lorsara.ru.databinding.FragmentRecyclerBinding
import com.lorsara.ru.network.data.ProgramData
import com.lorsara.ru.network.data.SpasData
import com.lorsara.ru.ui.BaseFragment
import com.lorsara.ru.ui.main.adapter.diffCallback
import com.lorsara.ru.ui.program.ProgramFragment
import com.lorsara.ru.ui.programs.adapter.programItemDelegate

class ProgramsFragment : BaseFragment() {

    private var _binding: FragmentRecyclerBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding: FragmentRecyclerBinding get() = _binding!!

    private lateinit var viewModel: ProgramsViewModel

    /**
     * Puts the tapped program under ProgramFragment.PROGRAM_ARGUMENT as a parcelable argument for
     * the program destination.
     */
    private val programClickListener: (ProgramData) -> Unit = {
        val bundle = Bundle()
        bundle.putParcelable(ProgramFragment.PROGRAM_ARGUMENT, it)
        findNavController().navigate(R.id.navigation_program, bundle)
    }

    /**
     * Built on first use and reused when the view is recreated; one delegate draws the rows and
     * diffCallback compares them.
     */
    private val adapter: PagedListDelegationAdapter<SpasData> by lazy {
        PagedListDelegationAdapter(
            AdapterDelegatesManager<List<SpasData>>().apply {
                addDelegate(programItemDelegate(programClickListener))
            }, diffCallback
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = provideViewModel(ProgramsViewModel::class.java)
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
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        // A state whose dataset is null changes nothing, so the loader stays visible.
        viewModel.state.observe(viewLifecycleOwner, Observer { state ->
            state.dataset?.let {
                binding.recycler.adapter = adapter
                // Generics are erased, so this cast is not checked at runtime.
                @Suppress("UNCHECKED_CAST")
                adapter.submitList(it as PagedList<SpasData>)
                binding.loader.visibility = View.GONE
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view: it lets go of this view's list.
        binding.recycler.adapter = null
        // Must come after the adapter is detached, because binding throws once this is null.
        _binding = null
    }
}
