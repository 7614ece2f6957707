/*
 * Shows one piece of content in a list. When the content's video URL points to a supported host
 * and the app is in online mode, an embedded video item comes before it. A delegation adapter,
 * built lazily from the injected root helper, renders the items and switches the root into and out
 * of fullscreen when the video items ask. A seek bar with plus and minus buttons, shown or hidden
 * from an options-menu item, sets the text size, saves it through the view model and rebinds the
 * list after each change.
 */
package com.lorsara.ru.ui.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.exoplayer2.Player
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.lorsara.ru.R
import com.lorsara.ru.base.RootHelper
import com.lorsara.ru.databinding.FragmentContentRecyclerBinding
import com.lorsara.ru.di.Injector
import com.lorsara.ru.network.data.ContentData
import com.lorsara.ru.network.data.DzenVideoData
import com.lorsara.ru.network.data.RutubeVideoData
import com.lorsara.ru.network.data.SpasData
import com.lorsara.ru.ui.BaseFragment
import com.lorsara.ru.ui.content.adapter.contentItemDelegate
import com.lorsara.ru.ui.content.adapter.dzenVideoItemDelegate
import com.lorsara.ru.ui.content.adapter.rutubeVideoItemDelegate
import java.net.MalformedURLException
import java.net.URL
import javax.inject.Inject

class ContentFragment : BaseFragment() {

    private var _binding: FragmentContentRecyclerBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Injected in onCreate; it must be set before contentAdapter is first read, because the
     * adapter's initializer calls it.
     */
    @Inject
    lateinit var rootHelper: RootHelper
    private var isFullscreen = false
    private val fullscreenPlayerListener: (Player) -> Unit = {
        isFullscreen = true
        viewModel.fullscreen()
        binding.fullscreenLayout.visibility = View.VISIBLE
    }
    /**
     * Built on first access and kept for the fragment's lifetime; the fullscreen view passed to
     * both video delegates is fetched once, at that moment.
     */
    private val contentAdapter by lazy {
        val delegate: AdapterDelegatesManager<List<SpasData>> = AdapterDelegatesManager()
        delegate.addDelegate(contentItemDelegate())
        delegate.addDelegate(rutubeVideoItemDelegate(rootHelper.fullscreenView(), { isFullscreen: Boolean -> if (isFullscreen) rootHelper.fullscreen() else rootHelper.exitFullscreen()}))
        delegate.addDelegate(dzenVideoItemDelegate(rootHelper.fullscreenView(), { isFullscreen: Boolean -> if (isFullscreen) rootHelper.fullscreen() else rootHelper.exitFullscreen()}))
        ListDelegationAdapter(delegate)
    }

    /**
     * Read from the arguments on every access; a missing bundle or a missing "content" entry
     * throws instead of giving null.
     */
    private val content: ContentData
        get() = requireArguments().getParcelable<ContentData>("content")!!

    private lateinit var viewModel : ContentViewModel

    private var lifecycleObservers = ArrayList<LifecycleObserver>()

    override fun onCreate(savedInstanceState: Bundle?) {
        Injector.rootComponent().inject(this)
        super.onCreate(savedInstanceState)
        viewModel = provideViewModel(ContentViewModel::class.java)

        setHasOptionsMenu(true)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentContentRecyclerBinding.inflate(inflater, container, false)
        val root: View = binding.root

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = contentAdapter
        val isOnlineMode = Injector.rootComponent().settingsRepository().isOnlineMode()
        // A video item is made only for a non-empty URL whose host contains "dzen" or "rutube",
        // and only in online mode. A relative or malformed address has no host and gives no video.
        val videoData = content.video?.takeIf { it.isNotEmpty() }?.let { url ->
            val host = try { URL(url).host } catch (e: MalformedURLException) { "" }
            when {
                (host.contains("dzen") && isOnlineMode) ->  DzenVideoData(url)
                (host.contains("rutube") && isOnlineMode) ->  RutubeVideoData(url)
                else -> null
            }
        }
        // The video item, if any, comes first: online mode with a matching URL gives two items,
        // video then content, while offline mode or an unsupported host gives just the content.
        contentAdapter.items =
            videoData ?. let { listOf(it, content) } ?: listOf(content)
        binding.recycler.adapter = contentAdapter

        // The callback also fires when progress changes from code, so the plus and minus buttons
        // pass through currentTextSize too and save their value.
        binding.seek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.textSize.text = currentTextSize(progress, true)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        // Sets the label without saving; if the bar already holds the stored value, the assignment
        // below raises no change callback, so this line keeps the label right in that case.
        binding.textSize.text = currentTextSize(viewModel.getTextSize())
        binding.seek.progress = viewModel.getTextSize()
        binding.add.setOnClickListener {
            // SeekBar clamps progress to its range, so pressing plus or minus at either end
            // changes nothing.
            binding.seek.progress ++
        }
        binding.sub.setOnClickListener {
            binding.seek.progress --
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.content_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Anything other than VISIBLE, including INVISIBLE, turns the size toolbar visible,
            // and VISIBLE turns it GONE.
            R.id.action_text_size ->
                binding.toolbar.visibility = if (binding.toolbar.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view: it lets go of this view's list.
        binding.recycler.adapter = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each observer is removed from the activity's lifecycle, which outlives this fragment.
        lifecycleObservers.forEach {
            requireActivity().lifecycle.removeObserver(it)
        }
    }

    /**
     * Saves only when asked, rebinds every list item through notifyDataSetChanged, and builds the
     * label from progress times 5 plus 23; for example, progress 0 shows 23 and progress 3 shows
     * 38.
     */
    private fun currentTextSize(progress: Int, save: Boolean = false): String {
        if (save) viewModel.saveTextSize(progress)
        contentAdapter.notifyDataSetChanged()
        return String.format(getString(R.string.text_size), (progress * 5 + 23))
    }
}
