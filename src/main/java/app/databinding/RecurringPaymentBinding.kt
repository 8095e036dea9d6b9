/*
 * Shows the first pending recurring bill payment of a RecurringPaymentsViewModel and sends delete
 * clicks back to it. The secondary constructor maps 24 view slots, passes twelve of them to
 * RecurringPaymentBindingBase and creates mCallback, which routes the delete button's click to
 * onItemClick. Dirty bit 0x1 marks a change in the observed pendingPayments LiveData, 0x2 a new
 * view model and 0x4 a call to invalidateAll. executeBindings takes and clears the flags under the
 * lock, re-registers the LiveData observer, derives texts and visibilities from the first
 * schedule, and attaches the click listener only on a full invalidation.
 */
package app.databinding

import androidx.lifecycle.MutableLiveData

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.binding.contract.ItemClickCallback
import app.dispatch.concatStrings
import androidx.databinding.adapters.TextViewBindingAdapter
import app.util.CommonUtils
import com.bumptech.glide.UiBindingHelper
import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.ClickCallback
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.BillPaySchedules
import qa.ooredoo.omm.ui.more.recurringpayments.RecurringPaymentsViewModel
import java.util.Locale

class RecurringPaymentBinding private constructor(root: View, bindings: Array<Any?>) :
    RecurringPaymentBindingBase(
        null,
        root,
        bindings[2] as Group,
        bindings[3] as Group,
        bindings[1] as Group,
        bindings[11] as MaterialButton,
        bindings[23] as RecyclerView,
        bindings[10] as TextView,
        bindings[9] as TextView,
        bindings[6] as TextView,
        bindings[8] as TextView,
        bindings[5] as TextView,
        bindings[4] as TextView,
        bindings[7] as TextView
    ), ItemClickCallback {
    @JvmField
    var mDirtyFlags: Long = -1

    @JvmField
    val mCallback: ClickCallback

    constructor(root: View) : this(root, mapBindings(root))

    init {
        // Views that are only type-checked; the base binding does not keep them
        bindings[13] as ConstraintLayout
        bindings[15] as TextView
        bindings[19] as TextView
        bindings[22] as TextView
        bindings[17] as TextView
        bindings[12] as TextView
        bindings[14] as View
        bindings[16] as View
        bindings[20] as View
        bindings[18] as View
        bindings[21] as View
        (group).tag = null
        (group2).tag = null
        (group3).tag = null
        (deleteButton).tag = null
        (bindings[0] as ConstraintLayout).tag = null
        (amountText).tag = null
        (labelText).tag = null
        (scheduleText).tag = null
        (durationText).tag = null
        (cardText).tag = null
        (accountText).tag = null
        (valueText).tag = null
        setRootTag(root)
        mCallback = ClickCallback(this, 1, 1)
        invalidateAll()
    }

    /**
     * Ignores id and posts the clicked view into deletePaymentResult, cast to MutableLiveData;
     * with no view model the click is dropped. setValue has to run on the main thread, and click
     * callbacks are delivered there.
     */
    override fun onItemClick(view: View?, id: Int) {
        val viewModel = viewModel
        if (viewModel != null) {
            (viewModel.deletePaymentResult as MutableLiveData<Any?>).setValue(view)
        }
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
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    override fun onFieldChange(state: Any?, localFieldId: Int, fieldId: Int): Boolean {
        var changed = false
        // Only local field 0, the pendingPayments registration, is watched; any other id reports
        // no change.
        if (localFieldId != 0) {
            return false
        }
        state as LiveData<*>?
        if (fieldId == 0) {
            synchronized(this) {
                // fieldId 0 is data binding's general change notice; it marks bit 0x1 so the next
                // pass re-reads the list.
                mDirtyFlags = mDirtyFlags or 0x1L
                changed = true
            }
        }
        return changed
    }

    override fun setVariable(variableId: Int, obj: Any?): Boolean {
        return if (10 == variableId) {
            setViewModel(obj as RecurringPaymentsViewModel?)
            true
        } else {
            false
        }
    }

    override fun setViewModel(ViewModel: RecurringPaymentsViewModel?) {
        this.viewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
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
        val viewModel: RecurringPaymentsViewModel? = viewModel
        var billPayDetails: BillPaySchedules? = null
        var billerId: String? = null
        var duration: String? = null
        var durationDesc: String? = null
        var cardNumber: String? = null
        var amountWithCurrency: String? = null
        var paymentTypeText: String? = null
        var durationDescVisibility = 0
        var isInternationalPayment = false
        val longValue3: Long = dirtyFlags and 0x7L
        if (longValue3 != 0L) {
            // The LiveData is read again from the current view model and registered under local id
            // 0, so the observer follows a replaced view model; a null value drops the previous
            // registration.
            val value: LiveData<*>? = if (viewModel != null) viewModel.pendingPayments as LiveData<*>? else null
            updateLiveDataRegistration(0, value)
            // Only the first schedule is shown. An empty or null list leaves billPayDetails null,
            // which skips the view writes further down, so the views keep their previous contents.
            billPayDetails = if (value != null) (value.getValue() as List<*>?)?.firstOrNull() as BillPaySchedules? else null
            var identification: String? = null
            var amount: String? = null
            var payType: String? = null
            if (billPayDetails != null) {
                identification = billPayDetails.identification
                billerId = billPayDetails.billerId
                duration = billPayDetails.duration
                durationDesc = billPayDetails.durationDesc
                amount = billPayDetails.amount
                payType = billPayDetails.payType
            }
            // A null identification leaves cardNumber null instead of being formatted.
            cardNumber = identification?.let { CommonUtils.formatCardNumber(it) }
            val amountWithSpace = concatStrings(amount, " ")
            // Exact, case-sensitive match. It later forces the international group hidden, and it
            // is the only biller that gets a period-specific label.
            isInternationalPayment = billerId == "INTERNATIONAL_PAYMENTS"
            if (longValue3 != 0L) {
                dirtyFlags = if (isInternationalPayment) dirtyFlags or 0x100L else dirtyFlags or 0x80L
            }
            // Only an exact empty string hides the duration group; a null durationDesc is not
            // equal to "" and leaves the group visible.
            val isDurationDescEmpty = durationDesc == ""
            if ((dirtyFlags and 0x7L) != 0L) {
                dirtyFlags = dirtyFlags or (if (isDurationDescEmpty) 16L else 8L)
            }
            val isPayTypeFull = payType == "FULL"
            if ((dirtyFlags and 0x7L) != 0L) {
                dirtyFlags = dirtyFlags or (if (isPayTypeFull) 1024L else 512L)
            }
            // The amount with a trailing space from concatStrings, followed by the localised
            // R.string.qar text; for example, amount "150" gives "150 " and then that text.
            amountWithCurrency = StringBuilder(amountWithSpace)
                .append(amountText.getResources().getString(R.string.qar)).toString()

            durationDescVisibility = if (isDurationDescEmpty) View.GONE else View.VISIBLE

            paymentTypeText = valueText.getResources().getString(
                if (isPayTypeFull) R.string.full_smallamount else R.string.fixed_smallamount
            )
        }
        var isInternational = false
        // In this pass bit 0x80 is set only when billerId is not INTERNATIONAL_PAYMENTS, so this
        // checks the top-up case: "INTERNATIONAL_TOPUP" makes isInternational true.
        if ((0x80L and dirtyFlags) != 0L && billerId != null) {
            isInternational = billerId == "INTERNATIONAL_TOPUP"
        }
        val longValue4: Long = dirtyFlags and 0x7L
        var internationalVisibility = 0
        if (longValue4 != 0L) {
            // INTERNATIONAL_PAYMENTS also counts as international, so either international biller
            // hides group3, while a biller such as "HALA_TOPUP" leaves it visible.
            if (isInternationalPayment) {
                isInternational = true
            }
            if (longValue4 != 0L) {
                dirtyFlags = dirtyFlags or (if (isInternational) 64L else 32L)
            }
            internationalVisibility = if (isInternational) View.GONE else View.VISIBLE
        }
        if ((0x7L and dirtyFlags) != 0L && billPayDetails != null) {
            val schedule: BillPaySchedules = billPayDetails!!
            val scheduleBillerId = schedule.billerId
            // Locale.ROOT makes this "SHAHRY" on any device locale. For SHAHRY and HALA_TOPUP the
            // first group shows unless the pay type is FULL, for the two international billers it
            // always shows, and for any other biller it is hidden.
            val shahry = "shahry".uppercase(Locale.ROOT)
            (group).visibility = if (
                if (scheduleBillerId == shahry || scheduleBillerId == "HALA_TOPUP") {
                    schedule.payType != "FULL"
                } else {
                    scheduleBillerId == "INTERNATIONAL_TOPUP" || scheduleBillerId == "INTERNATIONAL_PAYMENTS"
                }
            ) View.VISIBLE else View.GONE
            (group2).visibility = durationDescVisibility
            (group3).visibility = internationalVisibility
            TextViewBindingAdapter.setText(amountText, amountWithCurrency)
            val payBillerId: String? = billerId
            val context: Context = labelText.context
            labelText.text = context.getString(
                if (payBillerId == "INTERNATIONAL_PAYMENTS" && !duration.isNullOrEmpty()) {
                    when (duration) {
                        "1" -> R.string.txt_amount_to_pay_monthly
                        "2" -> R.string.txt_amount_to_pay_quarterly
                        "3" -> R.string.txt_amount_to_pay_halfyearly
                        "4" -> R.string.txt_amount_to_pay_yearly
                        else -> R.string.amount_to_pay
                    }
                } else {
                    R.string.amount_to_pay
                }
            )
            // UiBindingHelper builds the schedule and account texts from the whole schedule, not
            // from the fields read above.
            UiBindingHelper.setScheduleText(scheduleText, schedule)
            TextViewBindingAdapter.setText(durationText, durationDesc)
            TextViewBindingAdapter.setText(cardText, cardNumber)
            UiBindingHelper.setAccountLabel(accountText, schedule)
            TextViewBindingAdapter.setText(valueText, paymentTypeText)
        }
        if ((dirtyFlags and 0x4L) != 0L) {
            // Only a full invalidation (0x4) attaches the listener. In this class only
            // invalidateAll sets that bit, so the listener is attached by the pass that init
            // triggers and again only after another invalidateAll.
            UiBindingHelper.setDebouncedClickListener(deleteButton, mCallback)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.tv_sub_heading, 12)
            sViewsWithIds.put(R.id.cl_sub_layout, 13)
            sViewsWithIds.put(R.id.view1, 14)
            sViewsWithIds.put(R.id.tv_date_label, 15)
            sViewsWithIds.put(R.id.view2, 16)
            sViewsWithIds.put(R.id.tv_payment_label, 17)
            sViewsWithIds.put(R.id.view4, 18)
            sViewsWithIds.put(R.id.tv_duration_label, 19)
            sViewsWithIds.put(R.id.view3, 20)
            sViewsWithIds.put(R.id.view5, 21)
            sViewsWithIds.put(R.id.tv_lbl_future_payments, 22)
            sViewsWithIds.put(R.id.rv_payment_dt, 23)
        }

        private fun mapBindings(root: View): Array<Any?> {
            // 24 slots, one past the highest index, 23; slots 0 to 11 are found by binding tags
            // because sViewsWithIds does not list them.
            return ViewDataBinding.mapBindings(root, 24, null, sViewsWithIds)
        }
    }

}
