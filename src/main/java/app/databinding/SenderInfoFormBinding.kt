/*
 * Binds a scrolling sender-details form to SendMoneyInternationalViewModel3. In one direction,
 * executeBindings copies the model's LiveData values into the form's text, colours, focus state,
 * click state and end icons, and text watchers carry edits back to the model. In the other, clicks
 * on the picker fields and the Next button come back through onItemClick and become calls or
 * LiveData writes on the model. The shared state is mDirtyFlags, a bitmask with one bit per
 * observed LiveData plus a view-model bit and a full-rebind bit. onFieldChange, setViewModel and
 * invalidateAll set bits under a lock, and executeBindings takes and clears them before touching
 * only the affected views.
 */
package app.databinding


import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import app.binding.contract.ItemClickCallback
// The form's two two-way field listeners (father name/place of birth, grandfather name/amount),
// under the names the form gives them.
import app.databinding.LiveDataUpdater as SenderTextInverseListener
import app.databinding.ValueChangeCallback as SenderFieldInverseListener
import androidx.databinding.adapters.ViewBindingAdapter
import app.ekyc.model.BottomSheetData
import androidx.databinding.adapters.TextViewBindingAdapter
import strings.StringUtils
import app.util.CommonUtils
import com.bumptech.glide.UiBindingHelper
import com.google.android.material.datepicker.ClickCallback
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.GetMGAdditionalInfoResponse
import qa.ooredoo.omm.data.model.responsemodel.GetRemittancePurposeRelationshipResponse
import qa.ooredoo.omm.data.model.responsemodel.SenderAdditionalInfo
import qa.ooredoo.omm.ui.internationalpayments.fragment.DispatchingListener
import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel3
import qa.ooredoo.omm.ui.util.EnterAmountEditText

/**
 * Each constructor argument casts a slot of the mapped view array to the widget type the base
 * class expects. If a layout change puts a different widget at one of these indexes, construction
 * fails with a ClassCastException. Index 0 is the root NestedScrollView, which init reads
 * directly. The Next button is read from index 20.
 */
