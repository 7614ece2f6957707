/*
 * Shows a block of slides as an auto-scrolling looping pager inside a list, with a dot indicator
 * kept in step with scrolling. The delegate keeps one SlidesAdapter and the most recently created
 * holder in fields. It also observes a lifecycle: onResume and onPause start and stop auto-scroll
 * on that stored holder, so it has to be registered with a LifecycleOwner to react.
 */
package com.lorsara.ru.ui.main.adapter

import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.lorsara.ru.R
import com.lorsara.ru.base.BasePositionalPagerDelegate
import com.lorsara.ru.databinding.ViewPagerBinding
import com.lorsara.ru.network.data.SlideData
import com.lorsara.ru.network.data.SlidesBlockData
import com.lorsara.ru.network.data.SpasData
import com.lorsara.ru.utils.SpaceItemDecoration

private const val SLIDING_TIME = 3_000L
const val ANIMATION_DURATION_MS = 400L

class SlidesBlockAdapter(
    val clickListener: (SlideData) -> Unit
) : BasePositionalPagerDelegate<SlidesBlockData, SlidesBlockAdapter.ViewHolder>(), DefaultLifecycleObserver {
    /**
     * Built from the list of the first bound item and kept; binds of later items reuse it and do
     * not change its slides.
     */
    private var adapter: SlidesAdapter? = null
    private var prevDragPosition = 0
    /**
     * Only the newest holder is kept, so lifecycle callbacks reach just that one pager.
     */
    private var viewHolder: ViewHolder? = null
    private var currentAnimator: ValueAnimator? = null
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Matches on type alone, so every SlidesBlockData in the list is handled here.
     */
    override fun isForViewType(item: SpasData, items: MutableList<SpasData>, position: Int) =
        item is SlidesBlockData

    inner class ViewHolder(val binding: ViewPagerBinding) :
        RecyclerView.ViewHolder(binding.root), BasePositionalPagerDelegate.PagerHolder {

        fun bind(item: SlidesBlockData) {
            // The slides adapter is created once and reused for later binds
            if (adapter == null) {
                adapter = SlidesAdapter(clickListener, ArrayList(item.list), true)
            }
            binding.viewPager.adapter = adapter
            // Forwards fractional scroll progress, so the highlight dot slides smoothly between
            // positions instead of jumping.
            binding.viewPager.setOnIndicatorProgress { selectingPosition, progress ->
                binding.indicator.onPageScrolled(selectingPosition, progress)}
            // The dimension is truncated to whole pixels, and the same size is used for both the
            // selected and the unselected dots.
            val indicatorSize =
                binding.indicator.context.resources.getDimension(R.dimen.indicator_circle_size).toInt()
            binding.indicator.setHighlighterViewDelegate {
                View(binding.viewPager.context).apply {
                    layoutParams = FrameLayout.LayoutParams(indicatorSize, indicatorSize)
                    setBackgroundResource(R.drawable.circle_selected)
                }
            }
            binding.indicator.setUnselectedViewDelegate {
                View(binding.viewPager.context).apply {
                    layoutParams = FrameLayout.LayoutParams(indicatorSize, indicatorSize)
                    setBackgroundResource(R.drawable.circle_unselected)
                }
            }
            // Read after the adapter is set, so the number of dots matches the pager's indicator
            // count for the current slides.
            binding.indicator.updateIndicatorCounts(binding.viewPager.indicatorCount)
        }

        override fun getViewPager(): ViewPager = binding.viewPager
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ViewPagerBinding.inflate(inflater, parent, false)

        val extraPadding = parent.context.resources
            .getDimensionPixelOffset(R.dimen.news_item_vertical_padding)
        val imagePadding = parent.context.resources
            .getDimensionPixelOffset(R.dimen.news_item_horizontal_padding)

        SpaceItemDecoration(extraPadding, imagePadding)
        // Storing the holder lets onResume and onPause reach its pager later.
        return ViewHolder(binding).apply {
            viewHolder = this
        }
    }

    override fun onBindViewHolder(item: SlidesBlockData, holder: ViewHolder, payloads: MutableList<Any>) {
        holder.bind(item)
        // The holder is bound first, so its pager already has an adapter when the base class's
        // bind runs.
        super.onBindViewHolder(item, holder, payloads)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Does nothing until a holder has been created, because of the safe calls.
        viewHolder?.binding?.viewPager?.resumeAutoScroll()
    }

    override fun onPause(owner: LifecycleOwner) {
        // The qualifier picks the DefaultLifecycleObserver implementation of onPause.
        super<DefaultLifecycleObserver>.onPause(owner)
        viewHolder?.binding?.viewPager?.pauseAutoScroll()
    }

    override fun getId(item: SlidesBlockData): Int {
        // Every SlidesBlockData gets the same id, 1, so all such blocks share one id.
        return 1
    }
}
