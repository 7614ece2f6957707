/*
 * Shows the heads of one evangelie passed in the fragment arguments and opens the content screen
 * for a tapped head. The data already comes with the arguments, so the list is filled directly in
 * onViewCreated with no loading step. Tapping a head sends it under "content" and, unless it is
 * the last head, also sends the following head under NEXT_HEAD.
 */
package com.lorsara.ru.ui.evangelie

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.lorsara.ru.R
import com.lorsara.ru.databinding.FragmentRecyclerBinding
import com.lorsara.ru.network.data.EvangelieData
import com.lorsara.ru.network.data.SpasData
import com.lorsara.ru.ui.BaseFragment
import com.lorsara.ru.ui.evangelie.adapter.evangeliesHeadsDelegate

const val NEXT_HEAD = "next_head"

class EvangeliesHeadsFragment : BaseFragment() {

    private var _binding: FragmentRecyclerBinding? = null
    private val binding: FragmentRecyclerBinding get() = _binding!!

    /**
     * Re-read from the arguments on each access; throws if nothing was stored under EVANGELIE.
     */
    private val evangelie: EvangelieData
        get() = requireArguments().getParcelable<EvangelieData>(EVANGELIE)!!

    private val adapter by lazy {
        ListDelegationAdapter(
                AdapterDelegatesManager<List<SpasData>>()
                        .addDelegate(evangeliesHeadsDelegate { item, position ->
                            val bundle = Bundle()
                            bundle.putParcelable("content", item)
                            // With 5 heads, tapping position 3 also passes content[4]; tapping
                            // position 4, the last, passes no NEXT_HEAD.
                            if (position < evangelie.content.size - 1) {
                                bundle.putParcelable(NEXT_HEAD, evangelie.content[position + 1])
                            }
                            findNavController().navigate(R.id.navigation_evangelie_content, bundle)
                        })
        )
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

        // Nothing is loaded here, so the loader is hidden at once.
        binding.loader.visibility = View.GONE

        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter

        adapter.setItems(evangelie.content)
    }
}
