/*
 * Shows a TV schedule as one swipeable page per day, under a tab strip titled by date. Days arrive
 * through the view model's observed state, and each non-null list replaces the pager adapter and
 * opens the pager on today's page. Each page is a TvProgramItemFragment built from the stored day
 * list, so tvProgram must be set before the adapter asks for items or titles. A menu action jumps
 * to the live screen only in online mode.
 */
package com.lorsara.ru.ui.tv_program

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.lorsara.ru.R
import com.lorsara.ru.business.SettingsRepository
import com.lorsara.ru.databinding.FragmentProgramBinding
import com.lorsara.ru.di.Injector
import com.lorsara.ru.network.data.TvDayData
import com.lorsara.ru.ui.BaseFragment
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Day counts below this get equal-width fixed tabs; at this count or more the layout's own tab
 * settings stay.
 */
private const val TABS_SCROLL_THRESHOLD = 4

class TvProgramFragment : BaseFragment() {

    private var _binding: FragmentProgramBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private lateinit var tvProgramViewModel: TvProgramViewModel
    private lateinit var tvProgram: List<TvDayData>
    val settingsRepository: SettingsRepository = Injector.appComponent().settingsRepository()
    /**
     * Read once when the fragment is constructed, so a later mode change does not reach this
     * instance.
     */
    val isOnline = settingsRepository.isOnlineMode()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.menu_schedule)
        tvProgramViewModel = provideViewModel(TvProgramViewModel::class.java)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProgramBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvProgramViewModel.state.observe(viewLifecycleOwner) { state ->
            state.tvProgram?.let { tvProgram ->
                this.tvProgram = tvProgram
                // For example, 3 days gives three fixed tabs sharing the width, while 7 days
                // leaves the tabs as laid out.
                if (tvProgram.size < TABS_SCROLL_THRESHOLD) {
                    allowEqualTabsSize()
                }
                // A fresh adapter is set on every emission, and the tab strip is then rebuilt from
                // it.
                binding.pager.adapter = DayPagerAdapter(childFragmentManager, tvProgram.size)
                binding.tabLayout.setupWithViewPager(binding.pager)
                binding.loader.visibility = View.GONE
                // When no day is today, indexOfFirst gives -1, which ViewPager clamps to the first
                // page.
                val currentPosition = tvProgram.indexOfFirst { DateUtils.isToday(it.date) }
                binding.pager.currentItem = currentPosition
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.tv_prog_menu, menu)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId){
            R.id.action_watch_live -> {
                if(isOnline){
                    // Popping the schedule first means back from the live screen skips it.
                    findNavController().popBackStack()
                    findNavController().navigate(R.id.navigation_live)
                }else{
                    Toast.makeText(requireContext(), "Не работает в оффлайн режиме", Toast.LENGTH_LONG).show()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * requestLayout asks for a new layout pass so the changed gravity and mode take effect.
     */
    private fun allowEqualTabsSize(){
        binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        binding.tabLayout.tabMode = TabLayout.MODE_FIXED
        binding.tabLayout.requestLayout()
    }

    /**
     * size is fixed at construction and must not exceed tvProgram's length, since pages index that
     * list directly.
     */
    inner class DayPagerAdapter(
            fm: FragmentManager,
            val size: Int) : FragmentStatePagerAdapter(fm) {

        override fun getCount() = size

        /**
         * Builds a new page fragment for day i; FragmentStatePagerAdapter may destroy and rebuild
         * pages as the user swipes.
         */
        override fun getItem(i: Int) = TvProgramItemFragment.newInstance(tvProgram[i])

        override fun getPageTitle(position: Int): CharSequence {
            val day = tvProgram[position].date
            return with(this@TvProgramFragment) {
                when {
                    DateUtils.isToday(day) -> getString(R.string.today)
                    // Shifting yesterday's timestamp forward by a day lands on today, and
                    // shifting tomorrow's back does the same.
                    DateUtils.isToday(day + DateUtils.DAY_IN_MILLIS) -> getString(R.string.yesterday)
                    DateUtils.isToday(day - DateUtils.DAY_IN_MILLIS) -> getString(R.string.tomorrow)
                    else -> {
                        // Other days show a short Russian weekday plus dd.MM, uppercased, so 5
                        // March ends in 05.03.
                        SimpleDateFormat(
                                "EE dd.MM",
                                Locale.forLanguageTag("ru")
                        ).format(day).uppercase()
                    }
                }
            }
        }
    }

}
