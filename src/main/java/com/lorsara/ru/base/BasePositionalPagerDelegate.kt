package com.lorsara.ru.base

import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.lorsara.ru.network.data.SpasData

/**
 * Запоминает позицию ViewPager'а для каждой позиции держателя в ленте,
 * чтобы при повторной привязке ячейки восстановить прокрутку блока.
 * Блок определяется при помощи [getId].
 */

private const val BEGINNING = 0

abstract class BasePositionalPagerDelegate<D : SpasData, VH : RecyclerView.ViewHolder> :
    AbsListItemAdapterDelegate<D, SpasData, VH>(), LifecycleObserver {

    /**
     * Карта следующего вида:
     * @param key - позиция держателя в рекалке
     * @param value - данные блока который перекрывает эту позицию, и позиция пейджера в этой ячейке
     */
    private val blocksScrollPositions: HashMap<Int, BlockData> = HashMap()

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        handler.removeCallbacksAndMessages(null)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is PagerHolder) {
            // Saves the page only if an entry was recorded at bind time.
            blocksScrollPositions[holder.layoutPosition]?.position = holder.getViewPager().currentItem
        }

        super.onViewRecycled(holder)
    }

    override fun onBindViewHolder(item: D, holder: VH, payloads: MutableList<Any>) {
        if (holder is PagerHolder) {
            // Keyed by layoutPosition, so saved pages follow adapter positions, not items.
            // Inserting or moving items shifts them.
            val blockPosition = blocksScrollPositions[holder.layoutPosition]

            // The same block is rebound at this position: restore its saved page without
            // animation.
            if (blockPosition != null && blockPosition.id == getId(item)) {
                holder.getViewPager().setCurrentItem(blockPosition.position, false)
                return
            }

            // A different block now occupies this position and is tracked afresh from page 0.
            if (blockPosition != null && blockPosition.id != getId(item)) {
                blocksScrollPositions[holder.layoutPosition] = BlockData(getId(item), BEGINNING)
                holder.getViewPager().setCurrentItem(BEGINNING, false)
            } else {
                // First bind at this position: tracking starts at page 0.
                blocksScrollPositions[holder.layoutPosition] = BlockData(getId(item), BEGINNING)
            }
        } else {
            // Every holder of this delegate must implement PagerHolder.
            throw RuntimeException("$holder must implement PagerHolder")
        }
    }

    interface PagerHolder {

        /**
         * @return Свой ViewPager
         */
        fun getViewPager(): ViewPager
    }

    private val handler = Handler()

    /**
     * @param item блок для которого проверяется id
     */
    protected abstract fun getId(item: D): Int

    private class BlockData(
        val id: Int,
        var position: Int
    )
}
