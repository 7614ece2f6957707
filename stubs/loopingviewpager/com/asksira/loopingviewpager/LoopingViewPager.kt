// Stand-in for the pager of the looping pager library com.asksira.loopingviewpager, which no
// registry serves: own code with only the members the app uses.
package com.asksira.loopingviewpager

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

private const val AUTO_SCROLL_INTERVAL_MS = 5000L

/**
 * A ViewPager over a [LoopingPagerAdapter]: it opens in the middle of the adapter's rounds so the
 * items loop both ways, moves to the next page every few seconds while attached and not paused,
 * and reports the scroll in item positions to [setOnIndicatorProgress].
 */
class LoopingViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewPager(context, attrs) {

    private var onIndicatorProgress: ((selectingPosition: Int, progress: Float) -> Unit)? = null
    private val autoScrollHandler = Handler(Looper.getMainLooper())
    private var isAutoScrollPaused = false
    private var scrollState = SCROLL_STATE_IDLE

    private val autoScroll: Runnable = Runnable {
        val count = adapter?.count ?: 0
        // A page the user is dragging is left to the user.
        if (count > 1 && scrollState != SCROLL_STATE_DRAGGING) {
            currentItem = (currentItem + 1) % count
        }
        scheduleAutoScroll()
    }

    /** The number of items the indicator shows. */
    val indicatorCount: Int
        get() = (adapter as? LoopingPagerAdapter<*>)?.listCount ?: 0

    init {
        addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                val count = indicatorCount
                if (count > 0) onIndicatorProgress?.invoke(position % count, positionOffset)
            }

            override fun onPageScrollStateChanged(state: Int) {
                scrollState = state
            }
        })
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        super.setAdapter(adapter)
        if (adapter is LoopingPagerAdapter<*>) setCurrentItem(adapter.startPosition, false)
    }

    fun setOnIndicatorProgress(callback: (selectingPosition: Int, progress: Float) -> Unit) {
        onIndicatorProgress = callback
    }

    fun resumeAutoScroll() {
        isAutoScrollPaused = false
        scheduleAutoScroll()
    }

    fun pauseAutoScroll() {
        isAutoScrollPaused = true
        autoScrollHandler.removeCallbacks(autoScroll)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scheduleAutoScroll()
    }

    override fun onDetachedFromWindow() {
        autoScrollHandler.removeCallbacks(autoScroll)
        super.onDetachedFromWindow()
    }

    private fun scheduleAutoScroll() {
        autoScrollHandler.removeCallbacks(autoScroll)
        if (!isAutoScrollPaused && isAttachedToWindow) {
            autoScrollHandler.postDelayed(autoScroll, AUTO_SCROLL_INTERVAL_MS)
        }
    }
}
