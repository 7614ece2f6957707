/*
 * Shows one chapter as a list of rows and lets the reader move on to its parts and to the next
 * chapter. The chapter and an optional next chapter come from the fragment arguments.
 * onViewCreated builds the row list and hands it to a lazily built delegation adapter, which lives
 * as long as the fragment rather than its view. Clicks on a content row go to the view model,
 * whose events come back here to navigate forward, while the next-chapter button swaps this screen
 * for the next one. A seek bar in a toolbar that can be shown or hidden sets the text size, stores
 * it through the view model and redraws all rows.
 */
package com.lorsara.ru.ui.evangelie

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.lorsara.ru.R
import com.lorsara.ru.base.RootHelper
import com.lorsara.ru.databinding.FragmentContentRecyclerBinding
import com.lorsara.ru.di.Injector
import com.lorsara.ru.network.data.ButtonData
import com.lorsara.ru.network.data.ContentData
import com.lorsara.ru.network.data.DzenVideoData
import com.lorsara.ru.network.data.RutubeVideoData
import com.lorsara.ru.network.data.SpaceData
import com.lorsara.ru.network.data.SpasData
import com.lorsara.ru.ui.BaseFragment
import com.lorsara.ru.ui.content.adapter.contentItemDelegate
import com.lorsara.ru.ui.content.adapter.dzenVideoItemDelegate
import com.lorsara.ru.ui.content.adapter.rutubeVideoItemDelegate
import com.lorsara.ru.ui.evangelie.adapter.buttonDelegate
import com.lorsara.ru.ui.evangelie.adapter.spaceDelegate
import java.net.MalformedURLException
import java.net.URL
import javax.inject.Inject

class EvangelieContentFragment : BaseFragment() {

    @Inject
    lateinit var rootHelper: RootHelper

    private lateinit var viewModel: EvangelieContentViewModel
    private val lifecycleObservers = ArrayList<LifecycleObserver>()

    /**
     * Required argument under the key "content"; the getter rereads the bundle on each access, so
     * a missing argument throws every time it is read.
     */
    private val content: ContentData
        get() = requireArguments().getParcelable("content")!!
    /**
     * Optional; null means there is no next chapter, so onViewCreated adds no next button.
     */
    private val nextHead: ContentData?
        get() = requireArguments().getParcelable(NEXT_HEAD)
    private var _binding: FragmentContentRecyclerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; checkNotNull throws IllegalStateException
     * outside that window.
     */
    private val binding: FragmentContentRecyclerBinding get() = checkNotNull(_binding)

    /**
     * Built once per fragment on first use in onViewCreated and reused when the view is recreated;
     * rootHelper must already be injected by then.
     */
    private val contentAdapter: ListDelegationAdapter<List<SpasData>> by lazy {
        ListDelegationAdapter(
            AdapterDelegatesManager<List<SpasData>>().apply {
                addDelegate(
                    contentItemDelegate {
                        // The row passes a link; the view model loads that part and posts it to
                        // events, which onViewCreated observes.
                        viewModel.loadContentPart(it)
                    }
                )
                // Both video delegates render into rootHelper's fullscreen view and switch
                // fullscreen on or off through rootHelper.
                addDelegate(
                    rutubeVideoItemDelegate(
                        fullscreenView = rootHelper.fullscreenView(),
                        onFullscreenToggled = { fullscreen ->
                            if (fullscreen) {
                                rootHelper.fullscreen()
                            } else {
                                rootHelper.exitFullscreen()
                            }
                        }
                    )
                )
                addDelegate(
                    dzenVideoItemDelegate(
                        fullscreenView = rootHelper.fullscreenView(),
                        onFullscreenToggled = { fullscreen ->
                            if (fullscreen) {
                                rootHelper.fullscreen()
                            } else {
                                rootHelper.exitFullscreen()
                            }
                        }
                    )
                )
                addDelegate(buttonDelegate(
                    clickListener = {
                        // Replace the current chapter with the next one
                        nextHead?.run {
                            // The key must be "content", the one the content getter reads in the
                            // new fragment.
                            val bundle = Bundle()
                            bundle.putParcelable("content", this)
                            findNavController().run {
                                popBackStack()
                                navigate(R.id.navigation_evangelie_content, bundle)
                            }
                        }
                    }
                ))
                addDelegate(spaceDelegate())
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Injector.rootComponent().inject(this)
        super.onCreate(savedInstanceState)
        viewModel = provideViewModel(EvangelieContentViewModel::class.java)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentContentRecyclerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recycler.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = contentAdapter
        }

        val isOnlineMode = Injector.rootComponent().settingsRepository().isOnlineMode()
        // A null or empty link adds no player. A player is added only in online mode and only for
        // dzen or rutube hosts; a relative or malformed link has no host and adds none.
        val videoData = content.video?.takeIf { it.isNotEmpty() }?.let { video ->
            val host = try { URL(video).host } catch (e: MalformedURLException) { "" }
            if (host.contains("dzen") && isOnlineMode) {
                DzenVideoData(video)
            } else if (host.contains("rutube") && isOnlineMode) {
                RutubeVideoData(video)
            } else {
                null
            }
        }

        // Rows in order: the optional video, the chapter text, the next-chapter button if there is
        // one, then a trailing spacer.
        val contentList = ArrayList<SpasData>()
        if (videoData != null) {
            contentList.add(videoData)
        }
        contentList.add(content)
        nextHead?.also { next ->
            contentList.add(ButtonData(next.title ?: ""))
        }
        contentList.add(SpaceData())
        contentAdapter.setItems(contentList)
        binding.recycler.adapter = contentAdapter

        binding.seek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {
                // Every change, from the user or from code, stores the new step and refreshes the
                // label.
                binding.textSize.text = currentTextSize(value, true)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // Shows the stored size without saving it; setting progress next fires the listener only
        // if the value differs, which then saves the same value back.
        binding.textSize.text = currentTextSize(viewModel.textSize)
        binding.seek.progress = viewModel.textSize
        binding.add.setOnClickListener {
            // SeekBar clamps progress to its range, so pressing past either end changes nothing.
            binding.seek.progress = binding.seek.progress + 1
        }
        binding.sub.setOnClickListener {
            binding.seek.progress = binding.seek.progress - 1
        }

        // Navigates to the loaded part on top of this chapter, without popping it, so back returns
        // here.
        viewModel.events.observe(viewLifecycleOwner) { eventData ->
            val bundle = Bundle()
            bundle.putParcelable("content", eventData.peekContent())
            findNavController().navigate(R.id.navigation_evangelie_content, bundle)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.content_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_text_size) {
            // Shows or hides the text-size toolbar; the super result is still returned.
            binding.toolbar.visibility = if (binding.toolbar.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view: it lets go of this view's list.
        binding.recycler.adapter = null
        // Drops the binding so the old view can be collected while the fragment lives on.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleObservers.forEach { requireActivity().lifecycle.removeObserver(it) }
    }

    // Maps the seek bar step to the displayed text size label
    private fun currentTextSize(
        value: Int = 0,
        save: Boolean = false
    ): String {
        // Saves only when called from the seek bar listener; the initial label call passes false.
        if (save) {
            viewModel.saveTextSize(value)
        }
        // Rebinds every row so the visible text can follow the new size.
        contentAdapter.notifyDataSetChanged()
        // Step 0 gives 23 and step 2 gives 33: each step adds 5 to the label value.
        return String.format(getString(R.string.text_size), 23 + value * 5)
    }
}
