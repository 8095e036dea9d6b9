/*
 * Binds a dashboard wallet card whose only live behaviour is click handling: the card and its
 * image each get a debounced listener, and a click on either sends the clicked view to the view
 * model's cardClickEvent. The view model is stored through setVariable but never observed, since
 * onFieldChange always returns false. executeBindings reacts only to the full-invalidation bit, so
 * listeners are attached in the first pass after construction and not again when the view model
 * changes. The click path reads the view model at click time, so a later setVariable takes effect
 * without a rebind.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.ViewDataBinding
import app.binding.contract.ItemClickCallback
import com.bumptech.glide.UiBindingHelper
import com.google.android.material.datepicker.ClickCallback
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.dashboard.viewmodel.DashboardCardViewModel

class WalletBalanceCardBinding private constructor(root: View, holderTypes: Array<Any?>) :
    ListItemBindingBase(null, root, holderTypes[2] as ImageView, holderTypes[1] as CardView), ItemClickCallback {
    /**
     * Bits are 0x1 for a newly set view model and 0x2 for a full invalidation. Only 0x2 changes
     * any view.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Attached to the card image in executeBindings and built with 2, the same number the second
     * branch of onItemClick matches. clickCallback1 goes on the card and matches 1.
     */
    @JvmField
    val clickCallback2: ClickCallback

    @JvmField
    val clickCallback1: ClickCallback

    // The card's image and the card, as ListItemBindingBase holds them, and the card's view model,
    // kept as the base's bound item, under the names this binding reads them by.
    val cardImage: View get() = firstView
    val balanceCard: View get() = secondView
    var viewModel: Any?
        get() = mListItemViewModel
        set(value) { mListItemViewModel = value }

    /**
     * mapBindings fills 20 slots: slot 0 is the root LinearLayout, 1 the card and 2 its image,
     * while slots 3 to 19 come from viewIdsMap.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(view, 20, null, viewIdsMap))

    init {
        val homeCashInLayout = holderTypes[11] as LinearLayout
        val homeCashOutLayout = holderTypes[17] as LinearLayout
        val homeWithdrawLayout = holderTypes[14] as LinearLayout
        val homeCashInImage: ImageView = holderTypes[12] as ImageView
        val homeCashOutImage: ImageView = holderTypes[18] as ImageView
        val homeWithdrawalImage: ImageView = holderTypes[15] as ImageView
        val omlBrandLogo = holderTypes[3] as ImageView
        val walletVisa = holderTypes[9] as ImageView
        val walletBalanceLayout = holderTypes[6] as LinearLayout
        val cardNumberText = holderTypes[10] as TextView
        val homeCashInText = holderTypes[13] as TextView
        val homeCashOutText = holderTypes[19] as TextView
        val homeWithdrawText = holderTypes[16] as TextView
        val walletBalanceText = holderTypes[7] as TextView
        val walletBalanceDecimalText = holderTypes[8] as TextView
        val walletBalanceLabel = holderTypes[4] as TextView
        val walletBalanceCurrency = holderTypes[5] as TextView
        (this.cardImage as ImageView).setTag(null)
        (this.balanceCard as CardView).setTag(null)
        (holderTypes[0] as LinearLayout).setTag(null)
        setRootTag(root)
        // Both callbacks must be assigned before invalidateAll, because the rebind it requests
        // hands them to UiBindingHelper.setDebouncedClickListener.
        clickCallback2 = ClickCallback(this, 2, 1)
        clickCallback1 = ClickCallback(this, 1, 1)
        // invalidateAll sets 0x2, the one bit executeBindings acts on, so the listeners are
        // attached on the first pass.
        invalidateAll()
    }

    /**
     * Both source ids post the clicked view to cardClickEvent.value. Nothing happens when no view
     * model is set.
     */
    override fun onItemClick(view: View, sourceId: Int) {
        when (sourceId) {
            1 -> {
                val widgetViewModel = this.viewModel as DashboardCardViewModel?
                if (widgetViewModel != null) widgetViewModel.cardClickEvent.value.setValue(view)
            }
            2 -> {
                val widgetViewModel2 = this.viewModel as DashboardCardViewModel?
                if (widgetViewModel2 != null) widgetViewModel2.cardClickEvent.value.setValue(view)
            }
        }

    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun onFieldChange(observable: Any?, localFieldId: Int, fieldId: Int): Boolean {
        return false
    }

    /**
     * The value must be a DashboardCardViewModel or null, or the cast throws. Setting it marks
     * only bit 0x1, which executeBindings ignores; the listeners already attached keep working and
     * use the new model on the next click.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var varSet = true
        when (variableId) {
            10 -> {
                this.viewModel = variable as DashboardCardViewModel?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                notifyPropertyChanged(10)
                requestRebind()
            }
            else -> varSet = false
        }
        return varSet
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0x0L
        }
        // Only a full invalidation attaches the listeners. They hold the callbacks rather than the
        // view model, so a model change needs no new listeners.
        if (dirtyFlags and 0x2L != 0L) {
            UiBindingHelper.setDebouncedClickListener(this.cardImage as ImageView, this.clickCallback2)
            UiBindingHelper.setDebouncedClickListener(this.balanceCard as CardView, this.clickCallback1)
        }
    }

    companion object {
        @JvmField
        val viewIdsMap: SparseIntArray = SparseIntArray()

        /**
         * Slots 3 to 19 are views with ids but no binding expressions. The init block casts them
         * by these indexes, so each index must match the type cast there.
         */
        init {
            viewIdsMap.put(R.id.iv_logo_omm_balance_card, 3)
            viewIdsMap.put(R.id.tv_wallet_balance_lbl, 4)
            viewIdsMap.put(R.id.tv_wallet_currency, 5)
            viewIdsMap.put(R.id.ll_wallet_balance, 6)
            viewIdsMap.put(R.id.tv_wallet_balance, 7)
            viewIdsMap.put(R.id.tv_wallet_balance_decimal, 8)
            viewIdsMap.put(R.id.iv_wallet_visa, 9)
            viewIdsMap.put(R.id.tv_card_number, 10)
            viewIdsMap.put(R.id.btn_home_cash_in, 11)
            viewIdsMap.put(R.id.iv_home_cash_in1, 12)
            viewIdsMap.put(R.id.tv_home_cash_in1, 13)
            viewIdsMap.put(R.id.btn_home_withdrawal, 14)
            viewIdsMap.put(R.id.iv_home_withdrawal1, 15)
            viewIdsMap.put(R.id.tv_home_withdrawal1, 16)
            viewIdsMap.put(R.id.btn_home_cash_out, 17)
            viewIdsMap.put(R.id.iv_home_cash_out1, 18)
            viewIdsMap.put(R.id.tv_home_cash_out1, 19)
        }
    }
}
