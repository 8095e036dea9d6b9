/*
 * Binds one list row that shows an icon resource and a name taken from a SearchItem. A debounced
 * tap on the card is passed on to the item's own filter listener. setVariable stores the item and
 * marks a dirty bit. executeBindings writes the icon and the name, and attaches the click listener
 * only on a full rebind.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.base.SearchItem
import app.binding.contract.ItemClickCallback
import androidx.databinding.adapters.TextViewBindingAdapter
import com.bumptech.glide.UiBindingHelper
import com.google.android.material.datepicker.ClickCallback
import qa.ooredoo.omm.R

/**
 * Slots 1 and 2 of the mapped array go to the base as the icon and the name. Slot 0, the card, is
 * kept in this class.
 */
class CountryFlagItemBinding private constructor(rootView: View, bindings: Array<Any?>) :
    ListItemBindingBase(null, rootView, bindings[1] as ImageView, bindings[2] as TextView), ItemClickCallback {
    /**
     * Built with 1. onItemClick does not check the source id, since the card is the only clickable
     * view.
     */
    val clickCallback: ClickCallback
    // bit 0: item changed, bit 1: full rebind
    var mDirtyFlags: Long = -1L
    /**
     * CardView root from slot 0. It is the tap target for the whole row.
     */
    val value: CardView

    /**
     * mapBindings fills a 5-slot array. Slots 3 and 4 come from the views listed in sViewsWithIds.
     */
    constructor(rootView: View) : this(rootView, androidx.databinding.ViewDataBinding.mapBindings(rootView, 5, null, sViewsWithIds))

    init {
        this.iconImage.setTag(null)
        this.value = bindings[0] as CardView
        this.value.setTag(null)
        this.nameText.setTag(null)
        setRootTag(rootView)

        this.clickCallback = ClickCallback(this, 1, 1)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return !(mDirtyFlags == 0L)
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning bit 1 replaces any pending item bit. Bit 1 still forces both the value
            // writes and the listener attachment.
            mDirtyFlags = 2
        }
        requestRebind()
    }

    override fun onFieldChange(sender: Any?, localFieldId: Int, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        val handled: Boolean
        if (6 == variableId) {
            handled = true
            // The item is kept in the base's bindingComponent field. executeBindings and
            // onItemClick both read it back with a cast.
            bindingComponent = value as SearchItem?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            notifyPropertyChanged(6)
            requestRebind()
        } else {
            handled = false
        }
        return handled
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            // The bits are copied and cleared under the lock, so an item set during this pass
            // marks the next pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val presenter = bindingComponent as SearchItem?
        val icon: Int
        val str: String?
        if (3L and dirtyFlags != 0L && presenter != null) {
            icon = presenter.icon
            str = presenter.searchName
        } else {
            icon = 0
            str = null
        }
        if (3L and dirtyFlags != 0L) {
            val imageView = this.iconImage
            imageView.setImageResource(icon)
            TextViewBindingAdapter.setText(this.nameText, str)
        }
        // Only a full rebind attaches the listener, so setting a new item keeps the existing one.
        if (2L and dirtyFlags != 0L) {
            UiBindingHelper.setDebouncedClickListener(this.value, this.clickCallback)
        }
    }

    /**
     * Passes the whole SearchItem rather than a position. Nothing happens when the item or its
     * listener is null.
     */
    override fun onItemClick(v: View, sourceId: Int) {
        val presenter = bindingComponent as SearchItem?
        if (presenter != null) {
            val listener = presenter.onListFlterItemClickListener
            if (listener != null) {
                presenter.adapterPosition
                listener.onItemClick(v, presenter)
                return
            }
        }
    }

    companion object {
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.country_flag, 3)
            sViewsWithIds.put(R.id.rv_divider, 4)
        }
    }
}
