/*
 * Keeps the scroll position of each row's inner list across recycling, for delegates whose holders
 * expose a layout manager. Saved state is keyed by layout position and tagged with the item's id.
 * onViewRecycled saves the state, and onBindViewHolder restores it when the same id comes back, or
 * otherwise resets the list to the start. The delayed reset is cancelled on ON_PAUSE, which only
 * happens if the delegate is registered as a lifecycle observer.
 */
package com.lorsara.ru.ui

import android.os.Handler
import android.os.Parcelable

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import com.lorsara.ru.network.data.SpasData

internal const val DELAY_SCROLL_MS:Long = 200
internal const val BEGINNING = 0

abstract class BasePositionalListDelegate<D : SpasData, VH : RecyclerView.ViewHolder> :
    AbsListItemAdapterDelegate<D, SpasData, VH>(), LifecycleObserver {

    /**
     * Maps layout position to item id and saved state. Entries are overwritten but never removed.
     */
    private var blocksScrollPositions = hashMapOf<Int, BlockData>()

    protected abstract fun getId(item: D) : Int

    override fun onBindViewHolder(item: D, holder: VH, payloads: MutableList<Any>) {

        // Any holder that does not implement HolderLayoutManager fails here instead of losing its
        // state silently.
        if (holder !is HolderLayoutManager) {
            throw RuntimeException("$holder must implement HolderLayoutManager")
        }

        val blockData = blocksScrollPositions.get(holder.layoutPosition)

        // The same item is back at this position, so its inner list is restored to where it was
        // left.
        if (blockData != null && blockData.id == getId(item)) {
            holder.layoutManager?.onRestoreInstanceState(blockData.layoutState)
            return
        }

        // A different item now sits here, so the stale state is replaced and the reset to the
        // start runs after 200 ms.
        if (blockData != null && blockData.id != getId(item)) {
            blocksScrollPositions[holder.layoutPosition] = BlockData(getId(item))
            handler.postDelayed({
                holder.layoutManager?.scrollToPosition(BEGINNING)
            }, DELAY_SCROLL_MS)
            return
        }

        // This is the first bind at this position, so tracking starts with no saved state, and a
        // recycled holder's inner list starts from the beginning.
        blocksScrollPositions[holder.layoutPosition] = BlockData(getId(item))
        holder.layoutManager?.scrollToPosition(BEGINNING)
    }

    /**
     * State is saved only when a bind already created an entry for this position, and the entry
     * keeps its id.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is HolderLayoutManager) {
            blocksScrollPositions.get(holder.layoutPosition)?.apply {
                layoutState = holder.layoutManager?.onSaveInstanceState()
            }
        }
        super.onViewRecycled(holder)
    }

    private class BlockData(val id : Int, var layoutState: Parcelable? = null)

    private val handler : Handler = Handler()

    /**
     * Drops any pending reset so that none fires after the screen pauses.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        handler.removeCallbacksAndMessages(null)
    }

    interface HolderLayoutManager {
        val layoutManager : RecyclerView.LayoutManager?
    }
}