class SenderInfoFormBinding private constructor(view: View, bindings: Array<Any?>) :
    BaseSenderInfoFormBinding(
        null,
        view,
        bindings[20] as ImageButton,
        bindings[7] as TextInputEditText,
        bindings[4] as TextInputEditText,
        bindings[1] as TextInputEditText,
        bindings[2] as TextInputEditText,
        bindings[19] as TextInputEditText,
        bindings[5] as TextInputEditText,
        bindings[9] as TextInputEditText,
        bindings[17] as TextInputEditText,
        bindings[11] as TextInputEditText,
        bindings[15] as EnterAmountEditText,
        bindings[13] as TextInputEditText,
        bindings[6] as TextInputLayout,
        bindings[3] as TextInputLayout,
        bindings[23] as TextInputLayout,
        bindings[25] as TextInputLayout,
        bindings[18] as TextInputLayout,
        bindings[28] as TextInputLayout,
        bindings[8] as TextInputLayout,
        bindings[16] as TextInputLayout,
        bindings[10] as TextInputLayout,
        bindings[34] as TextInputLayout,
        bindings[12] as TextInputLayout,
        bindings[14] as TextView
    ), ItemClickCallback {
    /**
     * viewIdToIndex places views found by id, not by binding tag, at slots 21 to 41. Some of them
     * are TextInputLayouts that the constructor passes on (23, 25, 28, 34). The others are
     * captured only so that mapBindings visits them.
     */
    companion object {
        @JvmStatic
        val viewIdToIndex = SparseIntArray().apply {
            put(R.id.tv_your_info_header, 21)
            put(R.id.divider_header, 22)
            put(R.id.til_father_name, 23)
            put(R.id.divider_one, 24)
            put(R.id.til_grandfather_name, 25)
            put(R.id.divider_two, 26)
            put(R.id.divider_three, 27)
            put(R.id.til_place_of_birth, 28)
            put(R.id.divider_four, 29)
            put(R.id.divider_five, 30)
            put(R.id.divider_six, 31)
            put(R.id.divider_seven, 32)
            put(R.id.divider_eight, 33)
            put(R.id.til_send_money_plan, 34)
            put(R.id.iv_country_flag, 35)
            put(R.id.tv_country, 36)
            put(R.id.divider_nine, 37)
            put(R.id.tv_purpose_mg_services, 38)
            put(R.id.divider_ten, 39)
            put(R.id.divider_eleven, 40)
            put(R.id.btn_progress, 41)
        }
    }

    /**
     * The array size of 42 passed to mapBindings must stay above the highest slot used, which is
     * 41 for btn_progress. Adding a view at slot 42 requires raising this size.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(view, 42, null, viewIdToIndex))

    /**
     * The inverse listeners are created once and reused. executeBindings attaches them as text
     * watchers only on a full rebind, so replacing these instances later would not reach the
     * fields.
     */
    val fatherNameAttrChanged: SenderTextInverseListener = SenderTextInverseListener(this, 0)
    val grandfatherNameAttrChanged: SenderFieldInverseListener = SenderFieldInverseListener(this, 0)
    val msisdnAttrChanged: DispatchingListener = DispatchingListener(16, this)
    val placeOfBirthAttrChanged: SenderTextInverseListener = SenderTextInverseListener(this, 1)
    val amountAttrChanged: SenderFieldInverseListener = SenderFieldInverseListener(this, 1)

    // Each bit marks a stale view-model field; 0x40000 requests a full rebind.
    var mDirtyFlags = -0x1L

    /**
     * Each click callback carries a source id that onItemClick switches on: dob 1, place of birth
     * 2, occupation 3, previous occupation 4, remit purpose 5, source of funds 6, general purpose
     * 7 and Next 8. These ids must stay in step with the when branches.
     */
    val generalPurposeClick: ClickCallback
    val nextClick: ClickCallback
    val remitPurposeClick: ClickCallback
    val prevOccupationClick: ClickCallback
    val sourceOfFundsClick: ClickCallback
    val placeOfBirthClick: ClickCallback
    val occupationClick: ClickCallback
    val dobClick: ClickCallback

    /**
     * mapBindings finds bound views by their layout tags. Those tags are cleared here once the
     * views are captured, and setRootTag then ties the root view to this binding.
     */
    init {
        btnNext.tag = null
        etOccupation.tag = null
        etDob.tag = null
        etFatherName.tag = null
        etGrandfatherName.tag = null
        etMsisdn.tag = null
        etPlaceOfBirth.tag = null
        etPrevOccupation.tag = null
        etGeneralPurpose.tag = null
        etRemitPurpose.tag = null
        etAmount.tag = null
        etSourceOfFunds.tag = null
        (bindings[0] as NestedScrollView).tag = null
        tilOccupation.tag = null
        tilDob.tag = null
        tilMsisdn.tag = null
        tilPrevOccupation.tag = null
        tilGeneralPurpose.tag = null
        tilRemitPurpose.tag = null
        tilSourceOfFunds.tag = null
        tvLabel.tag = null
        setRootTag(view)
        // The callbacks are assigned before invalidateAll because the full-rebind pass it requests
        // reads them to install the click listeners.
        generalPurposeClick = ClickCallback(this, 7, 1)
        nextClick = ClickCallback(this, 8, 1)
        remitPurposeClick = ClickCallback(this, 5, 1)
        prevOccupationClick = ClickCallback(this, 4, 1)
        sourceOfFundsClick = ClickCallback(this, 6, 1)
        placeOfBirthClick = ClickCallback(this, 2, 1)
        occupationClick = ClickCallback(this, 3, 1)
        dobClick = ClickCallback(this, 1, 1)
        // invalidateAll replaces the initial all-ones flags with only the full-rebind bit 0x40000.
        // Every mask tested in executeBindings includes that bit, so the first pass computes and
        // applies every value.
        invalidateAll()
    }

    /**
     * Every branch does nothing while no view model is set, and unknown source ids fall through to
     * the empty else branch. Branches 4 and 7 build a bottom sheet here. The other picker branches
     * hand off to view model methods.
     */
    override fun onItemClick(view: View, sourceId: Int) {
        when (sourceId) {
            1 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.showDatePicker(root.context)
                }
            }
            2 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    // The place-of-birth picker is requested only while the model's enable flag is
                    // true. The same flag decides, in executeBindings, whether the field is
                    // clickable at all.
                    val pickerEnabled = viewModel.placeOfBirthPickerEnabled.value!!
                    if (pickerEnabled as Boolean) {
                        viewModel.placeOfBirthPickerEvent.setValue(true)
                    }
                }
            }
            // Occupation, remit purpose and source of funds sheets are prepared by the view model,
            // unlike ids 4 and 7, which assemble their sheet data in this method.
            3 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.openOccupationPicker()
                }
            }
            4 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    // The previous-occupation sheet opens only when the fetched sender record has
                    // no previous occupation. If the record already has one, a click does nothing.
                    val response = viewModel.getAdditionalInfo().value as GetMGAdditionalInfoResponse?
                    val prevOccupation = response?.senderAdditionalInfoBean?.prevOccupation
                    // The previous occupation can only be picked when the sender has none on record.
                    if (prevOccupation == null) {
                        // The option list comes from occupationOptions, so the previous-occupation
                        // choices are the same list as the occupation choices.
                        val options =
                            viewModel.occupationOptions.value as GetRemittancePurposeRelationshipResponse?
                        val remitPurposeList = options?.remitPurposeList
                        val bottomSheetData: BottomSheetData
                        if (remitPurposeList != null) {
                            // Every item's isSelected flag is cleared first, because the list
                            // objects are shared and would otherwise keep the mark from an earlier
                            // opening.
                            for (item in remitPurposeList) {
                                item.isSelected = false
                            }
                            // The first item whose key equals the current selection is marked,
                            // either exactly or ignoring case. For keys "A1" and "b2" with
                            // selection "B2", the exact test fails and the case-insensitive test
                            // matches "b2". With no selection, an item is marked only if its own
                            // key is null.
                            val selectedItem = remitPurposeList.firstOrNull {
                                it.key == (viewModel.prevOccupationSelected.value as CommonKeyValue?)?.key ||
                                    it.key.equals(
                                        (viewModel.prevOccupationSelected.value as CommonKeyValue?)?.key,
                                        ignoreCase = true
                                    )
                            }
                            if (selectedItem != null) {
                                selectedItem.isSelected = true
                            }
                            bottomSheetData = BottomSheetData(
                                title = StringUtils.getString(
                                    viewModel.appContext,
                                    R.string.txt_previous_occupation,
                                    "getString(...)"
                                ),
                                list = remitPurposeList
                            )
                        } else {
                            // A null option list still posts an empty BottomSheetData, so the
                            // observer gets an event either way.
                            bottomSheetData = BottomSheetData()
                        }
                        // bottomSheetType is written before the data is posted. LiveData.setValue
                        // notifies active observers at once, and they need to see the type that
                        // matches this sheet.
                        viewModel.bottomSheetType = "OCCUPATION_PREV"
                        viewModel.getBottomSheetData().setValue(bottomSheetData)
                    }
                }
            }
            5 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.openRemitPurposePicker()
                }
            }
            6 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.openSourceOfFundsPicker()
                }
            }
            // Same flow as branch 4, built from purposeOptions and generalPurposeSelected. Unlike
            // branch 4, there is no check against the sender record, so this sheet always opens
            // when a model is set.
            7 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    val options =
                        viewModel.purposeOptions.value as GetRemittancePurposeRelationshipResponse?
                    val remitPurposeList = options?.remitPurposeList
                    val bottomSheetData: BottomSheetData
                    if (remitPurposeList != null) {
                        for (item in remitPurposeList) {
                            item.isSelected = false
                        }
                        val selectedItem = remitPurposeList.firstOrNull {
                            it.key == (viewModel.generalPurposeSelected.value as CommonKeyValue?)?.key ||
                                it.key.equals(
                                    (viewModel.generalPurposeSelected.value as CommonKeyValue?)?.key,
                                    ignoreCase = true
                                )
                        }
                        if (selectedItem != null) {
                            selectedItem.isSelected = true
                        }
                        bottomSheetData = BottomSheetData(
                            title = StringUtils.getString(
                                viewModel.appContext,
                                R.string.txt_general_purpose_mg,
                                "getString(...)"
                            ),
                            list = remitPurposeList
                        )
                    } else {
                        bottomSheetData = BottomSheetData()
                    }
                    viewModel.bottomSheetType = "GENERAL_PURPOSE_TYPE"
                    viewModel.getBottomSheetData().setValue(bottomSheetData)
                }
            }
            // Next only signals the model. The button is clickable only while combinedFormState is
            // true, because executeBindings passes that value as the clickable flag.
            8 -> {
                val viewModel = mViewModel
                if (viewModel != null) {
                    viewModel.nextClicked.setValue(true)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Any set bit, including the full-rebind bit, counts as pending. The flag is read under the
     * same lock that writers use.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * This assigns rather than ORs. The full-rebind bit alone makes every section run, so earlier
     * bits add nothing.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40000L
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot that executeBindings passed to updateLiveDataRegistration, and each
     * slot turns on one bit. Slots 0 to 16 map to bits 0x1 through 0x10000 in order. For example,
     * slot 8 (additional info) sets 0x100. The helper method names do not describe the data behind
     * their bits, so go by the bit. Returning true tells the framework to schedule a rebind.
     */
    override fun onFieldChange(`object`: Any?, localFieldId: Int, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                ChangeArrowEnabledFlag(fieldId)
            }
            1 -> {
                ChangeHeaderTextFlag(fieldId)
            }
            2 -> {
                ChangeNameFlag(fieldId)
            }
            3 -> {
                ChangeGrandfatherFlag(fieldId)
            }
            4 -> {
                ChangeSourceFlag(fieldId)
            }
            5 -> {
                ChangePlaceFlag(fieldId)
            }
            6 -> {
                ChangeCountryFlag(fieldId)
            }
            7 -> {
                ChangeMsisdnFlag(fieldId)
            }
            8 -> {
                ChangePurposeFlag(fieldId)
            }
            9 -> {
                ChangeFatherFlag(fieldId)
            }
            10 -> {
                ChangeDropDownFlag(fieldId)
            }
            11 -> {
                ChangeOccupationFlag(fieldId)
            }
            12 -> {
                ChangeSenderAddressFlag(fieldId)
            }
            13 -> {
                ChangeDobFlag(fieldId)
            }
            14 -> {
                ChangeRemitPurposeFlag(fieldId)
            }
            15 -> {
                ChangeSourceFundsFlag(fieldId)
            }
            16 -> {
                var changed = false
                // A fieldId of 0 means the whole observed value changed. Any other id is ignored
                // and returns false, as in every helper below.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10000L
                        changed = true
                    }
                }
                changed
            }
            else -> {
                false
            }
        }
    }

    /**
     * Bit 0x1 belongs to combinedFormState (slot 0). It drives the Next arrow drawable and whether
     * the button is clickable.
     */
    fun ChangeArrowEnabledFlag(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
    }

    /**
     * Bit 0x1000 belongs to sourceOfFundsSelected (slot 12) and refreshes the source-of-funds
     * text.
     */
    fun ChangeSenderAddressFlag(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1000L
        }
        return true
    }

    /**
     * Bit 0x8000 belongs to remitPurposeSelected (slot 15) and refreshes the remit-purpose text.
     */
    fun ChangeSourceFundsFlag(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8000L
        }
        return true
    }

    /**
     * Bit 0x2 belongs to labelText (slot 1) and refreshes tvLabel.
     */
    fun ChangeHeaderTextFlag(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
    }

    /**
     * Bit 0x4000 belongs to the msisdn LiveData (slot 14) and refreshes the phone field text.
     */
    fun ChangeRemitPurposeFlag(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4000L
        }
        return true
    }

    /**
     * Bit 0x800 belongs to amount (slot 11) and refreshes the amount field.
     */
    fun ChangeOccupationFlag(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x800L
        }
        return true
    }

    /**
     * Bit 0x2000 belongs to dobText (slot 13) and refreshes the date-of-birth text.
     */
    fun ChangeDobFlag(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2000L
        }
        return true
    }

    /**
     * Bit 0x80 belongs to fatherName (slot 7).
     */
    fun ChangeMsisdnFlag(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        return true
    }

    /**
     * Bit 0x40 belongs to generalPurposeSelected (slot 6).
     */
    fun ChangeCountryFlag(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        return true
    }

    /**
     * Bit 0x100 belongs to the additional-info response (slot 8). It triggers the on-record
     * colouring, the msisdn focusability and the end icons.
     */
    fun ChangePurposeFlag(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        return true
    }

    /**
     * Bit 0x400 belongs to grandfatherName (slot 10).
     */
    fun ChangeDropDownFlag(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400L
        }
        return true
    }

    /**
     * Bit 0x10 belongs to dobEnabled (slot 4) and toggles whether the date field is enabled.
     */
    fun ChangeSourceFlag(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        return true
    }

    /**
     * Bit 0x4 belongs to placeOfBirthPickerEnabled (slot 2) and toggles the place-of-birth click
     * listener.
     */
    fun ChangeNameFlag(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        return true
    }

    /**
     * Bit 0x8 belongs to placeOfBirthEditable (slot 3) and toggles the field's focusability.
     */
    fun ChangeGrandfatherFlag(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        return true
    }

    /**
     * Bit 0x200 belongs to placeOfBirth (slot 9) and refreshes its text.
     */
    fun ChangeFatherFlag(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        return true
    }

    /**
     * Bit 0x20 belongs to prevOccupationSelected (slot 5) and refreshes the previous-occupation
     * text.
     */
    fun ChangePlaceFlag(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        return true
    }

    /**
     * Only variable id 10, the same id setViewModel reports through notifyPropertyChanged, is
     * accepted. Any other id returns false, so the caller can tell the variable was not applied.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (10 == variableId) {
            setViewModel(variable as SendMoneyInternationalViewModel3?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x20000 is part of every section mask, so a new model, or null, makes every LiveData be
     * re-read and re-registered. With a null model, each registration receives null and each value
     * falls back to null or false.
     */
    override fun setViewModel(viewModel: SendMoneyInternationalViewModel3?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20000L
        }
        notifyPropertyChanged(10)
        requestRebind()
    }

    /**
     * The flags are copied and cleared under the lock. A change that arrives during this pass
     * therefore sets fresh bits and schedules another pass instead of being lost. The method first
     * computes values for the dirty slots, re-registering each LiveData before reading it, and
     * then applies them only to the views whose masks are set.
     */
    override fun executeBindings() {
        var bindingTypes = 0L
        synchronized(this) {
            bindingTypes = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = mViewModel
        var arrowDrawable: Drawable? = null
        var dobColor = 0
        var occupationValue: String? = null
        var labelValue: String? = null
        var placeOfBirthClickable = false
        var prevOccupationValue: String? = null
        var generalPurposeValue: String? = null
        var msisdnColor = 0
        var occupation: String? = null
        var msisdn: String? = null
        var occupationColor = 0
        var msisdnFocusable = false
        var placeOfBirthText: String? = null
        var amountText: String? = null
        var dobText: String? = null
        var msisdnText: String? = null
        var dobEnabled = false
        var sourceOfFunds: String? = null
        var sourceOfFundsValue: String? = null
        var nextEnabled = false
        var sourceOfFundsColor = 0
        var fatherNameText: String? = null
        var prevOccupationColor = 0
        var grandfatherNameText: String? = null
        var remitPurposeValue: String? = null
        var dob: String? = null
        var prevOccupation: String? = null
        var placeOfBirthEditable = false
        // 0x7ffff covers bits 0x1 to 0x10000 (the 17 slots) plus the view-model and full-rebind
        // bits. If none is set, all values keep their defaults and only the apply phase's own
        // masks are tested.
        if ((0x7ffffL and bindingTypes) != 0L) {
            val arrowFlags = bindingTypes and 0x60001L
            if (arrowFlags != 0L) {
                val combinedFormState = viewModel?.combinedFormState
                updateLiveDataRegistration(0, combinedFormState)
                // safeUnbox turns a null value into false, so Next stays disabled until the model
                // reports a true form state.
                nextEnabled = safeUnbox(combinedFormState?.value as Boolean?)
                if (arrowFlags != 0L) {
                    bindingTypes = bindingTypes or if (nextEnabled) 67108864L else 33554432L
                }
                arrowDrawable = UiBindingHelper.getDrawableCompat(
                    btnNext.context,
                    if (nextEnabled) R.drawable.ic_right_arrow_enabled else R.drawable.ic_right_arrow_disabled
                )
            }
            if ((bindingTypes and 0x60002L) != 0L) {
                val labelData = viewModel?.labelText
                updateLiveDataRegistration(1, labelData)
                labelValue = labelData?.value as String?
            }
            if ((bindingTypes and 0x60004L) != 0L) {
                val pickerEnabled = viewModel?.placeOfBirthPickerEnabled
                updateLiveDataRegistration(2, pickerEnabled)
                placeOfBirthClickable = safeUnbox(pickerEnabled?.value as Boolean?)
            }
            if ((bindingTypes and 0x60008L) != 0L) {
                val editable = viewModel?.placeOfBirthEditable
                updateLiveDataRegistration(3, editable)
                placeOfBirthEditable = safeUnbox(editable?.value as Boolean?)
            }
            if ((bindingTypes and 0x60010L) != 0L) {
                val enabled = viewModel?.dobEnabled
                updateLiveDataRegistration(4, enabled)
                dobEnabled = safeUnbox(enabled?.value as Boolean?)
            }
            if ((bindingTypes and 0x60020L) != 0L) {
                val prevOccupationSelected = viewModel?.prevOccupationSelected
                updateLiveDataRegistration(5, prevOccupationSelected)
                val selected = prevOccupationSelected?.value as CommonKeyValue?
                prevOccupationValue = selected?.value
            }
            if ((bindingTypes and 0x60040L) != 0L) {
                val generalPurposeSelected = viewModel?.generalPurposeSelected
                updateLiveDataRegistration(6, generalPurposeSelected)
                val selected = generalPurposeSelected?.value as CommonKeyValue?
                generalPurposeValue = selected?.value
            }
            if ((bindingTypes and 0x60080L) != 0L) {
                val fatherName = viewModel?.fatherName
                updateLiveDataRegistration(7, fatherName)
                fatherNameText = fatherName?.value as String?
            }
            // Everything in this section comes from one response object. A missing response or a
            // missing senderAdditionalInfoBean leaves all five fields null, and each is then
            // treated as not on record.
            val additionalInfoFlags = bindingTypes and 0x60100L
            if (additionalInfoFlags != 0L) {
                val additionalInfo = viewModel?.getAdditionalInfo()
                updateLiveDataRegistration(8, additionalInfo)
                val response = additionalInfo?.value as GetMGAdditionalInfoResponse?
                val senderInfo: SenderAdditionalInfo? = response?.senderAdditionalInfoBean
                if (senderInfo != null) {
                    prevOccupation = senderInfo.prevOccupation
                    sourceOfFunds = senderInfo.sourceOfFunds
                    dob = senderInfo.dob
                    occupation = senderInfo.occupation
                    msisdn = senderInfo.msisdn
                }
                val hasPrevOccupation = CommonUtils.isNotEmpty(prevOccupation)
                val hasSourceOfFunds = CommonUtils.isNotEmpty(sourceOfFunds)
                val hasDob = CommonUtils.isNotEmpty(dob)
                val hasOccupation = CommonUtils.isNotEmpty(occupation)
                val hasMsisdn = CommonUtils.isNotEmpty(msisdn)
                if (additionalInfoFlags != 0L) {
                    bindingTypes = bindingTypes or if (hasPrevOccupation) 4194304L else 2097152L
                }
                if ((bindingTypes and 0x60100L) != 0L) {
                    bindingTypes = bindingTypes or if (hasSourceOfFunds) 268435456L else 134217728L
                }
                if ((bindingTypes and 0x60100L) != 0L) {
                    bindingTypes = bindingTypes or if (hasDob) 16777216L else 8388608L
                }
                if ((bindingTypes and 0x60100L) != 0L) {
                    bindingTypes = bindingTypes or if (hasOccupation) 1073741824L else 536870912L
                }
                if ((bindingTypes and 0x60100L) != 0L) {
                    bindingTypes = bindingTypes or if (hasMsisdn) 4296015872L else 2148007936L
                }
                // Values already on record are shown greyed out.
                prevOccupationColor = if (hasPrevOccupation) {
                    getColorFromResource(etPrevOccupation, R.color.grey_blue)
                } else {
                    getColorFromResource(etPrevOccupation, R.color.dark)
                }
                sourceOfFundsColor = if (hasSourceOfFunds) {
                    getColorFromResource(etSourceOfFunds, R.color.grey_blue)
                } else {
                    getColorFromResource(etSourceOfFunds, R.color.dark)
                }
                dobColor = if (hasDob) {
                    getColorFromResource(etDob, R.color.grey_blue)
                } else {
                    getColorFromResource(etDob, R.color.dark)
                }
                occupationColor = if (hasOccupation) {
                    getColorFromResource(etOccupation, R.color.grey_blue)
                } else {
                    getColorFromResource(etOccupation, R.color.dark)
                }
                msisdnColor = if (hasMsisdn) {
                    getColorFromResource(etMsisdn, R.color.grey_blue)
                } else {
                    getColorFromResource(etMsisdn, R.color.dark)
                }
                // A phone number already on record makes the phone field non-focusable, so it
                // cannot be edited. Without one, the field can be typed into.
                msisdnFocusable = !hasMsisdn
            }
            if ((bindingTypes and 0x60200L) != 0L) {
                val placeOfBirth = viewModel?.placeOfBirth
                updateLiveDataRegistration(9, placeOfBirth)
                placeOfBirthText = placeOfBirth?.value as String?
            }
            if ((bindingTypes and 0x60400L) != 0L) {
                val grandfatherName = viewModel?.grandfatherName
                updateLiveDataRegistration(10, grandfatherName)
                grandfatherNameText = grandfatherName?.value as String?
            }
            if ((bindingTypes and 0x60800L) != 0L) {
                val amount = viewModel?.amount
                updateLiveDataRegistration(11, amount)
                amountText = amount?.value as String?
            }
            if ((bindingTypes and 0x61000L) != 0L) {
                val sourceOfFundsSelected = viewModel?.sourceOfFundsSelected
                updateLiveDataRegistration(12, sourceOfFundsSelected)
                val selected = sourceOfFundsSelected?.value as CommonKeyValue?
                sourceOfFundsValue = selected?.value
            }
            if ((bindingTypes and 0x62000L) != 0L) {
                val dobData = viewModel?.dobText
                updateLiveDataRegistration(13, dobData)
                dobText = dobData?.value as String?
            }
            if ((bindingTypes and 0x64000L) != 0L) {
                val msisdnData = viewModel?.msisdn
                updateLiveDataRegistration(14, msisdnData)
                msisdnText = msisdnData?.value as String?
            }
            if ((bindingTypes and 0x68000L) != 0L) {
                val remitPurposeSelected = viewModel?.remitPurposeSelected
                updateLiveDataRegistration(15, remitPurposeSelected)
                val selected = remitPurposeSelected?.value as CommonKeyValue?
                remitPurposeValue = selected?.value
            }
            if ((bindingTypes and 0x70000L) != 0L) {
                val occupationSelected = viewModel?.occupationSelected
                updateLiveDataRegistration(16, occupationSelected)
                val selected = occupationSelected?.value as CommonKeyValue?
                occupationValue = selected?.value
            }
        }
        // The drawable and the clickable state are applied together, so the arrow image and the
        // button's behaviour always reflect the same nextEnabled value.
        if ((bindingTypes and 0x60001L) != 0L) {
            btnNext.setImageDrawable(arrowDrawable)
            ViewBindingAdapter.setOnClick(btnNext, nextClick, nextEnabled)
        }
        // Listeners and watchers are installed only on a full rebind, which happens once at
        // construction unless invalidateAll is called again. The general and remit purpose end
        // icons are fixed, so they are set here with an empty value rather than a model value.
        if ((0x40000L and bindingTypes) != 0L) {
            UiBindingHelper.setDebouncedClickListener(etOccupation, occupationClick)
            UiBindingHelper.setDebouncedClickListener(etDob, dobClick)
            TextViewBindingAdapter.setTextWatcher(etFatherName, null, fatherNameAttrChanged)
            TextViewBindingAdapter.setTextWatcher(etGrandfatherName, null, grandfatherNameAttrChanged)
            TextViewBindingAdapter.setTextWatcher(etMsisdn, null, msisdnAttrChanged)
            TextViewBindingAdapter.setTextWatcher(etPlaceOfBirth, null, placeOfBirthAttrChanged)
            UiBindingHelper.setDebouncedClickListener(etPrevOccupation, prevOccupationClick)
            UiBindingHelper.setDebouncedClickListener(etGeneralPurpose, generalPurposeClick)
            UiBindingHelper.setDebouncedClickListener(etRemitPurpose, remitPurposeClick)
            TextViewBindingAdapter.setTextWatcher(etAmount, null, amountAttrChanged)
            UiBindingHelper.setDebouncedClickListener(etSourceOfFunds, sourceOfFundsClick)
            UiBindingHelper.setEndIconForValue(tilGeneralPurpose, "", "dropDownList")
            UiBindingHelper.setEndIconForValue(tilRemitPurpose, "", "dropDownList")
        }
        if ((0x70000L and bindingTypes) != 0L) {
            TextViewBindingAdapter.setText(etOccupation, occupationValue)
        }
        // These styles all derive from the sender record. The end icons receive the on-record
        // values (occupation, dob, msisdn and so on), not the text currently shown in each field.
        if ((bindingTypes and 0x60100L) != 0L) {
            etOccupation.setTextColor(occupationColor)
            etDob.setTextColor(dobColor)
            etMsisdn.setFocusable(msisdnFocusable)
            etMsisdn.setTextColor(msisdnColor)
            etPrevOccupation.setTextColor(prevOccupationColor)
            etSourceOfFunds.setTextColor(sourceOfFundsColor)
            UiBindingHelper.setEndIconForValue(tilOccupation, occupation, "dropDownList")
            UiBindingHelper.setEndIconForValue(tilDob, dob, "date")
            UiBindingHelper.setEndIconForValue(tilMsisdn, msisdn, "mobileNumber")
            UiBindingHelper.setEndIconForValue(tilPrevOccupation, prevOccupation, "dropDownList")
            UiBindingHelper.setEndIconForValue(tilSourceOfFunds, sourceOfFunds, "dropDownList")
        }
        // dobEnabled is applied separately from the record colouring, so disabling the date field
        // does not change its colour.
        if ((bindingTypes and 0x60010L) != 0L) {
            etDob.setEnabled(dobEnabled)
        }
        if ((0x62000L and bindingTypes) != 0L) {
            TextViewBindingAdapter.setText(etDob, dobText)
        }
        // TextViewBindingAdapter.setText skips the write when the field already holds the same
        // text. This stops a value pushed back by the inverse listener from re-setting the field
        // and moving the cursor.
        if ((bindingTypes and 0x60080L) != 0L) {
            TextViewBindingAdapter.setText(etFatherName, fatherNameText)
        }
        if ((bindingTypes and 0x60400L) != 0L) {
            TextViewBindingAdapter.setText(etGrandfatherName, grandfatherNameText)
        }
        if ((0x64000L and bindingTypes) != 0L) {
            TextViewBindingAdapter.setText(etMsisdn, msisdnText)
        }
        // Focusability and clickability are set independently. When place of birth is not editable
        // but the picker is enabled, the field cannot take typing, and a tap runs callback 2 to
        // open the picker.
        if ((bindingTypes and 0x60008L) != 0L) {
            etPlaceOfBirth.setFocusable(placeOfBirthEditable)
            etPlaceOfBirth.setFocusableInTouchMode(placeOfBirthEditable)
        }
        if ((bindingTypes and 0x60200L) != 0L) {
            TextViewBindingAdapter.setText(etPlaceOfBirth, placeOfBirthText)
        }
        if ((bindingTypes and 0x60004L) != 0L) {
            ViewBindingAdapter.setOnClick(etPlaceOfBirth, placeOfBirthClick, placeOfBirthClickable)
        }
        if ((bindingTypes and 0x60020L) != 0L) {
            TextViewBindingAdapter.setText(etPrevOccupation, prevOccupationValue)
        }
        if ((bindingTypes and 0x60040L) != 0L) {
            TextViewBindingAdapter.setText(etGeneralPurpose, generalPurposeValue)
        }
        if ((0x68000L and bindingTypes) != 0L) {
            TextViewBindingAdapter.setText(etRemitPurpose, remitPurposeValue)
        }
        if ((bindingTypes and 0x60800L) != 0L) {
            TextViewBindingAdapter.setText(etAmount, amountText)
        }
        if ((0x61000L and bindingTypes) != 0L) {
            TextViewBindingAdapter.setText(etSourceOfFunds, sourceOfFundsValue)
        }
        // The header label is the only non-input view updated here. It changes only with
        // labelText, a new model or a full rebind.
        if ((bindingTypes and 0x60002L) != 0L) {
            TextViewBindingAdapter.setText(tvLabel, labelValue)
        }
    }
}
