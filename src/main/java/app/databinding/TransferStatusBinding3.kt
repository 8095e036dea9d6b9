/*
 * Binds a transfer status screen to a TransferViewModel. The model's txnStatusState holds a
 * MutableLiveData whose value is a CommonTransferStatus, and executeBindings observes that inner
 * LiveData in slot 0. From its fields the pass fills amounts, names, date, currency, account
 * number and type text, and picks a header string and a status badge. It also sets the visibility
 * of two groups and two texts. mDirtyFlags holds 0x1 for a slot 0 change, 0x2 for a new model and
 * 0x4 for a full rebind, all under a lock. Any of these bits redraws every view, since each check
 * uses the mask 0x7.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.MutableLiveData
import app.model3.CommonTransferStatus
import androidx.databinding.adapters.TextViewBindingAdapter
import app.util.CommonUtils
import app.util.DateFormatType
import com.bumptech.glide.UiBindingHelper
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.common.TransferViewModel

/**
 * Receives the 32-slot view array and passes 18 of its views to the superclass by slot index.
 */
class TransferStatusBinding3 private constructor(root:View, bindings:Array<Any?>)
    : TransferStatusBindingBase(null, root, bindings[5] as Group, bindings[1] as Group, bindings[30] as ImageView
        , bindings[2] as ImageView, bindings[10] as TextView, bindings[12] as TextView, bindings[6] as TextView
        , bindings[7] as TextView, bindings[8] as TextView, bindings[11] as TextView, bindings[31] as TextView
        , bindings[15] as TextView, bindings[3] as TextView, bindings[4] as TextView, bindings[9] as TextView
        , bindings[27] as TextView, bindings[14] as TextView, bindings[13] as TextView)
{
    constructor(root:View) : this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 32, null, sViewsWithIds))

    /**
     * Starts at -1, but the init block replaces it with 0x4 through invalidateAll.
     */
    private var mDirtyFlags:Long = -1
    init
    {   transferGroup.setTag(null)
        failedGroup.setTag(null)
        statusIcon.setTag(null)
        (bindings[0] as NestedScrollView).setTag(null)
        sendAmountText.setTag(null)
        receiveAmountText.setTag(null)
        initialsText.setTag(null)
        fullNameText.setTag(null)
        dateText.setTag(null)
        recipientText.setTag(null)
        currencyText.setTag(null)
        headerText.setTag(null)
        subDescriptionText.setTag(null)
        statusText.setTag(null)
        accountNumberText.setTag(null)
        txnTypeText.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll()
    {
        synchronized(this)
        {   mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings():Boolean
    {
        synchronized(this)
        {   if (mDirtyFlags !=0L)
            {   return true
            }
        }
        return false
    }

    /**
     * Slot 0 is the inner status LiveData, and a change there with fieldId 0 sets 0x1. A new value
     * in the outer txnStatusState is not observed. It is read only on the next setViewModel or
     * invalidateAll.
     */
    override fun onFieldChange(obj:Any?, localFieldId:Int, fieldId:Int):Boolean
    {
        if (localFieldId != 0)
        {   return false
        }
        if (fieldId == 0)
        {   synchronized(this)
            {   mDirtyFlags  = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Only id 10 is accepted. Other ids return false, and a non-null value of another type throws
     * on the cast.
     */
    override fun setVariable(variableId:Int, variable:Any?):Boolean
    {
        var variableSet:Boolean = true
        if (10 == variableId)
        {   setViewModel(variable as TransferViewModel?)
        }
        else
        {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(ViewModel:TransferViewModel?)
    {
        // Stores the model before marking 0x2, so the next pass reads the inner LiveData from it.
        this.viewModel = ViewModel
        synchronized(this)
        { mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(10)
        requestRebind()
    }

    /**
     * Takes and clears the bits under the lock. With no status (no model, a null inner LiveData or
     * a null value) every field stays null. transferGroup is then GONE, failedGroup, the date and
     * the sub-description are VISIBLE, and the header uses the in-progress string.
     */
    override fun executeBindings()
    {
        var visibilityFlagVal:Int = 0
        var flags:Long = 0
        synchronized(this)
        {   flags = mDirtyFlags
            mDirtyFlags = 0
        }
        val ViewModel:TransferViewModel? = viewModel
        var txnStatusVal:String? = null
        var fullNameVal:String? = null
        var txnSubDescriptionVal:String? = null
        var sendAmountVal:String? = null
        var receiveAmountVal:String? = null
        var dateVal:String? = null
        var nameInitialVal:String? = null
        var recipientReceivesVal:String? = null
        var txnCurrencyVal:String? = null
        var txnAccountNoVal:String? = null
        var getTxnTypeLabelVal:String? = null
        var statusCodeVal:String? = null
        var subDescriptionVisibility:Int = 0
        var failedVisibility:Int = 0
        var dateVisibility:Int = 0

        if ((flags and 0x7L) != 0L)
        {   var liveDataTxn:MutableLiveData<*>? = null
            if (ViewModel != null)
            { liveDataTxn = ViewModel.txnStatusState.value as MutableLiveData<*>?
            }
            // Re-points slot 0 to the current inner LiveData and drops the old observer. Null
            // drops it without a replacement.
            updateLiveDataRegistration(0, liveDataTxn)
            var subViewModel:CommonTransferStatus? = null
            if (liveDataTxn != null)
            { subViewModel = liveDataTxn.value as CommonTransferStatus?
            }
            var isShowViewDetailVal:Boolean = false
            var fNameVal:String? = null
            var receiveAmountRaw:String? = null
            var txnDateVal:String? = null
            var sendAmountRaw:String? = null
            if (subViewModel != null)
            {  isShowViewDetailVal  = subViewModel.isShowViewDetails
               fullNameVal  = subViewModel.fullName
               getTxnTypeLabelVal  = subViewModel.txnTypeLbl
               fNameVal  = subViewModel.firstName
               receiveAmountRaw  = subViewModel.receiveAmount
               txnSubDescriptionVal  = subViewModel.txnSubDescription
               statusCodeVal  = subViewModel.statusCode
               txnStatusVal  = subViewModel.txnStatus
               txnCurrencyVal  = subViewModel.txnCurrency
               txnDateVal  = subViewModel.txnDate
               txnAccountNoVal  = subViewModel.txnAccountNumber
               sendAmountRaw  = subViewModel.txnAmount
            }
            if ((flags and 0x7L) != 0L)
            {  flags = flags or (if (isShowViewDetailVal) 256L else 128L)
            }
            // isShowViewDetails drives transferGroup: true gives VISIBLE, while false or a missing
            // status gives GONE.
            visibilityFlagVal = if (isShowViewDetailVal) View.VISIBLE else View.GONE
            nameInitialVal = CommonUtils.getInitials(fullNameVal)
            // firstName is inserted into the format string from the fname_recipientReceives
            // resource.
            recipientReceivesVal = String.format(recipientText.resources.getString(R.string.fname_recipientReceives), fNameVal)
            receiveAmountVal = CommonUtils.formatAmount(receiveAmountRaw)
            dateVal = CommonUtils.formatDate(txnDateVal, DateFormatType.LANG_DATE_LONG_YEAR_TIME)
            sendAmountVal = CommonUtils.formatAmount(sendAmountRaw)

            // Only an exact empty string hides the sub-description. Null is not equal to "", so a
            // null value leaves the view VISIBLE with no text.
            val isSubDescriptionEmpty:Boolean = txnSubDescriptionVal == ""
            if ((flags and 0x7L) != 0L)
            {  flags = flags or (if (isSubDescriptionEmpty) 16L else 8L)
            }
            // The comparison is exact and case-sensitive, so only "Failed" hides failedGroup, and
            // "FAILED" leaves it VISIBLE.
            val isFailed:Boolean = txnStatusVal == "Failed"
            if ((flags and 0x7L) != 0L)
            {  flags = flags or (if (isFailed) 1024L else 512L)
            }
            // A missing txnDate keeps the date view visible. The literal "0" hides the date
            // view.
            val isDateZero:Boolean = txnDateVal == "0"
            subDescriptionVisibility = if (isSubDescriptionEmpty) View.GONE else View.VISIBLE
            failedVisibility = if (isFailed) View.GONE else View.VISIBLE
            dateVisibility = if (isDateZero) View.GONE else View.VISIBLE
            if ((flags and 0x7L) != 0L)
            {  flags = flags or (if (isDateZero) 64L else 32L)
            }
        }
        // Every view is rewritten whenever any dirty bit is set, since all bits fall inside 0x7.
        if ((flags and 0x7L) != 0L)
        {  transferGroup.visibility = visibilityFlagVal
           failedGroup.visibility = failedVisibility
           UiBindingHelper.setStatusIcon(statusIcon, txnStatusVal)
           TextViewBindingAdapter.setText(sendAmountText, sendAmountVal)
           TextViewBindingAdapter.setText(receiveAmountText, receiveAmountVal)
           TextViewBindingAdapter.setText(initialsText, nameInitialVal)
           TextViewBindingAdapter.setText(fullNameText, fullNameVal)
           TextViewBindingAdapter.setText(dateText, dateVal)
           dateText.visibility = dateVisibility
           TextViewBindingAdapter.setText(recipientText, recipientReceivesVal)
           TextViewBindingAdapter.setText(currencyText, txnCurrencyVal)
           // Chosen by exact status text: "Failed", "Completed" and "REJECTED" have their own
           // strings. Null or any other value, such as "Pending", uses txt_transaction_inprogess.
           val headerRes:Int = when (txnStatusVal)
           {   "Failed" -> R.string.txt_transaction_failed
               "Completed" -> R.string.transfer_status_header_sent
               "REJECTED" -> R.string.transfer_rejected_status_heading
               else -> R.string.txt_transaction_inprogess
           }
           headerText.setText(headerText.context.getString(headerRes))
           TextViewBindingAdapter.setText(subDescriptionText, txnSubDescriptionVal)
           subDescriptionText.visibility = subDescriptionVisibility
           // A "Completed" status shows the AVAILABLE badge unless statusCode is exactly "309", so
           // a null statusCode still gives AVAILABLE. Every other case passes the raw status text,
           // including null.
           if (txnStatusVal == "Completed" && statusCodeVal != "309")
           {   UiBindingHelper.setStatusBadge(statusText, "AVAILABLE")
           }
           else
           {   UiBindingHelper.setStatusBadge(statusText, txnStatusVal)
           }
           TextViewBindingAdapter.setText(accountNumberText, txnAccountNoVal)
           TextViewBindingAdapter.setText(txnTypeText, getTxnTypeLabelVal)
        }
    }

    companion object
    {
        // Slots 16 to 31 are views located by id. Of them, 27, 30 and 31 are passed to the
        // superclass.
        val sViewsWithIds:SparseIntArray = SparseIntArray()
        init
        {   sViewsWithIds.put(R.id.transfer_status_divider_main ,16)
            sViewsWithIds.put(R.id.cv_transfer_information ,17)
            sViewsWithIds.put(R.id.transfer_status_divider_card_one ,18)
            sViewsWithIds.put(R.id.tv_you_send_lbl,19)
            sViewsWithIds.put(R.id.tv_amount_debited_currency,20)
            sViewsWithIds.put(R.id.iv_arrow_right ,21)
            sViewsWithIds.put(R.id.tv_amount_receive_currency,22)
            sViewsWithIds.put(R.id.transfer_status_divider_card_two ,23)
            sViewsWithIds.put(R.id.transfer_status_divider_card_three ,24)
            sViewsWithIds.put(R.id.tv_transfer_number_lbl ,25)
            sViewsWithIds.put(R.id.transfer_status_divider_card_four ,26)
            sViewsWithIds.put(R.id.tv_transfer_view_details ,27)
            sViewsWithIds.put(R.id.transfer_status_divider_main_two ,28)
            sViewsWithIds.put(R.id.guideline ,29)
            sViewsWithIds.put(R.id.iv_btn_share,30)
            sViewsWithIds.put(R.id.tv_share_lbl,31)
      }
    }
}
