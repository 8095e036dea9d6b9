/*
 * Binds a TopUpVariableAmountData to a top-up form made of an amount input, a submit button and
 * three labels for the increment rule, the maximum and the minimum. setVariable with id 6 stores
 * the model in the base's viewModel and sets bit 1, and invalidateAll sets bit 2. executeBindings
 * snapshots and clears these bits under the lock and rewrites the form when either bit is set.
 * Each rewrite also replaces the input's filters and swaps in a new InputTextWatcher, removing the
 * one added on the previous pass.
 */
package app.databinding

import androidx.databinding.adapters.TextViewBindingAdapter
import android.text.InputFilter
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.InputTextWatcher
import kotlin.jvm.internal.Intrinsics
import app.topup.TopUpVariableAmountData
import app.util.CommonUtils
import app.util.DecimalInputFilter

/**
 * The views go straight to FormEntryBinding. The data pass asserts that inputField, submitButton
 * and labelTop are non-null, so those views must exist whenever a pass runs.
 */
class TopUpBinding5(
    bindingComponent: Any?,
    root: View,
    submitButton: MaterialButton?,
    inputField: EditText?,
    labelTop: TextView?,
    labelDescription: TextView?,
    labelMinAmount: TextView?
) : FormEntryBinding(
    bindingComponent, root, submitButton, inputField,
    labelTop, labelDescription, labelMinAmount
) {

    @JvmField
    var dirtyFlags = 0L

    /**
     * Remembers the watcher added on the last pass, so the next pass can remove it before adding
     * the new one.
     */
    private var inputWatcher: InputTextWatcher? = null

    // The data pass reads the base's views under the names FormEntryBinding's getters give them (submitButton, ...).

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L
        }

        this.requestRebind()
    }

    override fun onFieldChange(field: Any?, localFieldId: Int, fieldId: Int): Boolean {
        return false
    }

    /**
     * Only id 6 is handled. The cast throws unless the value is null or a TopUpVariableAmountData.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (6 == variableId) {
            viewModel = value as TopUpVariableAmountData?

            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }

            this.notifyPropertyChanged(6)
            this.requestRebind()
            return true
        } else {
            return false
        }
    }

    override fun executeBindings() {
        var dirtyFlagsCopy: Long
        synchronized(this) {
            dirtyFlagsCopy = dirtyFlags
            dirtyFlags = 0L
        }

        val viewModel = this.viewModel
        var type: String? = null
        var amountText: String? = null
        var insertedText: String? = null
        var maxLabel: String? = null
        var minLabel: String? = null

        if (dirtyFlagsCopy and 3L != 0L) {
            val initialText = viewModel?.maxAmount
            val payable = viewModel?.minAmount
            type = viewModel?.payableAmount
            amountText = viewModel?.destCurrency
            val formattedText = viewModel?.incrementAmount

            // The maximum and minimum are formatted with grouping, then followed by a space and
            // destCurrency. A null amount leaves its label null rather than showing the currency
            // on its own.
            val maxAmt = initialText?.let { CommonUtils.formatAmountWithGrouping(it) }
            val amount = payable?.let { CommonUtils.formatAmountWithGrouping(it) }
            val grouped = Intrinsics.stringPlus(" ", amountText)
            // The increment amount fills the format argument of txt_increment_amount_multiples,
            // read through labelTop's resources.
            insertedText = String.format(
                labelTop!!.resources.getString(R.string.txt_increment_amount_multiples),
                formattedText
            )

            minLabel = if (amount != null) amount + grouped else null
            maxLabel = if (maxAmt != null) maxAmt + grouped else null
        }

        if (dirtyFlagsCopy and 3L != 0L) {
            // The button starts at a zero amount in the destination currency. The watcher created
            // below is given the same currency and button.
            submitButton!!.text = "0.00 $amountText"

            // Assigning the array replaces any filters set earlier, including any from the layout,
            // with the single DecimalInputFilter.
            inputField!!.filters = arrayOf<InputFilter>(
                DecimalInputFilter()
            )

            val watcher = InputTextWatcher(
                inputField!!,
                amountText,
                submitButton!!,
                1
            )
            // Without removing the previous watcher, each rebind would add another, and every
            // keystroke would run all of them.
            inputWatcher?.let { inputField!!.removeTextChangedListener(it) }
            inputWatcher = watcher
            inputField!!.addTextChangedListener(watcher)

            // payableAmount is set after the watcher is attached, so a changed value reaches the
            // new watcher.
            TextViewBindingAdapter.setText(inputField, type)
            TextViewBindingAdapter.setText(labelTop, insertedText)
            TextViewBindingAdapter.setText(labelDescription, maxLabel)
            TextViewBindingAdapter.setText(labelMinAmount, minLabel)
        }
    }

    /**
     * A static table filled once when the class loads; it pairs each of five view ids with an
     * index from 6 to 10.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.mcv_topup_any_amt, 6)
            sViewsWithIds.put(R.id.tv_topup_any_amt, 7)
            sViewsWithIds.put(R.id.topup_view1, 8)
            sViewsWithIds.put(R.id.tv_top_up_minimum_lbl, 9)
            sViewsWithIds.put(R.id.tv_top_up_maximum_lbl, 10)
        }
    }
}
