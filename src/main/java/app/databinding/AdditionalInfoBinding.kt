/*
 * Binds a form of four text fields, a submit button and an overlay to a
 * RemittancePurposeViewModel, and turns taps into either picker loads or a send. Each LiveData the
 * view model exposes is registered under an id from 0 to 4, and a change to it sets the matching
 * bit in dirtyFlags; setViewModel and invalidateAll set the higher bits 0x20 and 0x40.
 * executeBindings takes and clears those bits under the lock, re-reads only the LiveData whose
 * masks they hit and pushes the results into the views. Clicks come back through onItemClick with
 * an id from 1 to 4, and id 4 reads the selections gathered in the view model to either start a
 * transfer or publish the completed recipient info.
 */
package app.databinding

import android.util.SparseIntArray
import java.math.BigDecimal
import java.math.RoundingMode
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import app.network.ApiRequestType
import app.binding.contract.ItemClickCallback
import androidx.databinding.adapters.TextViewBindingAdapter
import com.bumptech.glide.UiBindingHelper
import com.google.android.material.datepicker.ClickCallback
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.LocalTransferRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.ui.sendmoneyinternational.CapturedRecipientInfo
import qa.ooredoo.omm.ui.sendmoneyinternational.ExecuteRecipientLambda
import qa.ooredoo.omm.ui.sendmoneyinternational.RemittancePurposeViewModel

class AdditionalInfoBinding : SendMoneyFormBinding, ItemClickCallback {
    /**
     * Bits that say what must be refreshed: 0x1 to 0x10 follow the LiveData registered at ids 0 to
     * 4 in executeBindings, 0x20 marks a new view model and 0x40 a full rebind.
     */
    var dirtyFlags: Long
    /**
     * Each callback is built with the id that onItemClick branches on: 1 loads sources of funds, 2
     * remittance purposes, 3 sender service uses and 4 submits the form.
     */
    val senderServiceCallback: ClickCallback
    val sourceOfFundsCallback: ClickCallback
    val remPurCallback: ClickCallback
    val amountCallback: ClickCallback

