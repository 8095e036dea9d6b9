/*
 * Shows one transfer-status row, built from a TxnStatusResponse: the beneficiary name in two
 * formats, a formatted date, a coloured status chip and an optional additional-information line.
 * setVariable stores the response and ORs bit 1, and invalidateAll sets bit 2. executeBindings
 * reads and clears the bits under the object's lock, recomputes every text from the response and
 * writes it to the views. A click on the card goes through a debounced handler into the
 * ClickCallback and back into onItemClick, which forwards it with the response's adapter position.
 */
package app.databinding

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.binding.contract.ItemClickCallback
import androidx.databinding.adapters.TextViewBindingAdapter
import app.util.CommonUtils
import app.util.DateFormatType
import qa.ooredoo.omm.ui.base.setDebouncedClick
import com.google.android.material.button.MaterialButton
import com.google.android.material.datepicker.ClickCallback
import androidx.core.content.ContextCompat
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.TxnStatusResponse

/**
 * Binds one TxnStatusResponse row. Bit 1 means the response was set through variable id 6. Bit 2
 * is set by invalidateAll() and alone attaches the click listener.
 */
class TxnStatusItemBinding private constructor(view: View, bindings: Array<Any?>) :
        androidx.databinding.ViewDataBinding(view, 0, null), ItemClickCallback {
    /**
     * Null is accepted. A rebind then shows the chip with the submitted label, because the status
     * becomes "", and hides the information line.
     */
    var txnStatusResponse: TxnStatusResponse? = null
    /**
     * Starts at -1, which the init block's invalidateAll() replaces with 2. Every access happens
     * inside synchronized(this).
     */
    var mDirtyFlags: Long = -1
    val cardView: CardView
    val statusButton: MaterialButton
    val textView: TextView
    val nameText: TextView
    val dateText: TextView
    val nameSubText: TextView
    /**
     * Assigned in init before invalidateAll(), because the bit-2 pass of executeBindings uses it.
     */
    val clickCallback: ClickCallback

    constructor(view: View) : this(view, bindViews(view))

    /**
     * Ignores index and uses the response's own adapterPosition. Nothing happens when there is no
     * response or no listener.
     */
    override fun onItemClick(v: View, index: Int) {
        val callback = txnStatusResponse
        callback?.onListItemViewClickListener?.onPositionClick(v, callback.adapterPosition)
    }

    /**
     * Assigns 2 outright and drops any pending bit 1. Bit 2 still passes the mask-3 checks, so the
     * whole row is rebound.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Only id 6 is handled, and the cast accepts null.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (6 == variableId) {
            setItemInternal(variable as TxnStatusResponse?)
            return true
        }
        return false
    }

    /**
     * ORs bit 1 so a pending invalidate is kept, then notifies property 6 and schedules a rebind.
     */
    private fun setItemInternal(val_: TxnStatusResponse?) {
        txnStatusResponse = val_
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(6)
        requestRebind()
    }

    /**
     * No observable fields exist, since the base constructor receives 0, so nothing is ever
     * handled here.
     */
    override fun onFieldChange(observable: Any?, localFieldId: Int, fieldId: Int): Boolean {
        return false
    }

    /**
     * Takes and clears the bits in one locked step, so a bit set during the pass waits for the
     * next rebind.
     */
    override fun executeBindings() {
        var dirty: Long
        synchronized(this) {
            dirty = mDirtyFlags
            mDirtyFlags = 0
        }
        var showTxnStatus = false
        var txnTitle: String? = null
        val response = txnStatusResponse

        var dateText: String? = null
        var txtTitle: String? = null
        var txnTitleSub: String? = null
        var addInfoReqStatus: String? = null
        if (dirty and 0x3L != 0L) {
            var firstName: String? = null
            var lastName: String? = null
            if (response != null) {
                txnTitle = response.txnStatus
                firstName = response.benfFirstName
                lastName = response.benfLastName
                addInfoReqStatus = response.txnAddlInfoRequired
                dateText = response.txnDate
            }
            // showTxnStatus is true only when CommonUtils.isNotEmpty accepts the status. Otherwise
            // the status becomes "" below and matches the "" case, which shows the submitted
            // label.
            if (CommonUtils.isNotEmpty(txnTitle)) {
                showTxnStatus = true
            }

            // The same two names are formatted twice: with true as the third argument for the
            // title, and with false for the sub line.
            txtTitle = CommonUtils.formatName(firstName, lastName, true)

            txnTitleSub = CommonUtils.formatName(firstName, lastName, false)

            // A missing date is passed on as an empty string, not as null.
            dateText = CommonUtils.formatMillis(dateText ?: "", DateFormatType.LANG_DATE_MON_12HR_YEAR_TIME)
            dirty = dirty or
                    if (dirty and 0x3L != 0L) {
                        if (showTxnStatus) 8L
                        else 4L
                    } else 0L
        }

        if (dirty and 0x3L != 0L) {
            txnTitle = if (showTxnStatus) txnTitle else ""
        } else {
            txnTitle = null
        }

        if (dirty and 0x2L != 0L) {
            // The debounced handler passes the card to the callback as the clicked view.
            cardView.setDebouncedClick { clickCallback.onClick(cardView) }
        }

        if (dirty and 0x3L != 0L) {
            val context = statusButton.context

            var value = ""
            var statusColorId = R.color.dark_pastel_green
            // Default tint, kept by the statuses that set only a label, such as SUBMITTED,
            // REFUNDED or ONHOLD.
            var statusBg = R.color.grey_blue
            // Matches exact strings, including case and spacing. For example, "IN PROCESS" with a
            // space shows the on-hold label, while "IN_PROCESS" shows the in-progress label.
            when (txnTitle) {
                "SUBMITTING" -> { value = context.getString(R.string.transfer_submitted_status) }

                "INITIATED" -> {
                    value = context.getString(R.string.transfer_in_progress_status)
                    statusBg = R.color.bluish
                }

                "AVALABLE" -> {
                    value = context.getString(R.string.transfer_sent_status)
                    statusBg = R.color.dark_pastel_green
                }

                "SUBMITTED" -> { value = context.getString(R.string.transfer_submitted_status) }

                "" -> { value = context.getString(R.string.transfer_submitted_status) }

                "CANCELLED" -> {
                    value = context.getString(R.string.transfer_rejected_status)
                    statusBg = R.color.cherry_red
                }

                "IN_PROCESS" -> {
                    value = context.getString(R.string.transfer_in_progress_status)
                    statusBg = R.color.bluish
                }

                "COMPLETED" -> {
                    value = context.getString(R.string.transfer_collected_status)
                    statusBg = R.color.dark_pastel_green
                }

                "INPROCESS" -> {
                    value = context.getString(R.string.transfer_in_progress_status)
                    statusBg = R.color.bluish
                }

                "RECEIVED" -> {
                    value = context.getString(R.string.transfer_collected_status)
                    statusBg = R.color.dark_pastel_green
                }

                "REFUNDED" ->{   value = context.getString(R.string.transfer_refunded_status) }

                "ONHOLD" ->{   value = context.getString(R.string.transfer_on_hold_status) }

                "IN PROCESS" ->{   value = context.getString(R.string.transfer_on_hold_status) }

                "FAILED" -> {
                    value = context.getString(R.string.txt_failed)
                    statusBg = R.color.cherry_red
                }

                "COMPLETE" -> {
                    value = context.getString(R.string.transfer_collected_status)
                    statusBg = R.color.dark_pastel_green
                }

                "AVAILABLE FOR REFUND" ->
                    {
                        value = context.getString(R.string.transfer_rejected_status)
                        statusBg = R.color.cherry_red
                    }
                "AVAILABLE" ->{
                    value = context.getString(R.string.transfer_sent_status)
                    statusBg = R.color.dark_pastel_green
                }

                "PAID" ->{value = context.getString(R.string.paid)
                    statusBg = R.color.dark_pastel_green
                }

                "REJECTED" ->{ value = context.getString(R.string.transfer_rejected_status)
                    statusBg = R.color.cherry_red }

                else -> {
                    // An unlisted status leaves the label empty, which hides the chip below.
                    value = ""
                    statusBg = R.color.dark_pastel_green
                }
            }

            // Text and tint are written only when the chip is visible, so a hidden chip keeps
            // whatever it showed last.
            if (value.isEmpty()) {
                statusButton.visibility = View.GONE
            } else {
                statusButton.visibility = View.VISIBLE
                statusButton.text = value
                statusButton.backgroundTintList = ContextCompat.getColorStateList(context, statusBg)
            }

            val context2 = textView.context
            var addInfoReqText = ""
            // INFO_REQ gives the requested text in cherry red, and SUBMITTED gives the received
            // text in statusColorId. Any other value, or null, leaves the text empty, so the line
            // is hidden and the colour is never applied.
            val addInfoReqStutusColorId = if (addInfoReqStatus != null)
                if (addInfoReqStatus.equals("INFO_REQ")) {
                    addInfoReqText = context2.getString(R.string.add_information_req)
                    R.color.cherry_red
                }
                else if (addInfoReqStatus.equals("SUBMITTED")) {
                    addInfoReqText = context2.getString(R.string.add_information_received)
                    statusColorId

                }
                else R.color.cherry_red
            else R.color.cherry_red

            // Same rule as the chip: a hidden line keeps its last text and colour.
            if (addInfoReqText.isEmpty()) {
                textView.visibility = View.GONE
            } else {
                textView.visibility = View.VISIBLE
                textView.text = addInfoReqText
                textView.setTextColor(ContextCompat.getColorStateList(context2, addInfoReqStutusColorId))
            }

            // Set on every mask-3 pass, including when the response is null.
            TextViewBindingAdapter.setText(nameText, txtTitle)
            TextViewBindingAdapter.setText(this.dateText, dateText)
            TextViewBindingAdapter.setText(nameSubText, txnTitleSub)
        }
    }

    /**
     * Casts slots 0 to 5 from the mapped array and nulls their tags. The callback must exist
     * before invalidateAll(), because the rebind that call triggers uses it on bit 2.
     */
    init {
        this.mDirtyFlags = -1L
        cardView = bindings[0] as CardView
        statusButton = bindings[5] as MaterialButton
        textView = bindings[4] as TextView
        nameText = bindings[1] as TextView
        dateText = bindings[3] as TextView
        nameSubText = bindings[2] as TextView

        cardView.tag = null
        statusButton.tag = null
        textView.tag = null
        nameText.tag = null
        this.dateText.tag = null
        nameSubText.tag = null

        setRootTag(view)

        clickCallback = ClickCallback(this, 1, 1)
        invalidateAll()
    }
    companion object {
        /**
         * Zero observed fields, matching the 0 passed to the base constructor.
         */
        const val LOCAL_FIELD_COUNT = 0

        private fun bindViews(view: View): Array<Any?> {
            // Six slots, numbered 0 to 5, with no id index table. Their order must match the casts
            // in init.
            return androidx.databinding.ViewDataBinding.mapBindings(view, 6, null, null)
        }
    }
}
