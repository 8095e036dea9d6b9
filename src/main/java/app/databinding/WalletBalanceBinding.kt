/*
 * Renders a wallet balance card from BalanceCardData: the amount split into whole and decimal
 * parts, a limit label, a progress indicator against that limit, and an eye icon tied to hiding
 * the figures. setVariable with id 4 stores the data in pendingData and sets bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock, computes
 * every value first and then writes the views; the locale-dependent logo is refreshed only on bit
 * 0x2. FormBinding2 holds the views under generic names, so this class casts them to ImageView and
 * LinearProgressIndicator.
 */
package app.databinding


import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ekyc.model.BalanceCardData
import androidx.databinding.adapters.TextViewBindingAdapter
import app.util.CommonUtils
import kotlin.jvm.internal.Intrinsics
import app.util.VisibilityChangeListener
import com.bumptech.glide.UiBindingHelper
import com.google.android.material.progressindicator.LinearProgressIndicator
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.common.ProgressBarAnimator

class WalletBalanceBinding(bindingComponent: Any?, root: View, ivEye: View,
                           ivCurrency: View, emergencyLoanContract: View, tvTopUp: TextView,
                           tvTransactions: TextView, tvAmount: TextView, tvDecimals: TextView, ivSettings: View) : FormBinding2(bindingComponent, root,
    ivEye,
    ivCurrency,
    emergencyLoanContract,
    tvTopUp,
    tvTransactions,
    tvAmount,
    tvDecimals,
    ivSettings
) {
    @JvmField
    var mDirtyFlags: Long = 0

    /** The balance's progress bar against the limit, the third view FormBinding2 is handed. */
    val progressBar: View get() = inputLayout

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L
        }
        requestRebind()
    }

    override fun onFieldChange(state: Any?, localFieldId: Int, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, obj: Any?): Boolean {
        val handled: Boolean
        if (4 == variableId) {
            // Variable id 4 is the only one accepted; other ids leave pendingData and the flags as
            // they are.
            pendingData = obj as BalanceCardData?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(4)
            requestRebind()
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val balanceCardData: BalanceCardData? = pendingData as BalanceCardData?
        var limit = 0
        var limitText: String? = null
        var wholePart: String? = null
        var decimals: String? = null
        var parsedAmount = 0
        var eyeDrawable: Drawable? = null
        var hasData = false
        var visibility = 0
        val longValue2: Long = dirtyFlags and 0x3L
        if (longValue2 != 0L) {
            val amount: String?
            val isHidden: Boolean
            // With null data, hasData stays false, limit stays 0 and the figures stay visible, so
            // the card shows an empty balance instead of being hidden.
            if (balanceCardData != null) {
                hasData = balanceCardData.hasData
                amount = balanceCardData.amount
                limit = balanceCardData.limit
                isHidden = balanceCardData.isHidden
            } else {
                isHidden = false
                amount = null
            }
            dirtyFlags = if (longValue2 != 0L) dirtyFlags or (if (isHidden) 160L else 80L) else dirtyFlags
            val decimalPart: String? = CommonUtils.splitAmountPart(1, amount)
            wholePart = CommonUtils.splitAmountPart(0, amount)
            // For example, "1234.56" gives 1234 as the progress value. A null amount becomes "",
            // and that case, like a non-numeric whole part, falls back to 0 at parsedAmount.
            val integerPart: String = amount.orEmpty().split(".")[0]
            // The integer limit is formatted into the txt_qar string from labelOne's resources.
            limitText = labelOne.getResources().getString(R.string.txt_qar, limit)
            // Hidden figures pair with ic_show, and visible figures pair with ic_hide.
            eyeDrawable = UiBindingHelper.getDrawableCompat(
                (primaryButton as ImageView).context,
                if (isHidden) R.drawable.ic_show else R.drawable.ic_hide
            )
            // INVISIBLE rather than GONE keeps the labels' space, so the card layout does not
            // shift when the amount is hidden.
            visibility = if (isHidden) View.INVISIBLE else View.VISIBLE
            decimals = Intrinsics.stringPlus(".", decimalPart)
            parsedAmount = integerPart.toIntOrNull() ?: 0
        }
        var logoDrawable: Drawable? = null
        val longValue3: Long = dirtyFlags and 0x2L
        if (longValue3 != 0L) {
            // Bit 0x2 is set only by invalidateAll, so a language change appears in the logo only
            // after a full invalidation.
            val isArabic = CommonUtils.isArabic
            if (longValue3 != 0L) {
                dirtyFlags = dirtyFlags or (if (isArabic) 8L else 4L)
            }
            logoDrawable = if (isArabic) {
                UiBindingHelper.getDrawableCompat((firstInput as ImageView).context, R.drawable.ic_wallet_logo_rtl)
            } else {
                UiBindingHelper.getDrawableCompat((firstInput as ImageView).context, R.drawable.ic_wallet_logo)
            }
        }
        if ((0x3L and dirtyFlags) != 0L) {
            (primaryButton as ImageView).setImageDrawable(eyeDrawable)
            (this.progressBar as LinearProgressIndicator).setMax(limit)
            (this.progressBar as LinearProgressIndicator).setVisibility(visibility)
            // The indicator's max is set to limit before a ProgressBarAnimator is built from
            // hasData and parsedAmount. That animator is handed to a VisibilityChangeListener on
            // global layout events, and each pass that reaches this block registers one more such
            // listener.
            val indicator = this.progressBar as LinearProgressIndicator
            val animator = ProgressBarAnimator(hasData, indicator, parsedAmount)
            indicator.getViewTreeObserver().addOnGlobalLayoutListener(VisibilityChangeListener(indicator, animator))

            // labelTwo gets only a visibility here; its text is never bound.
            TextViewBindingAdapter.setText(labelOne, limitText)
            (labelOne).visibility = visibility
            (labelTwo).visibility = visibility
            TextViewBindingAdapter.setText(labelThree, wholePart)
            (labelThree).visibility = visibility
            TextViewBindingAdapter.setText(labelFour, decimals)
            (labelFour).visibility = visibility
        }
        if ((dirtyFlags and 0x2L) != 0L) {
            (firstInput as ImageView).setImageDrawable(logoDrawable)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        /**
         * Registers slots 8 to 12 for views that carry ids but no binding expressions.
         */
        init {
            sViewsWithIds.put(R.id.tv_wallet_balance_lbl, 8)
            sViewsWithIds.put(R.id.tv_wallet_currency, 9)
            sViewsWithIds.put(R.id.ll_wallet_balance, 10)
            sViewsWithIds.put(R.id.iv_wallet_visa, 11)
            sViewsWithIds.put(R.id.tv_card_number, 12)
        }
    }


}
