/*
 * Binds one recipient row: an exchange-house logo, the receive agent abbreviation, and a click
 * handler on the row's root. setVariable with id 6 stores a RecipientInfo and sets bit 0x1.
 * executeBindings takes the flags under the lock, picks the logo from the exchange house, sets the
 * abbreviation and hides it in the listed cases. On a full rebind it attaches the debounced click
 * listener, whose callback reaches onItemClick.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.binding.contract.ItemClickCallback
import androidx.databinding.adapters.TextViewBindingAdapter
import com.bumptech.glide.UiBindingHelper
import com.google.android.material.datepicker.ClickCallback
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.RecipientInfo

/**
 * Only slots 1 and 2 go to the base. Slot 0 is the root ConstraintLayout kept as mboundView0, and
 * slot 3 (iv_dot) is mapped but not passed on.
 */
class RecipientItemBinding private constructor(root: View, bindings: Array<Any?>) : ListItemBindingBase(
    null,
    root,
    bindings[1] as ImageView,
    bindings[2] as TextView
), ItemClickCallback {

    // bit 0x1: list item changed, bit 0x2: full rebind requested
    var mDirtyFlags: Long = -1
    val mboundView0: ConstraintLayout
    val mCallback3: ClickCallback

    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds))

    init {
        (firstView as ImageView).setTag(null)
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.setTag(null)
        (secondView as TextView).setTag(null)
        setRootTag(root)
        // The callback id is 1, but onItemClick ignores the source id, so every click reaches the
        // same handler.
        mCallback3 = ClickCallback(this, 1, 1)
        // invalidateAll replaces the initial -1 with 0x2, so the first pass attaches the row's
        // click listener.
        invalidateAll()
    }

    /**
     * Passes the clicked view and the item's adapterPosition to the item's listener. A null item
     * or a null listener makes the click do nothing.
     */
    override fun onItemClick(view: View, sourceId: Int) {
        val listItemViewModel = mListItemViewModel as RecipientInfo?
        if (listItemViewModel != null) {
            val onListItemViewClickListener = listItemViewModel.onListItemViewClickListener
            if (onListItemViewClickListener != null) {
                onListItemViewClickListener.onPositionClick(view, listItemViewModel.adapterPosition)
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun onFieldChange(`object`: Any?, localFieldId: Int, fieldId: Int): Boolean {
        return false
    }

    /**
     * Only id 6 is accepted, and other ids return false. A non-null value that is not a
     * RecipientInfo fails the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (6 == variableId) {
            mListItemViewModel = variable as RecipientInfo?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(6)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val listItemViewModel = mListItemViewModel as RecipientInfo?
        val bindDirtyFlags = dirtyFlags and 0x3L
        var receiverNameVisibility = View.VISIBLE
        var viewModelExchangeHouse: String? = null
        val viewModelReceiveAgentAbbr: String?
        if (bindDirtyFlags != 0L) {
            val receiveAgentAbbr = listItemViewModel?.receiveAgentAbbr
            val exchangeHouse = listItemViewModel?.exchangeHouse
            // the agent abbreviation is hidden when missing or for the GCASH and BKash agents
            val hideReceiveAgentAbbr = !(receiveAgentAbbr != null && receiveAgentAbbr.length != 0
                    && receiveAgentAbbr != "GCASH" && receiveAgentAbbr != "BKash")
            if (bindDirtyFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (hideReceiveAgentAbbr) 0x8L else 0x4L)
            }
            // Matching is exact and case-sensitive, so "Gcash" or "BKASH" stay visible, while an
            // empty string hides the view.
            if (hideReceiveAgentAbbr) {
                receiverNameVisibility = View.GONE
            }
            viewModelReceiveAgentAbbr = receiveAgentAbbr
            viewModelExchangeHouse = exchangeHouse
        } else {
            viewModelReceiveAgentAbbr = null
        }
        // Exchange-house values must match exactly in upper case. A null house reaches the else
        // branch, which clears the logo, so a row rebound to another item does not keep the
        // earlier logo.
        if (0x3L and dirtyFlags != 0L) {
            val logoView = firstView as ImageView
            // Only the listed exchange houses set a logo. Any other value clears the ImageView's
            // current drawable.
            when (viewModelExchangeHouse) {
                "THUNES" -> {
                    logoView.setImageResource(R.mipmap.logo_thunes)
                }
                "MONEY_GRAM" -> {
                    logoView.setImageResource(R.mipmap.logo_moneygram)
                }
                "TRANSFAST" -> {
                    logoView.setImageResource(R.mipmap.logo_transfast)
                }
                "ALZAMAN" -> {
                    logoView.setImageResource(R.mipmap.logo_alzman)
                }
                "ARABIAN" -> {
                    logoView.setImageResource(R.mipmap.logo_arabian_exchange)
                }
                "GULF" -> {
                    logoView.setImageResource(R.mipmap.logo_gulf)
                }
                "ALDAR" -> {
                    logoView.setImageResource(R.mipmap.logo_aldar)
                }
                else -> {
                    logoView.setImageDrawable(null)
                }
            }
            // The text is set even when the view is hidden, so the view always holds the current
            // item's abbreviation.
            TextViewBindingAdapter.setText(secondView as TextView, viewModelReceiveAgentAbbr)
            (secondView as TextView).setVisibility(receiverNameVisibility)
        }
        // Only a full rebind attaches the listener. Swapping the item through setVariable keeps
        // the existing listener, which reads mListItemViewModel at click time.
        if (dirtyFlags and 0x2L != 0L) {
            UiBindingHelper.setDebouncedClickListener(mboundView0, mCallback3)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Assigns iv_dot the last of the four slots that mapBindings creates, although the
            // view has no binding expression.
            sViewsWithIds.put(R.id.iv_dot, 3)
        }
    }
}
