/*
 * Binds the enter-amount layout to a KarwaQRViewModel and writes the payment state's amount into
 * the amount field as grouped text. The secondary constructor collects 19 view slots through
 * mapBindings, passes seven of them to KarwaScanPayBinding and only casts the rest. Setting the
 * view model or calling invalidateAll sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the flags under the lock and writes the value. The amount
 * is read once per pass and is not observed, so later changes to paymentState appear only after
 * another setViewModel or invalidateAll.
 */
package app.databinding

import android.text.Editable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.ViewDataBinding
import karwa.KarwaQRState
import app.util.CommonUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputLayout
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.karwascanandpay.viewmodel.KarwaQRViewModel
import qa.ooredoo.omm.ui.util.EnterAmountEditText

class EnterAmountBinding2 private constructor(root: View, os: Array<Any?>) :
    KarwaScanPayBinding(
        null,
        root,
        os[17] as FloatingActionButton,
        os[1] as EnterAmountEditText,
        os[2] as Group,
        os[9] as ImageView,
        os[5] as TextInputLayout,
        os[15] as TextView,
        os[8] as TextView) {
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * Slots come from the binding tags in the layout plus the ids in sViewsWithIds; slot 0 is the
     * root ConstraintLayout and slot 1 the amount field.
     */
    constructor(root: View) : this(root, mapBindings(root))

    init {
        // Views that are only type-checked; the base binding does not keep them
        os[18] as ProgressBar
        os[11] as CardView
        os[10] as View
        os[7] as ImageView
        os[14] as LinearLayout
        os[12] as LinearLayout
        os[3] as TextView
        os[6] as TextView
        os[16] as TextView
        os[13] as TextView
        os[4] as TextView
        // mapBindings locates these two views by their binding tags, and the tags are cleared once
        // the views have been found.
        this.amountInput.tag = null
        (os[0] as ConstraintLayout).tag = null
        // Links this binding to the root view so the binding can be looked up from that view
        // later.
        setRootTag(root)
        invalidateAll()
    }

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
        // Variable id 10 is the only one accepted; any other id returns false so the caller can
        // treat it as unknown.
        return if (10 == variableId) {
            setViewModel(obj as KarwaQRViewModel?)
            true
        } else {
            false
        }
    }

    override fun setViewModel(ViewModel: KarwaQRViewModel?) {
        this.viewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(10)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val viewModel = this.viewModel
        // Either bit, a new view model (0x1) or a full invalidation (0x2), triggers the write;
        // with neither bit set, the field is left as it is.
        val cmdLong: Long = 0x3L and dirtyFlags
        val amount: Float
        if (cmdLong != 0L) {
            val paymentState: KarwaQRState? = viewModel?.paymentState
            // A null view model or a null paymentState falls back to 0.0f, so the field shows the
            // formatting of "0.0" instead of staying blank.
            amount = paymentState?.amount ?: 0.0f
        } else {
            amount = 0.0f
        }
        if (cmdLong != 0L) {
            // Float.toString feeds the formatter, so 1500.5f arrives as "1500.5"; values of 10^7
            // and above arrive in exponent form, such as "1.0E7".
            amountInput.setText(
                Editable.Factory.getInstance().newEditable(
                    CommonUtils.formatAmountWithGrouping(amount.toString())
                )
            )
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.group_tooltip, 2)
            sViewsWithIds.put(R.id.tvAmountToBePaid, 3)
            sViewsWithIds.put(R.id.tvHint, 4)
            sViewsWithIds.put(R.id.tilEnterAmount, 5)
            sViewsWithIds.put(R.id.tvCountry, 6)
            sViewsWithIds.put(R.id.ivCountryFlag, 7)
            sViewsWithIds.put(R.id.tv_send_limit, 8)
            sViewsWithIds.put(R.id.iv_limit_tooltip, 9)
            sViewsWithIds.put(R.id.enterAmountDividerLine, 10)
            sViewsWithIds.put(R.id.cvBalanceCard, 11)
            sViewsWithIds.put(R.id.llCurrentBalance, 12)
            sViewsWithIds.put(R.id.tvCurrentBalanceLabel, 13)
            sViewsWithIds.put(R.id.llBalance, 14)
            sViewsWithIds.put(R.id.tvCurrentBalance, 15)
            sViewsWithIds.put(R.id.tvCurrentBalanceCurrency, 16)
            sViewsWithIds.put(R.id.btnNext, 17)
            sViewsWithIds.put(R.id.btn_progress, 18)
        }

        private fun mapBindings(root: View): Array<Any?> {
            // 19 is the slot count, one past the highest index, 18, in sViewsWithIds.
            return ViewDataBinding.mapBindings(
                root,
                19,
                null,
                sViewsWithIds
            )
        }
    }

}