    /**
     * The array has 13 slots: 0 to 8 are the bound views handed to the base constructor, and 9 to
     * 12 are the id-only views listed in sViewsWithIds.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(view, 13, null, sViewsWithIds))

    // The bound views are mapped once and shared between the base constructor and this one
    private constructor(view: View, bindings: Array<out Any?>) : super(null, view, bindings[3] as View, bindings[8] as FloatingActionButton, bindings[7] as TextInputEditText, bindings[5] as TextInputEditText, bindings[2] as TextInputEditText, bindings[4] as TextInputLayout, bindings[6] as TextInputLayout, bindings[1] as TextInputLayout) {
        // -1 marks everything dirty until invalidateAll at the end of the constructor replaces it
        // with the full-rebind bit.
        dirtyFlags = -1
        // Each bound view's layout tag is cleared once the view has been located.
        overlay.setTag(null)
        submitFab.setTag(null)
        amountInput.setTag(null)
        receiverInput.setTag(null)
        noteInput.setTag(null)
        (bindings[0] as NestedScrollView).setTag(null)
        amountLayout.setTag(null)
        receiverLayout.setTag(null)
        noteLayout.setTag(null)
        setRootTag(view)
        // The callbacks must exist before invalidateAll, because the full rebind it requests
        // attaches them to the views.
        senderServiceCallback = ClickCallback(this, 3, 1)
        sourceOfFundsCallback = ClickCallback(this, 1, 1)
        remPurCallback = ClickCallback(this, 2, 1)
        amountCallback = ClickCallback(this, 4, 1)
        // Sets only 0x40, which every mask in executeBindings contains, so the first pass reads
        // all five LiveData and attaches the click listeners.
        invalidateAll()
    }

    /**
     * Routes a click by callback id. Ids 1 to 3 only ask the view model to load a picker list by
     * its key, nothing happens while viewModel is null, and any id outside 1 to 4 is ignored.
     */
    override fun onItemClick(view: View, i1: Int) {
        if (i1 != 1) {
            if (i1 != 2) {
                if (i1 != 3) {
                    if (i1 == 4) {
                        val viewModelInternationalRemittancePurposeVewVMViewModel = viewModel
                        if (viewModelInternationalRemittancePurposeVewVMViewModel != null) {
                            // Id 4 acts only when both the view model and a CapturedRecipientInfo
                            // in formDataState are present; otherwise the tap does nothing.
                            val resultItemCaptureRecipientInfo = viewModelInternationalRemittancePurposeVewVMViewModel.formDataState.value as CapturedRecipientInfo?
                            if (resultItemCaptureRecipientInfo != null) {

                                // Set beneficiary name
                                resultItemCaptureRecipientInfo.beneficiaryName = resultItemCaptureRecipientInfo.firstName

                                // Set purpose of remittance
                                val remPurKey = viewModelInternationalRemittancePurposeVewVMViewModel.selectedRemPur.value as CommonKeyValue?
                                resultItemCaptureRecipientInfo.purpose = remPurKey?.key ?: ""

                                // Set purpose of remittance others
                                if (resultItemCaptureRecipientInfo.purpose == "OTHER") {
                                    // purposeOthers takes the selection's value only when the
                                    // purpose key is OTHER; with no selection the purpose becomes
                                    // empty and this step is skipped.
                                    val viewModelInternationalRemittancePurposeVewVMLambda = viewModelInternationalRemittancePurposeVewVMViewModel.selectedRemPur.value as CommonKeyValue?
                                    resultItemCaptureRecipientInfo.purposeOthers = viewModelInternationalRemittancePurposeVewVMLambda?.value ?: ""
                                }

                                // In the enter_amount_other mode the request is sent from here
                                // with only receiver, amount and purpose, so source of funds and
                                // sender service are never set on this path.
                                if (viewModelInternationalRemittancePurposeVewVMViewModel.amountTypeState.value == "enter_amount_other") {
                                    viewModelInternationalRemittancePurposeVewVMViewModel.showProgressBar(true, true)
                                    // The amount is multiplied by 100 and rounded half up to one
                                    // decimal place: 12.5 becomes 1250.0 and 0.125 becomes 12.5.
                                    val f = resultItemCaptureRecipientInfo.amount.toBigDecimal().multiply(BigDecimal(100)).setScale(1, RoundingMode.HALF_UP)
                                    // The request map takes the scaled amount as a plain decimal
                                    // string, together with the receiver and the purpose key.
                                    val mapStringStringLocalTransferRequestHashMap = LocalTransferRequestHashMap.sendMoneyRequestHashMap(resultItemCaptureRecipientInfo.receiver, f.toPlainString(), resultItemCaptureRecipientInfo.purpose)
                                    val apiRequestTypeApiRequestType = ApiRequestType.LOCALBANKSENDMONEY
                                    // ExecuteRecipientLambda gets the view model and the recipient
                                    // info and is passed to the use case to handle its result.
                                    val viewModelInternationalRemittancePurposeVewVMLambda = ExecuteRecipientLambda(viewModelInternationalRemittancePurposeVewVMViewModel, resultItemCaptureRecipientInfo)
                                    viewModelInternationalRemittancePurposeVewVMViewModel.localTransferUseCase.execute(mapStringStringLocalTransferRequestHashMap, apiRequestTypeApiRequestType, viewModelInternationalRemittancePurposeVewVMLambda)

                                } else {
                                    // Set source of funds
                                    val viewModelInternationalRemittancePurposeVewVMLambda1 = viewModelInternationalRemittancePurposeVewVMViewModel.selectedSourceOfFunds.value as CommonKeyValue?
                                    resultItemCaptureRecipientInfo.sourceOfFunds = viewModelInternationalRemittancePurposeVewVMLambda1?.key
                                            ?: ""

                                    // Set source of funds others
                                    if (resultItemCaptureRecipientInfo.sourceOfFunds == "OTHER") {
                                        // As with the purpose, the free text is copied only when
                                        // the source-of-funds key is OTHER.
                                        val viewModelInternationalRemittancePurposeVewVMLambda1a = viewModelInternationalRemittancePurposeVewVMViewModel.selectedSourceOfFunds.value as CommonKeyValue?
                                        resultItemCaptureRecipientInfo.sourceOfFundsOthers = viewModelInternationalRemittancePurposeVewVMLambda1a?.value
                                                ?: ""
                                    }

                                    // Set sender service
                                    if ((viewModelInternationalRemittancePurposeVewVMViewModel.formDataState.value as CapturedRecipientInfo?)?.piType == "76") {
                                        // The sender service key is read only when formDataState's
                                        // piType is 76, which is the same test that shows
                                        // receiverLayout in executeBindings; otherwise
                                        // senderServiceUse keeps whatever it held.
                                        val viewModelInternationalRemittancePurposeVewVMLambda2 = viewModelInternationalRemittancePurposeVewVMViewModel.selectedSenderService.value as CommonKeyValue?
                                        resultItemCaptureRecipientInfo.senderServiceUse = viewModelInternationalRemittancePurposeVewVMLambda2?.key
                                                ?: ""
                                    }

                                    // On this path nothing is sent from here: the filled recipient
                                    // info is published on transactionTypeResponse for its
                                    // observers.
                                    viewModelInternationalRemittancePurposeVewVMViewModel.transactionTypeResponse.setValue(resultItemCaptureRecipientInfo)

                                }

                            }
                        }
                    }
                } else {
                    val viewModelInternationalRemittancePurposeVewVMViewModel = viewModel
                    viewModelInternationalRemittancePurposeVewVMViewModel?.loadPurposeItems("SENDER_SERVICE_USE")
                }
            } else {
                val viewModelInternationalRemittancePurposeVewVMViewModel = viewModel
                viewModelInternationalRemittancePurposeVewVMViewModel?.loadPurposeItems("REM_PUR")
            }
        } else {
            val viewModelInternationalRemittancePurposeVewVMViewModel = viewModel
            viewModelInternationalRemittancePurposeVewVMViewModel?.loadPurposeItems("SOURCE_OF_FUNDS")
        }
    }

