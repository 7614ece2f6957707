/*
 * Plays a live stream in an ExoPlayer inside the fragment's view, builds a quality picker from the
 * stream's video tracks, and switches between portrait and landscape fullscreen. onViewCreated
 * binds the controls and calls initPlayer, which creates the track selector and player; when the
 * player first reaches STATE_READY, getQualities fills videoQualities and one row is inflated per
 * entry. Tapping a row stores currentQualityIndex and passes the quality to setQualityByHeight,
 * which changes the shared trackSelector's parameters. The fullscreen button requests an
 * orientation, and onConfigurationChanged then hides or shows the host's chrome and may hand
 * rotation back to the sensor after a delay. onDestroyView releases the player and resets the
 * quality state so the next view starts over.
 */
package com.lorsara.ru.ui.live

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.activity.OnBackPressedCallback
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Clock
import com.google.android.exoplayer2.util.Util
import com.lorsara.ru.BuildConfig
import com.lorsara.ru.MainActivity
import com.lorsara.ru.R
import com.lorsara.ru.databinding.FragmentLiveBinding
import com.lorsara.ru.databinding.PlayerLiveControlsBinding
import com.lorsara.ru.databinding.QualityItemBinding
import com.lorsara.ru.ui.BaseFragment

@SuppressLint("UnsafeOptInUsageError")
class LiveFragment : BaseFragment() {
    private lateinit var viewModel: LiveViewModel

    /**
     * Backing fields for the view bindings; they exist only between onCreateView/onViewCreated and
     * onDestroyView, and the non-null getters below throw outside that window.
     */
    private var _binding: FragmentLiveBinding? = null
    private var _controlsBinding: PlayerLiveControlsBinding? = null
    private var player: ExoPlayer? = null

    /**
     * Shared by the player builder, getQualities and setQualityByHeight, so it must be created
     * before any of them runs.
     */
    private var trackSelector : DefaultTrackSelector? = null

