// Stand-in for the adapter of the looping pager library com.asksira.loopingviewpager, which no
// registry serves: own code with only the members the app uses.
package com.asksira.loopingviewpager

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/** Pages many rounds of [itemList], so a pager can swipe past the last item back to the first. */
private const val ROUNDS = 1000

abstract class LoopingPagerAdapter<T>(
    protected val itemList: List<T>,
    private val isInfinite: Boolean,
) : PagerAdapter() {

    /** The number of items, not of pages. */
    val listCount: Int get() = itemList.size

    private val isLooping: Boolean get() = isInfinite && listCount > 1

    /** A page in the middle of the rounds, from where both directions are open. */
    val startPosition: Int get() = if (isLooping) listCount * (ROUNDS / 2) else 0

    abstract fun inflateView(viewType: Int, container: ViewGroup, listPosition: Int): View

    abstract fun bindView(convertView: View, listPosition: Int, viewType: Int)

    override fun getCount(): Int = if (isLooping) listCount * ROUNDS else listCount

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val listPosition = position % listCount
        val view = inflateView(0, container, listPosition)
        bindView(view, listPosition, 0)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`
}
