/*
 * Shows one day's programs in a scrolling list and, for today, flags and centers the program now
 * airing. The day arrives as a parcelable argument set by newInstance. onViewCreated finds the
 * current program, then posts a scroll to the main looper and, after that layout, a second post
 * that centers it. The list stays hidden until positioned, and posts still pending are dropped in
 * onDestroyView.
 */
package com.lorsara.ru.ui.tv_program

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.lorsara.ru.R
import com.lorsara.ru.business.SettingsRepository
import com.lorsara.ru.databinding.RecyclerBinding
import com.lorsara.ru.di.Injector
import com.lorsara.ru.network.data.SpasData
import com.lorsara.ru.network.data.TvDayData
import com.lorsara.ru.ui.tv_program.adapter.tvItemDelegateAdapter

const val ARGUMENT_DAY = "day"

class TvProgramItemFragment : Fragment() {

    companion object {
        fun newInstance(day: TvDayData): TvProgramItemFragment {
            val tvProgramItemFragment = TvProgramItemFragment()
            tvProgramItemFragment.arguments = Bundle().apply {
                putParcelable(ARGUMENT_DAY, day)
            }
            return tvProgramItemFragment
        }
    }

    private var _binding: RecyclerBinding? = null

    private val binding get() = _binding!!


    private val handler = Handler(Looper.getMainLooper())
    val settingsRepository: SettingsRepository = Injector.appComponent().settingsRepository()
    val isOnline = settingsRepository.isOnlineMode()

    /**
     * Created lazily on first use and kept for the fragment's whole life, so it survives view
     * recreation.
     */
    private val programsAdapter: ListDelegationAdapter<List<SpasData>> by lazy {
        ListDelegationAdapter(AdapterDelegatesManager<List<SpasData>>().apply {
            // Item clicks open the live screen after popping this schedule, or show a toast when
            // offline.
            addDelegate(tvItemDelegateAdapter {
                if(isOnline){
                    findNavController().popBackStack()
                    findNavController().navigate(R.id.navigation_live)
                }else{
                    Toast.makeText(requireContext(), "Не работает в оффлайн режиме", Toast.LENGTH_LONG).show()
                }
            })
        })
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = RecyclerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val dayData = requireArguments().getParcelable<TvDayData>(ARGUMENT_DAY)
        with(binding) {
            val linearLayoutManager = LinearLayoutManager(requireContext())
            recycler.adapter = programsAdapter
            recycler.layoutManager = linearLayoutManager
            // Hidden so the user never sees the list jump from the top to the current program.
            recycler.visibility = View.INVISIBLE
            programsAdapter.items = dayData!!.programs
            var currentPosition = RecyclerView.NO_POSITION
            if (DateUtils.isToday(dayData.date)) {
                val systemCurrentTimeMillis = System.currentTimeMillis()
                for (index in dayData.programs.indices) {
                    val program = dayData.programs[index]
                    // A program is current if it has started and the next one has not, or if it is
                    // the last. For example, with starts at 10:00, 11:00 and 12:00 and the time
                    // now 11:30, index 0 fails because 11:00 has passed, and index 1 matches.
                    if (program.prgTime <= systemCurrentTimeMillis && (dayData.programs.size <= index + 1 || systemCurrentTimeMillis < dayData.programs[index + 1].prgTime)) {
                        // The flag is set on the list item object itself, which the adapter
                        // already holds.
                        program.isCurrent = true
                        currentPosition = index
                        break
                    }
                }

                if (currentPosition != RecyclerView.NO_POSITION) {
                    val runnable = Runnable {
                        // Scrolling first brings the row into layout, so the nested post can find
                        // its view.
                        binding.recycler.scrollToPosition(currentPosition)
                        binding.recycler.visibility = View.VISIBLE
                        // Center the current program vertically in the list
                        handler.post {
                            val child = (binding.recycler.layoutManager as LinearLayoutManager).findViewByPosition(currentPosition)
                            // If the row has no view yet, the list stays at the plain
                            // scrollToPosition offset.
                            if (child != null) {
                                val viewCenter = child.top + child.height / 2
                                val recyclerViewCenter = binding.recycler.height / 2
                                val dy = recyclerViewCenter - viewCenter
                                // For example, a list height of 1000 gives a center of 500, and a
                                // row with top 700 and height 200 has its center at 800. That
                                // makes dy -300, so scrollBy(0, 300) moves the row's center to
                                // 500.
                                binding.recycler.scrollBy(0, -dy)
                                binding.recycler.visibility = View.VISIBLE
                            }
                        }
                    }

                    handler.post(runnable)
                } else {
                    // No show has started yet today: the list shows from the top.
                    binding.recycler.visibility = View.VISIBLE
                }
            }else{
                binding.recycler.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops queued scroll posts, which would otherwise dereference the binding after it is
        // nulled.
        handler.removeCallbacksAndMessages(null)
        // The adapter outlives the view: it lets go of this view's list.
        binding.recycler.adapter = null
        _binding = null
    }
}