    private val binding get() = _binding!!
    private val controlsBinding get() = _controlsBinding!!
    /**
     * Set by the fullscreen button and read and cleared by the next onConfigurationChanged, where
     * it selects the longer delay.
     */
    var isOrientationChangedByButton: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.menu_live)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = provideViewModel(LiveViewModel::class.java)

        _binding = FragmentLiveBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the activity rotate freely until the fullscreen button pins an orientation.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        // The control buttons live inside the player view's controller layout, so they are bound
        // through that view by id.
        _controlsBinding = PlayerLiveControlsBinding.bind(binding.videoView.findViewById(R.id.player_control))
        // The callback runs on every transition to STATE_READY, so the guard keeps only the first
        // list for each view's player.
        initPlayer(requireContext()) {qualities ->
            if(videoQualities.isNotEmpty()) return@initPlayer

            videoQualities.addAll(qualities)
            val bindings = mutableListOf<QualityItemBinding>()
            videoQualities.forEachIndexed { index, quality ->
                val qualityBinding = QualityItemBinding.inflate(layoutInflater, controlsBinding.qualities, true)
                bindings.add(qualityBinding)
                // Auto has height 0 and gets a fixed label; a 1280x720 track shows "720".
                qualityBinding.qualityName.text = if(quality.height == 0) "Авто" else quality.height.toString()
                if (currentQualityIndex == index) {
                    qualityBinding.pointer.visibility = View.VISIBLE
                } else {
                    qualityBinding.pointer.visibility = View.INVISIBLE
                }
                // By the time a row is clicked the loop has finished, so bindings holds every row.
                // Clicking row 2 sets index 2, shows its pointer and hides the others with
                // INVISIBLE.
                qualityBinding.root.setOnClickListener {
                    currentQualityIndex = index
                    setQualityByHeight(quality)
                    controlsBinding.qualities.visibility = View.GONE
                    bindings.forEachIndexed { pos, it ->
                        updatePointer(it.pointer, pos)
                    }
                }
            }
        }
        binding.apply {
            controlsBinding.apply {
                settings.setOnClickListener{
                    // Opens the list only when qualities are known and it is not already visible;
                    // any other tap closes it.
                    qualities.visibility = if(videoQualities.isNotEmpty() && !(qualities.visibility == View.VISIBLE)) View.VISIBLE else View.GONE
                }
                fullScreen.setOnClickListener {
                    // The choice follows the current configuration; the SENSOR_ values allow
                    // either side of the requested orientation.
                    if (requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    } else {
                        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                    }
                    // Makes the resulting configuration change wait 3000 ms instead of 500 ms
                    // before returning rotation to the sensor.
                    isOrientationChangedByButton = true
                }
            }
            videoView.setControllerVisibilityListener(StyledPlayerView.ControllerVisibilityListener {
                // The controller can still hide after onDestroyView has dropped the binding.
                _controlsBinding?.qualities?.visibility = View.GONE
            })
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // In landscape, back exits fullscreen through the same path as the button. In
                // portrait, the callback turns itself off so the dispatcher does not call it
                // again, then turns itself back on for the next press.
                override fun handleOnBackPressed() {
                    val currentOrientation = requireActivity().resources.configuration.orientation

                    if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                        controlsBinding.fullScreen.performClick()
                    } else {
                        // отключаем колбэк, чтобы назад обработал диспетчер
                        isEnabled = false

                        requireActivity().onBackPressedDispatcher.onBackPressed()

                        isEnabled = true
                    }
                }
            }
        )

    }


    /**
     * Index into videoQualities of the selected row; 0 is Auto, matching the track selector's
     * default.
     */
    private var currentQualityIndex = 0

    /**
     * INVISIBLE rather than GONE keeps the pointer's space, so all rows stay aligned.
     */
    private fun updatePointer(view: View, index: Int) {
        view.visibility = if (currentQualityIndex == index) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Runs posted work on the main thread; pending callbacks are removed in onDestroyView.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Landscape pins USER_LANDSCAPE and hides the status bar (API 30+), the action bar and the
     * bottom navigation; any other orientation pins USER_PORTRAIT and shows them again. The casts
     * require the host activity to be MainActivity.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                requireActivity().requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    requireActivity().window.insetsController?.hide(WindowInsets.Type.statusBars())
                }
                (requireActivity() as MainActivity).supportActionBar?.hide()
                (requireActivity() as MainActivity).binding.content.bottomNavigationView.visibility = View.GONE
                controlsBinding.fullScreen.setImageResource(R.drawable.ic_fullscreen_exit)
            }

            else -> {
                requireActivity().requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    requireActivity().window.insetsController?.show(WindowInsets.Type.statusBars())
                }
                (requireActivity() as MainActivity).supportActionBar?.show()
                (requireActivity() as MainActivity).binding.content.bottomNavigationView.visibility = View.VISIBLE
                controlsBinding.fullScreen.setImageResource(R.drawable.ic_fullscreen_enter)
            }
        }
        // The flag is cleared at once, so only the change triggered by the button gets the 3000 ms
        // wait.
        val delay = if (isOrientationChangedByButton) 3000L else 500L
        isOrientationChangedByButton = false
        // --- Запускаем восстановление автоповорота ---
        val autoRotate = Settings.System.getInt(
            requireActivity().contentResolver,
            Settings.System.ACCELEROMETER_ROTATION,
            0
        ) == 1

        // With system auto-rotate off (the setting reads 0, the default when it is absent), the
        // orientation stays pinned to the USER_ value set above.
        if (autoRotate) {
            handler.postDelayed({
                requireActivity().requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }, delay)
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback follows the fragment's visibility; the player is null until initPlayer has run.
        player?.pause()
    }

    override fun onResume() {
        super.onResume()
        player?.play()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Восстанавливаем портретную ориентацию
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Drops any pending auto-rotate restore so it cannot override the portrait lock set just
        // above.
        handler.removeCallbacksAndMessages(null)
        // Frees the player's decoders and network resources; onViewCreated builds a new one.
        player?.release()
        // The next view builds a new player, whose track selector starts on Auto, and lists its
        // qualities anew.
        videoQualities.clear()
        currentQualityIndex = 0
        _controlsBinding = null
        _binding = null // важно!
    }

    /**
     * Returns an empty list until the selector has mapped tracks. Otherwise it takes the first
     * video renderer and flattens every format of every track group, prepending Auto: groups with
     * 3 and 1 formats give 5 entries. Equal heights are not merged.
     */
    internal fun getQualities(): List<VideoQuality> {
        val mappedTrackInfo = trackSelector?.currentMappedTrackInfo ?: return emptyList()

        val videoRendererIndex = (0 until mappedTrackInfo.rendererCount)
            .indexOfFirst { mappedTrackInfo.getRendererType(it) == C.TRACK_TYPE_VIDEO }

        val trackGroups = mappedTrackInfo.getTrackGroups(videoRendererIndex)


        val qualities = mutableListOf<VideoQuality>()

        for (i in 0 until trackGroups.length) {
            val trackGroup = trackGroups[i]

            for (j in 0 until trackGroup.length) {
                val format = trackGroup.getFormat(j)
                qualities.add(VideoQuality(format.width, format.height))
            }
        }
        return listOf(VideoQuality.Auto) + qualities
    }

    /**
     * The selector is created before the builder because the builder takes it and later methods
     * query and change it. Requests go over HTTP with a user agent built by Util.getUserAgent from
     * the given name.
     */
    private fun initPlayer(context: Context, onGetQualities: (List<VideoQuality>) -> Unit) {
        trackSelector = DefaultTrackSelector(context)
        player = ExoPlayer.Builder(
            context,
            DefaultRenderersFactory(context),
            DefaultMediaSourceFactory(
                DefaultDataSource.Factory(
                    context,
                    DefaultHttpDataSource.Factory().setUserAgent(Util.getUserAgent(context, "liveapp"))
                )
            ),
            trackSelector!!,
            DefaultLoadControl(),
            DefaultBandwidthMeter.getSingletonInstance(context),
            DefaultAnalyticsCollector(Clock.DEFAULT),
        ).build()
        // Non-null local so the listener can be added without safe calls.
        val exoPlayer = requireNotNull(player)
        // Список качеств передаётся, когда плеер готов к воспроизведению
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                // Each return to STATE_READY calls the callback again, which is why the callback
                // checks for an existing list.
                if (playbackState == Player.STATE_READY) onGetQualities(getQualities())
            }
        })

        // BuildConfig.LIVE_STREAM_URL, unless the system property live.stream.url points elsewhere.
        val url = System.getProperty("live.stream.url", BuildConfig.LIVE_STREAM_URL)
        val mediaItem = MediaItem.fromUri(url)
        player?.setMediaItem(mediaItem)
        // После установки медиаданных инициируется подготовка медиа для воспроизведения
        player?.playWhenReady = true
        player?.prepare()
        // Starts with the controller hidden, then attaches the player so the view renders its
        // video.
        binding.videoView.hideController()
        binding.videoView.player = player
    }
    /**
     * Filled by the first STATE_READY callback of each view's player; read by the settings button.
     */
    private val videoQualities = mutableListOf<VideoQuality>()
    /**
     * Auto is matched by identity, since VideoQuality does not override equals; this works because
     * getQualities inserts the Auto instance itself. Auto clears size limits and lets adaptive
     * selection choose. Any other quality caps height (720 allows tracks up to 720 high, any
     * width) and forces the highest bitrate under that cap. The !! throws if initPlayer has not
     * run.
     */
    fun setQualityByHeight(quality: VideoQuality) {
        if(quality == VideoQuality.Auto) {
            trackSelector?.setParameters(trackSelector?.buildUponParameters()?.clearVideoSizeConstraints()?.setForceHighestSupportedBitrate(false)!!)
        } else {
            trackSelector?.setParameters(
                trackSelector?.buildUponParameters()?.setMaxVideoSize(
                    Int.MAX_VALUE,
                    quality.height
                )?.setForceHighestSupportedBitrate(true)!!
            )
        }
    }

}
