/*
 * Binds one variable-product list item to an amount form: the product name and description, the
 * minimum and maximum amounts with currency, the increment hint, and which of two cards is shown.
 * The secondary constructor maps 17 view slots from the layout, and init ends with invalidateAll,
 * so the first executeBindings also installs the debounced click listeners. setVariable with id 6
 * swaps the item and sets bit 0x1. executeBindings then recomputes texts and visibility and
 * replaces the amount text watcher with one built from the new item. Both buttons report clicks
 * through onItemClick to the item's position listener.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.binding.contract.ItemClickCallback
import androidx.databinding.adapters.TextViewBindingAdapter
import kotlin.jvm.internal.Intrinsics
import app.util.CommonUtils
import com.bumptech.glide.UiBindingHelper
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.datepicker.ClickCallback
import kotlin.jvm.internal.Ref
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.VaribaleProducts
import qa.ooredoo.omm.ui.common.AmountInputWatcher

/**
 * Each index cast here must match the slot that mapBindings assigns to that view. Slot 0 is the
 * root LinearLayout, tagged in init, and slots 13 to 15 are not passed to the base.
 */
class ProductAmountBinding private constructor(root: View, bindings: Array<Any?>) : ProductAmountBindingBase(
    null,
    root,
    bindings[4] as MaterialButton,
    bindings[10] as MaterialButton,
    bindings[1] as MaterialCardView,
    bindings[5] as MaterialCardView,
    bindings[9] as EditText,
    bindings[16] as TextView,
    bindings[8] as TextView,
    bindings[12] as TextView,
    bindings[11] as TextView,
    bindings[3] as TextView,
    bindings[2] as TextView,
    bindings[7] as TextView,
    bindings[6] as TextView
), ItemClickCallback {

    // bit 0x1: list item changed, bit 0x2: full rebind requested
    var mDirtyFlags: Long = -1
    /**
     * Holds the watcher currently on amountInput so that the next bind can remove it before adding
     * a new one. This stops a rebound row from stacking watchers built for earlier items.
     */
    private var amountInputWatcher: AmountInputWatcher? = null
    val mCallback1: ClickCallback
    val mCallback2: ClickCallback

    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 17, null, sViewsWithIds))

    init {
        btnIncrement.setTag(null)
        btnAmount.setTag(null)
        cardAmount.setTag(null)
        cardQuantity.setTag(null)
        amountInput.setTag(null)
        (bindings[0] as LinearLayout).setTag(null)
        tvIncrementText.setTag(null)
        tvMaxAmountText.setTag(null)
        tvMinAmountText.setTag(null)
        tvProductDescText.setTag(null)
        tvProductNameText.setTag(null)
        tvProductDescLabel.setTag(null)
        tvProductNameLabel.setTag(null)
        setRootTag(root)
        // executeBindings attaches mCallback1 to btnIncrement and mCallback2 to btnAmount, and
        // their ids 1 and 2 reach onItemClick as sourceId.
        mCallback1 = ClickCallback(this, 1, 1)
        mCallback2 = ClickCallback(this, 2, 1)
        // Before this call mDirtyFlags is -1, which hasPendingBindings already reports as pending.
        // invalidateAll narrows it to 0x2, so the first pass attaches the click listeners.
        invalidateAll()
    }

    /**
     * Source ids 1 and 2 do the same thing: they pass the clicked view and the item's
     * adapterPosition to its listener. Any other id, a null item or a null listener is ignored.
     */
    override fun onItemClick(view: View, sourceId: Int) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                val listItemViewModel = mListItemViewModel
                if (listItemViewModel != null) {
                    val onListItemViewClickListener = listItemViewModel.onListItemViewClickListener
                    if (onListItemViewClickListener != null) {
                        onListItemViewClickListener.onPositionClick(view, listItemViewModel.adapterPosition)
                    }
                }
            }
        } else {
            val listItemViewModel = mListItemViewModel
            if (listItemViewModel != null) {
                val onListItemViewClickListener = listItemViewModel.onListItemViewClickListener
                if (onListItemViewClickListener != null) {
                    onListItemViewClickListener.onPositionClick(view, listItemViewModel.adapterPosition)
                }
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

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only id 6 is accepted, and any other id returns false. Setting the item sets bit 0x1 but
        // not 0x2, so the click listeners are not reattached. This works because onItemClick reads
        // mListItemViewModel at click time.
        if (6 == variableId) {
            mListItemViewModel = variable as VaribaleProducts?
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

    /**
     * The flags are copied and cleared under the lock. Any bit in 0x3 recomputes every text and
     * visibility, and 0x2 also reattaches the click listeners.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val listItemViewModel = mListItemViewModel
        val bindDirtyFlags = dirtyFlags and 0x3L
        val incrementText: String?
        val maxAmountText: String?
        val minAmountText: String?
        val viewModelProductDesc: String?
        val viewModelName: String?
        val cardAmountVisibility: Int
        val cardQuantityVisibility: Int
        val productDescVisibility: Int
        if (bindDirtyFlags != 0L) {
            val viewModelMaxAmount: String?
            val viewModelInvokeStmtInquiry: Boolean?
            val viewModelIncrementAmount: String?
            val viewModelMinAmount: String?
            val viewModelDestCurrency: String?
            if (listItemViewModel != null) {
                viewModelMaxAmount = listItemViewModel.maxAmount
                viewModelInvokeStmtInquiry = listItemViewModel.invokeStmtInquiry
                viewModelIncrementAmount = listItemViewModel.incrementAmount
                viewModelMinAmount = listItemViewModel.minAmount
                viewModelDestCurrency = listItemViewModel.destCurrency
                viewModelProductDesc = listItemViewModel.productDesc
                viewModelName = listItemViewModel.name
            } else {
                viewModelDestCurrency = null
                viewModelMaxAmount = null
                viewModelInvokeStmtInquiry = null
                viewModelIncrementAmount = null
                viewModelMinAmount = null
                viewModelProductDesc = null
                viewModelName = null
            }
            val formattedMaxAmount = CommonUtils.formatAmountWithGrouping(viewModelMaxAmount)
            // safeUnbox turns a null invokeStmtInquiry into false, so an item without the flag
            // shows the quantity card.
            val invokeStmtInquiry = ViewDataBinding.safeUnbox(viewModelInvokeStmtInquiry)
            incrementText = String.format(
                tvIncrementText.resources.getString(R.string.txt_amount_increment_by_1_only),
                viewModelIncrementAmount
            )
            val formattedMinAmount = CommonUtils.formatAmountWithGrouping(viewModelMinAmount)
            // With currency "QAR" the suffix is " QAR", so a formatted minimum "1,000" shows as
            // "1,000 QAR". Under string concatenation a null currency gives the suffix " null".
            val currencySuffix = Intrinsics.stringPlus(" ", viewModelDestCurrency)
            // Only a non-null empty description counts as empty. A null description keeps both
            // description views VISIBLE with null text.
            val productDescEmpty = if (viewModelProductDesc != null) viewModelProductDesc.isEmpty() else false
            if (bindDirtyFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (productDescEmpty) 0x80L else 0x40L)
            }
            val stmtInquiryDisabled = !invokeStmtInquiry
            productDescVisibility = if (productDescEmpty) View.GONE else View.VISIBLE
            if (dirtyFlags and 0x3L != 0L) {
                dirtyFlags = dirtyFlags or (if (stmtInquiryDisabled) 0x8L else 0x4L)
            }
            if (dirtyFlags and 0x3L != 0L) {
                dirtyFlags = dirtyFlags or (if (invokeStmtInquiry) 0x20L else 0x10L)
            }
            // A null formatted amount leaves the text null instead of showing the currency suffix
            // alone.
            minAmountText = formattedMinAmount?.plus(currencySuffix)
            maxAmountText = formattedMaxAmount?.plus(currencySuffix)
            // The two cards are mutually exclusive. true shows the amount card and hides the
            // quantity card, and false does the reverse.
            cardQuantityVisibility = if (stmtInquiryDisabled) View.VISIBLE else View.GONE
            cardAmountVisibility = if (invokeStmtInquiry) View.VISIBLE else View.GONE
        } else {
            // These defaults are never applied, because every view update below is gated on the
            // same 0x3 bits.
            productDescVisibility = View.VISIBLE
            cardQuantityVisibility = View.VISIBLE
            cardAmountVisibility = View.VISIBLE
            incrementText = null
            maxAmountText = null
            viewModelName = null
            viewModelProductDesc = null
            minAmountText = null
        }
        // Listeners are set only on a full rebind, because the callback objects never change after
        // init.
        if (dirtyFlags and 0x2L != 0L) {
            UiBindingHelper.setDebouncedClickListener(btnIncrement, mCallback1)
            UiBindingHelper.setDebouncedClickListener(btnAmount, mCallback2)
        }
        if (dirtyFlags and 0x3L != 0L) {
            // MaterialCard_View visibility
            cardAmount.setVisibility(cardAmountVisibility)
            cardQuantity.setVisibility(cardQuantityVisibility)
            //textwatchers
            val amountInput = this.amountInput
            val btnAmount = this.btnAmount
            val tvAmountError = this.tvAmountError
            val minAmount = listItemViewModel?.minAmount ?: ""
            val maxAmount = listItemViewModel?.maxAmount ?: ""
            val incrementAmount = listItemViewModel?.incrementAmount ?: ""
            val fxRate = listItemViewModel?.fxRate ?: "0"
            val destCurrency = listItemViewModel?.destCurrency ?: ""
            // Each bind creates fresh holders and fills them before the watcher is built, so a new
            // watcher never shares holders with the one it replaces.
            val minAmountRef = Ref.IntRef()
            minAmountRef.element = -1
            val maxAmountRef = Ref.IntRef()
            maxAmountRef.element = -1
            val incrementAmountRef = Ref.DoubleRef()
            val conversionRateRef = Ref.DoubleRef()
            val minAmountValue: Int
            if (minAmount.length == 0) {
                minAmountValue = -1
            } else {
                minAmountValue = minAmount.toDouble().toInt()
            }
            minAmountRef.element = minAmountValue
            maxAmountRef.element = if (maxAmount.length == 0) -1 else maxAmount.toDouble().toInt()
            // An empty increment becomes 0.0. A null fxRate defaults to "0", so the conversion
            // rate becomes 0.0.
            incrementAmountRef.element = if (incrementAmount.length == 0) 0.0 else incrementAmount.toDouble()
            conversionRateRef.element = fxRate.toDouble()
            // The previous watcher is detached first, so amountInput carries at most one watcher
            // from this binding. With a null item the field stays null and no watcher is attached.
            amountInputWatcher?.let { amountInput.removeTextChangedListener(it) }
            amountInputWatcher = null
            if (listItemViewModel != null) {
                val watcher = AmountInputWatcher(
                    amountInput, tvAmountError, listItemViewModel, btnAmount, conversionRateRef,
                    incrementAmountRef, minAmountRef, maxAmountRef, destCurrency
                )
                amountInputWatcher = watcher
                amountInput.addTextChangedListener(watcher)
            }
            // end textwatchers
            TextViewBindingAdapter.setText(tvIncrementText, incrementText)
            TextViewBindingAdapter.setText(tvMaxAmountText, maxAmountText)
            TextViewBindingAdapter.setText(tvMinAmountText, minAmountText)
            TextViewBindingAdapter.setText(tvProductDescText, viewModelProductDesc)
            tvProductDescText.setVisibility(productDescVisibility)
            TextViewBindingAdapter.setText(tvProductNameText, viewModelName)
            TextViewBindingAdapter.setText(tvProductDescLabel, viewModelProductDesc)
            tvProductDescLabel.setVisibility(productDescVisibility)
            TextViewBindingAdapter.setText(tvProductNameLabel, viewModelName)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Slots 13 to 15 are mapped but not passed on. Slot 16, from tvAmountError, is passed
            // to the base as a TextView and is the last of the 17 slots.
            sViewsWithIds.put(R.id.divderView, 13)
            sViewsWithIds.put(R.id.tvIpMinimumLbl, 14)
            sViewsWithIds.put(R.id.tvIpMaximumLbl, 15)
            sViewsWithIds.put(R.id.tvAmountError, 16)
        }

    }
}
