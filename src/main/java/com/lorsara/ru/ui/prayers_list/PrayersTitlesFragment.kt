/*
 * Lists the content titles of the tag passed in the arguments under TAG. It does no loading,
 * because the data arrives ready in the arguments. Rows are drawn by prayersTitlesDelegate, and a
 * tap opens the content screen with the tapped item under CONTENT.
 */
package com.lorsara.ru.ui.prayers_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.lorsara.ru.R
import com.lorsara.ru.databinding.FragmentRecyclerBinding
import com.lorsara.ru.network.data.PrayerTag
import com.lorsara.ru.network.data.SpasData
import com.lorsara.ru.ui.BaseFragment

class PrayersTitlesFragment : BaseFragment() {

    private var _binding: FragmentRecyclerBinding? = null
    private val binding get() = _binding!!

    /**
     * Read again on each access; throws if the arguments are missing or hold no PrayerTag under
     * TAG, as PrayersListFragment puts there.
     */
    private val prayerTag get() = requireArguments().getParcelable<PrayerTag>(TAG)!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentRecyclerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The data is already local, so the loader is hidden at once instead of waiting for a
        // result.
        binding.loader.isGone = true
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter
        // The tag's own content list is the whole dataset, and it is attached straight after the
        // adapter.
        adapter.items = prayerTag.content
    }

    /**
     * Created once per fragment instance; the title delegate is its only delegate.
     */
    private val adapter by lazy {
        ListDelegationAdapter(AdapterDelegatesManager<List<SpasData>>().apply {
            addDelegate(prayersTitlesDelegate { clickedContent ->
                findNavController().navigate(
                    R.id.navigation_content,
                    bundleOf(CONTENT to clickedContent)
                )
            })

        })
    }

}
