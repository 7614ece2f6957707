// Stand-in for the dot indicator of the looping pager library com.asksira.loopingviewpager, which
// no registry serves: own code with only the members the app uses.
package com.asksira.loopingviewpager.indicator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

/**
 * A row of unselected views, one per item, with the highlighter view on top of the current one;
 * the highlighter slides between them as the pager scrolls.
 */
class CustomShapePagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private var highlighterViewDelegate: (() -> View)? = null
    private var unselectedViewDelegate: (() -> View)? = null
    private val unselectedViews = LinearLayout(context)
    private var highlighter: View? = null
    private var position = 0
    private var progress = 0f

    fun setHighlighterViewDelegate(delegate: () -> View) {
        highlighterViewDelegate = delegate
    }

    fun setUnselectedViewDelegate(delegate: () -> View) {
        unselectedViewDelegate = delegate
    }

    /** Rebuilds the row for [count] items, the highlighter on the first. */
    fun updateIndicatorCounts(count: Int) {
        removeAllViews()
        unselectedViews.removeAllViews()
        addView(unselectedViews, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        repeat(count) { index ->
            val view = unselectedViewDelegate?.invoke() ?: return@repeat
            val params = LinearLayout.LayoutParams(
                view.layoutParams ?: LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            )
            // The gap between two views is half a view's width.
            if (index > 0) params.marginStart = params.width.coerceAtLeast(0) / 2
            unselectedViews.addView(view, params)
        }
        highlighter = highlighterViewDelegate?.invoke()?.also { addView(it) }
    }

    /** Moves the highlighter [progress] of the way from item [position] to the next one. */
    fun onPageScrolled(position: Int, progress: Float) {
        this.position = position
        this.progress = progress
        val from = unselectedViews.getChildAt(position) ?: return
        val to = unselectedViews.getChildAt(position + 1) ?: from
        highlighter?.translationX = from.left + (to.left - from.left) * progress
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The views' places are known only now.
        onPageScrolled(position, progress)
    }
}