    /**
     * True while any dirty bit is still waiting for executeBindings, and read under the same lock
     * the setters write under.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return false || dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x40 alone is enough: every mask in executeBindings
            // contains it.
            dirtyFlags = 64
        }
        requestRebind()
    }

    /**
     * Each registered LiveData reports under its registration id, and only fieldId 0 sets a bit
     * and returns true to ask for a rebind. Ids 0 to 4 map to bits 0x1 to 0x10, and each id means
     * whatever executeBindings last registered there; for example, id 0 is selectedSenderService.
     */
    override fun onFieldChange(observable: Any, localFieldId: Int, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelSourceOfFunds(fieldId)
            }
            1 -> {
                return onChangeViewModelRemPur(fieldId)
            }
            2 -> {
                return onChangeViewModelPurpose(fieldId)
            }
            3 -> {
                return onChangeViewModelAmount(fieldId)
            }
            4 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x10
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    /**
     * Only variable id 10, the view model, is accepted; returning false tells the caller this
     * binding does not take that id.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (10 == variableId) {
            setViewModel(variable as RemittancePurposeViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * 0x20 is in every per-LiveData mask, so the next pass re-registers all five LiveData of the
     * new view model; a null view model registers nulls, empties the three texts and shows the
     * overlay.
     */
    override fun setViewModel(ViewModel: RemittancePurposeViewModel?) {
        viewModel = ViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20
        }
        notifyPropertyChanged(10)
        requestRebind()
    }

    fun onChangeViewModelAmount(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8
                }
                return true
            }
        }
        return false
    }

    fun onChangeViewModelPurpose(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4
                }
                return true
            }
        }
        return false
    }

    fun onChangeViewModelSourceOfFunds(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1
                }
                return true
            }
        }
        return false
    }

    fun onChangeViewModelRemPur(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2
                }
                return true
            }
        }
        return false
    }

    /**
     * Reading and zeroing dirtyFlags in one locked step means a change that arrives during the
     * pass sets bits for the next pass instead of being lost.
     */
    override fun executeBindings() {
        var executeDirtyFlags: Long
        synchronized(this) {
            executeDirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = viewModel
        var ViewModelSelectedSenderServiceValue: String? = null
        var ViewModelSelectedSourceOfFundsValue: String? = null
        var ViewModelSelectedRemPurValue: String? = null
        var jBooleanJavaLangString: String? = null
        var stringEnterAmountKotlinBooleanInt = 0
        var ViewModelFormDataStateValueJavaLangObjectNullInt = 0
        // 0x7f covers every bit that can lead to work below; each block then tests its own mask,
        // made of its LiveData bit plus 0x20 and 0x40.
        if (executeDirtyFlags and 0x7fL != 0L) {
            if (executeDirtyFlags and 0x61L != 0L) {
                val ViewModelSelectedSenderService = viewModel?.selectedSenderService
                // Registering under id 0 makes later changes of selectedSenderService come back to
                // onFieldChange as local field 0, which sets 0x1.
                updateLiveDataRegistration(0, ViewModelSelectedSenderService)
                val ViewModelSelectedSenderServiceValueJavaLangObject = ViewModelSelectedSenderService?.value as CommonKeyValue?

                if (ViewModelSelectedSenderServiceValueJavaLangObject != null) {
                    // The field shows the selection's value, not its key; with no selection the
                    // text is set to null.
                    ViewModelSelectedSenderServiceValue = ViewModelSelectedSenderServiceValueJavaLangObject.value
                }
            }
            if (executeDirtyFlags and 0x62L != 0L) {
                val ViewModelSelectedSourceOfFunds = viewModel?.selectedSourceOfFunds
                updateLiveDataRegistration(1, ViewModelSelectedSourceOfFunds)
                val ViewModelSelectedSourceOfFundsValueJavaLangObject = ViewModelSelectedSourceOfFunds?.value as CommonKeyValue?

                if (ViewModelSelectedSourceOfFundsValueJavaLangObject != null) {
                    ViewModelSelectedSourceOfFundsValue = ViewModelSelectedSourceOfFundsValueJavaLangObject.value
                }
            }
            if (executeDirtyFlags and 0x64L != 0L) {
                val ViewModelAmountTypeState = viewModel?.amountTypeState
                updateLiveDataRegistration(2, ViewModelAmountTypeState)
                // A null view model or a null value compares false, which gives the default
                // layout.
                val ViewModelAmountTypeStateValueJavaLangObjectNull = (ViewModelAmountTypeState?.value as String?) == "enter_amount_other"
                if (executeDirtyFlags and 0x64L != 0L) {
                    if (ViewModelAmountTypeStateValueJavaLangObjectNull) {
                        executeDirtyFlags = executeDirtyFlags or 0x1400L
                    } else {
                        executeDirtyFlags = executeDirtyFlags or 0xa00L
                    }
                }
                // With enter_amount_other the hint is additional_information_purpose; any other
                // value gives the purpose-of-remittance hint.
                jBooleanJavaLangString = if (ViewModelAmountTypeStateValueJavaLangObjectNull) {
                    amountLayout.resources.getString(R.string.additional_information_purpose)
                } else {
                    amountLayout.resources.getString(R.string.additional_information_purpose_of_remittance)
                }
                // 8 is View.GONE and 0 is View.VISIBLE, so the overlay and the note field are
                // hidden in the enter_amount_other mode.
                stringEnterAmountKotlinBooleanInt = if (ViewModelAmountTypeStateValueJavaLangObjectNull) {
                    8
                } else {
                    0
                }
            }
            if (executeDirtyFlags and 0x68L != 0L) {
                val ViewModelFormDataState = viewModel?.formDataState
                updateLiveDataRegistration(3, ViewModelFormDataState)
                // receiverLayout is shown only when the captured info's piType is 76; missing info
                // counts as not 76 and hides it.
                val ViewModelFormDataStateValueJavaLangObjectNull = (ViewModelFormDataState?.value as CapturedRecipientInfo?)?.piType == "76"
                if (executeDirtyFlags and 0x68L != 0L) {
                    if (ViewModelFormDataStateValueJavaLangObjectNull) {
                        executeDirtyFlags = executeDirtyFlags or 0x100L
                    } else {
                        executeDirtyFlags = executeDirtyFlags or 0x80L
                    }
                }
                ViewModelFormDataStateValueJavaLangObjectNullInt = if (ViewModelFormDataStateValueJavaLangObjectNull) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            if (executeDirtyFlags and 0x70L != 0L) {
                val ViewModelSelectedRemPur = viewModel?.selectedRemPur

                // Registered at id 4, so its changes go through the id 4 branch of onFieldChange
                // and set 0x10.
                updateLiveDataRegistration(4, ViewModelSelectedRemPur)

                val ViewModelSelectedRemPurValueJavaLangObject = ViewModelSelectedRemPur?.value as CommonKeyValue?

                if (ViewModelSelectedRemPurValueJavaLangObject != null) {
                    ViewModelSelectedRemPurValue = ViewModelSelectedRemPurValueJavaLangObject.value
                }
            }
        }

        // Overlay visibility, the amount hint and note visibility change together, and only
        // amountTypeState drives them.
        if (executeDirtyFlags and 0x64L != 0L) {
            overlay.visibility = stringEnterAmountKotlinBooleanInt
            amountLayout.hint = jBooleanJavaLangString
            noteLayout.setVisibility(stringEnterAmountKotlinBooleanInt)
        }
        // Listeners are attached on full rebinds only; a new view model does not need them again,
        // because onItemClick reads viewModel at click time.
        if (executeDirtyFlags and 0x40L != 0L) {
            UiBindingHelper.setDebouncedClickListener(submitFab, amountCallback)
            // The text fields act as pickers: a tap runs the callback whose id loads that field's
            // list.
            UiBindingHelper.setDebouncedClickListener(amountInput, senderServiceCallback)
            UiBindingHelper.setDebouncedClickListener(receiverInput, remPurCallback)
            UiBindingHelper.setDebouncedClickListener(noteInput, sourceOfFundsCallback)
        }

        if (executeDirtyFlags and 0x61L != 0L) {
            // amountInput shows the selected sender service, receiverInput the remittance purpose
            // and noteInput the source of funds, matching the lists their taps load.
            TextViewBindingAdapter.setText(amountInput, ViewModelSelectedSenderServiceValue)
        }
        if (executeDirtyFlags and 0x70L != 0L) {
            TextViewBindingAdapter.setText(receiverInput, ViewModelSelectedRemPurValue)
        }
        if (executeDirtyFlags and 0x62L != 0L) {
            TextViewBindingAdapter.setText(noteInput, ViewModelSelectedSourceOfFundsValue)
        }
        if (executeDirtyFlags and 0x68L != 0L) {
            receiverLayout.setVisibility(ViewModelFormDataStateValueJavaLangObjectNullInt)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            // These views have ids but no bound expressions, and they get slots 9 to 12 in the
            // mapped array.
            sViewsWithIds.put(R.id.additional_info_divider_one, 9)
            sViewsWithIds.put(R.id.additional_info_divider_four, 10)
            sViewsWithIds.put(R.id.additional_info_divider_five, 11)
            sViewsWithIds.put(R.id.btn_progress, 12)
        }
    }
}
