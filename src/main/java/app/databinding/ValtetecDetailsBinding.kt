/*
 * Keeps a wallet details layout in step with the ValteTecViewModel held in mViewModel. Six
 * LiveData values each own a slot and a dirty bit: titleLiveData (slot 0, 0x1), labelLiveData (1,
 * 0x2), statusLiveData (2, 0x4), subtitleLiveData (3, 0x8), iconLiveData (4, 0x10) and
 * dateLiveData (5, 0x20). 0x40 marks a new view model and 0x80 a full invalidate. onFieldChange,
 * setViewModel and invalidateAll set these bits. executeBindings re-reads and rewrites only the
 * views whose mask (the field's bit plus 0x40 and 0x80) meets the bits it took.
 */
package app.databinding

import androidx.databinding.adapters.TextViewBindingAdapter
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.valtetec.ValteTecViewModel

/**
 * Binds the sub-wallet details layout to a ValteTecViewModel. Each of its six data fields has a
 * change bit, a slot for m and a case in e.
 */
class ValtetecDetailsBinding(
    bindingComponent: Any?,
    view: View,
    ivBack: ImageView,
    ivBtnShare: ImageView,
    llViewDetails: LinearLayout,
    nestedScrollView: NestedScrollView,
    rvValtetecDetails: RecyclerView,
    btnViewDetails: TextView,
    tvValteTecAmounLbl: TextView,
    tvValteTecAmount: TextView,
    tvTrxLbl: TextView,
    tvTxnDate: TextView,
    tvTxtStatus: TextView
) : ValteTecSubmitBinding(bindingComponent, view, ivBack, ivBtnShare, llViewDetails, nestedScrollView, rvValtetecDetails, btnViewDetails, tvValteTecAmounLbl, tvValteTecAmount, tvTrxLbl, tvTxnDate, tvTxtStatus) {



    /**
     * Starts at 0 and no init block sets it, so nothing is pending until setViewModel,
     * invalidateAll or a field change sets a bit.
     */
    var dirtyFlags: Long = 0


    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Writes 0x80 over the pending bits. Every view mask includes 0x80, so all six fields are
     * re-read and no dropped bit's work is missed.
     */
    override fun invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x80L
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration in executeBindings, 0 to 5;
     * slot 5 (dateLiveData) is handled inline with bit 0x20. Unknown slots, and any fieldId other
     * than 0, return false without touching dirtyFlags.
     */
    override fun onFieldChange(`object`: Any?, localFieldId: Int, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                // The cast's result is unused; it only checks that the source is a LiveData.
                `object` as LiveData<*>?
                return onChangeViewModelAmount(fieldId)
            }
            1 -> {
                `object` as LiveData<*>?
                return onChangeViewModelAmountTxt(fieldId)
            }
            2 -> {
                `object` as LiveData<*>?
                return onChangeViewModelStatus(fieldId)
            }
            3 -> {
                `object` as LiveData<*>?
                return onChangeViewModelDescription(fieldId)
            }
            4 -> {
                `object` as LiveData<*>?
                return onChangeViewModelIcon(fieldId)
            }
            5 -> {
                `object` as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x20L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }
    /**
     * Slot 0, titleLiveData: fieldId 0 sets 0x1. The four helpers below follow the same pattern
     * with 0x2, 0x4, 0x8 and 0x10.
     */
    fun onChangeViewModelAmount(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {

                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }
    /**
     * Slot 1, labelLiveData, bit 0x2.
     */
    fun onChangeViewModelAmountTxt(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {

                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }
    /**
     * Slot 2, statusLiveData, bit 0x4.
     */
    fun onChangeViewModelStatus(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {

                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }
    /**
     * Slot 3, subtitleLiveData, bit 0x8.
     */
    fun onChangeViewModelDescription(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {

                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }
    /**
     * Slot 4, iconLiveData, bit 0x10.
     */
    fun onChangeViewModelIcon(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {

                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    /**
     * Only id 10, the id setViewModel passes to notifyPropertyChanged, is accepted. Any other id returns
     * false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            10 -> {
                setViewModel(variable as ValteTecViewModel?)
            }
            else -> variableSet = false
        }
        return variableSet
    }

    /**
     * Sets 0x40, which every view mask in executeBindings contains. The next pass therefore
     * re-reads all six LiveData from the new view model and moves each slot's registration to
     * them. A null view model sets null texts and passes resource 0 to the icon.
     */
    override fun setViewModel(ViewModel: ValteTecViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x40L
        }
        notifyPropertyChanged(10)
        requestRebind()
    }

    /**
     * Flags are copied and zeroed under the lock, so a field change during the pass sets new bits
     * for another pass.
     */
    override fun executeBindings() {
        var viewModelDateJavaLangString: String? = null
        var viewModelAmountTxtJavaLangString: String? = null
        var viewModelIconVar: LiveData<Int>? = null
        var viewModelDateVar: LiveData<String>? = null
        var dirtyFlagsLocal: Long = 0
        var viewModelStatusJavaLangString: String? = null
        var viewModelIconGetValueInt: Int = 0
        var viewModelAmountVar: LiveData<String>? = null
        var viewModelDescriptionJavaLangString: String? = null
        var viewModelStatusVar: LiveData<String>? = null
        var viewModelAmountTxtVar: LiveData<String>? = null
        var viewModelDescriptionVar: LiveData<String>? = null
        var viewModelAmountTxtGetValue: String? = null
        var viewModelIconGetValue: Int? = null
        var viewModelDateGetValue: String? = null
        var viewModelAmountGetValue: String? = null
        var viewModelDescriptionGetValue: String? = null
        var viewModelStatusGetValue: String? = null
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }
        val viewModelVar = this.mViewModel
        // 0xff is the union of all eight bits; inside this block, each field is re-read only when
        // its own mask matches.
        if ((dirtyFlagsLocal and 0xffL) != 0L) {



                // Worked case: a new labelLiveData value calls onFieldChange with slot 1 and
                // fieldId 0, which sets 0x2. Here 0x2 and 0xc1 give 0, so titleLiveData is
                // skipped, while the 0xc2 block re-reads the label and only tvSubValteTecAmount is
                // rewritten.
                if ((dirtyFlagsLocal and 0xc1L) != 0L) {

                    if (viewModelVar != null)
                    {

                        // Despite the variable's name, this reads titleLiveData; its value ends up
                        // in tvTopUpLbl.
                        viewModelAmountVar = viewModelVar.titleLiveData as LiveData<String>?
                    }
                    else {
                        viewModelAmountVar = null}
                    // Registering on every read keeps slot 0 attached to the LiveData of the view
                    // model now set.
                    updateLiveDataRegistration(0, viewModelAmountVar)
                    if (viewModelAmountVar != null)
                    {
                        viewModelAmountGetValue = viewModelAmountVar.getValue()
                    }}

                if ((dirtyFlagsLocal and 0xc2L) != 0L) {

                    if (viewModelVar != null)
                    {

                        // labelLiveData, whose value goes to tvSubValteTecAmount.
                        viewModelAmountTxtVar = viewModelVar.labelLiveData as LiveData<String>?
                    }
                    else {
                        viewModelAmountTxtVar = null}
                    updateLiveDataRegistration(1, viewModelAmountTxtVar)
                    if (viewModelAmountTxtVar != null)
                    {
                        viewModelAmountTxtGetValue = viewModelAmountTxtVar.getValue()
                    }}

                if ((dirtyFlagsLocal and 0xc4L) != 0L) {

                    if (viewModelVar != null)
                    {

                        // statusLiveData, whose value goes to tvTxtStatus.
                        viewModelStatusVar = viewModelVar.statusLiveData as LiveData<String>?}
                    else {
                        viewModelStatusVar = null}
                    updateLiveDataRegistration(2, viewModelStatusVar)
                    if (viewModelStatusVar != null)
                    {
                        viewModelStatusGetValue = viewModelStatusVar.getValue()
                    }}

                if ((dirtyFlagsLocal and 0xc8L) != 0L) {

                    if (viewModelVar != null)
                    {

                        // subtitleLiveData, whose value goes to tvAmountLbl.
                        viewModelDescriptionVar = viewModelVar.subtitleLiveData as LiveData<String>?}
                    else {
                        viewModelDescriptionVar = null}
                    updateLiveDataRegistration(3, viewModelDescriptionVar)
                    if (viewModelDescriptionVar != null)
                    {
                        viewModelDescriptionGetValue = viewModelDescriptionVar.getValue()
                    }}

                if ((dirtyFlagsLocal and 0xd0L) != 0L) {

                    if (viewModelVar != null)
                    {

                        // iconLiveData holds the image resource id later given to ivWalletLogo.
                        viewModelIconVar = viewModelVar.iconLiveData as LiveData<Int>?}
                    else {
                        viewModelIconVar = null}
                    updateLiveDataRegistration(4, viewModelIconVar)
                    if (viewModelIconVar != null)
                    {
                        viewModelIconGetValue = viewModelIconVar.getValue()
                    }
                    // safeUnbox turns a null Int into 0, so with no view model or no icon value
                    // yet, the image is set with resource 0.
                    viewModelIconGetValueInt = ViewDataBinding.safeUnbox(viewModelIconGetValue)
                }

                if ((dirtyFlagsLocal and 0xe0L) != 0L) {

                    if (viewModelVar != null)
                    {

                        // dateLiveData, whose value goes to tvTxnDate.
                        viewModelDateVar = viewModelVar.dateLiveData as LiveData<String>?}
                    else {
                        viewModelDateVar = null}
                    updateLiveDataRegistration(5, viewModelDateVar)
                    if (viewModelDateVar != null)
                    {
                        viewModelDateGetValue = viewModelDateVar.getValue()
                    }}

            // These copies are read only under the same masks that filled them, so a skipped
            // field's null is never written to a view.
            viewModelDateJavaLangString = viewModelDateGetValue
            viewModelAmountTxtJavaLangString = viewModelAmountTxtGetValue
            viewModelStatusJavaLangString = viewModelStatusGetValue
            viewModelDescriptionJavaLangString = viewModelDescriptionGetValue
        }
        // Each view write uses its own field's mask, so a change to one field touches one view,
        // while 0x40 or 0x80 rewrites all six.
        if ((dirtyFlagsLocal and 0xd0L) != 0L) {
                    this.ivWalletLogo.setImageResource(viewModelIconGetValueInt)
        }
        if ((dirtyFlagsLocal and 0xc8L) != 0L) {
                    TextViewBindingAdapter.setText(this.tvAmountLbl, viewModelDescriptionJavaLangString)
        }
        if ((dirtyFlagsLocal and 0xc2L) != 0L) {
                    TextViewBindingAdapter.setText(this.tvSubValteTecAmount, viewModelAmountTxtJavaLangString)
        }
        if ((dirtyFlagsLocal and 0xe0L) != 0L) {
                    TextViewBindingAdapter.setText(this.tvTxnDate, viewModelDateJavaLangString)
        }
        if ((dirtyFlagsLocal and 0xc1L) != 0L) {
                    TextViewBindingAdapter.setText(this.tvTopUpLbl, viewModelAmountGetValue)
        }
        if ((dirtyFlagsLocal and 0xc4L) != 0L) {
                    TextViewBindingAdapter.setText(this.tvTxtStatus, viewModelStatusJavaLangString)
        }
    }

    companion object {
        /**
         * Layout ids mapped to view indices 7 to 15.
         */
        val viewIdIndexes = SparseIntArray().apply {
                put(R.id.ly_card, 7)
                put(R.id.payment_status_divider_card_one, 8)
                put(R.id.rv_valtetec_details, 9)
                put(R.id.ll_view_details, 10)
                put(R.id.txt_view_details, 11)
                put(R.id.btn_view_details, 12)
                put(R.id.ll_valtetec_share, 13)
                put(R.id.iv_btn_share, 14)
                put(R.id.tv_share_lbl, 15)
        }

    }
}
