/*
 * Binds a remittance beneficiary form to a SendMoneyInternationalViewModel3 and sends the form's
 * taps back to that view model. mapBindings supplies the views. init clears their tags, builds the
 * click callbacks, and calls invalidateAll to schedule a first full pass. When an observed
 * LiveData changes, onFieldChange ORs one bit into mDirtyFlags. executeBindings then takes and
 * clears that mask, re-reads only the LiveData whose mask matches, and writes text, colours,
 * focusability, drawables and listeners to the views. Taps come back through onItemClick, which
 * picks a view-model action by source id. All access to mDirtyFlags happens under
 * synchronized(this).
 */
package app.databinding


import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.google.android.material.datepicker.ClickCallback
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import app.ekyc.model.BottomSheetData
import app.binding.contract.ItemClickCallback
import com.bumptech.glide.UiBindingHelper
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.BeneficiaryAdditionalInfo
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.GetMGAdditionalInfoResponse
import qa.ooredoo.omm.data.model.responsemodel.GetRemittancePurposeRelationshipResponse
import qa.ooredoo.omm.ui.more.savedpaymentdetails.PaymentActionHandler
import qa.ooredoo.omm.ui.sendmoneyinternational.ItemClickListener
import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel3
import androidx.databinding.adapters.TextViewBindingAdapter
import app.util.CommonUtils
import androidx.databinding.adapters.ViewBindingAdapter as ClickBindingAdapter

/**
 * Views in array slots 17 and above are located through VIEW_IDS. The lower slots are located
 * through the tags that init clears. The superclass receives a fixed subset of slots, each cast to
 * the widget type it expects.
 */
class RemittanceBeneficiaryBinding private constructor(
    view: View,
    os: Array<Any?>
) : SendMoneyInternationalBinding2(null, view, (os[16] as ImageButton), (os[9] as TextInputEditText), (os[6] as TextInputEditText), (os[3] as TextInputEditText), (os[4] as TextInputEditText), (os[15] as TextInputEditText), (os[7] as TextInputEditText), (os[11] as TextInputEditText), (os[13] as TextInputEditText), (os[1] as ImageView), (os[8] as TextInputLayout), (os[5] as TextInputLayout), (os[20] as TextInputLayout), (os[22] as TextInputLayout), (os[14] as TextInputLayout), (os[25] as TextInputLayout), (os[10] as TextInputLayout), (os[12] as TextInputLayout), (os[2] as TextView)), ItemClickCallback {
    /**
     * Registered in executeBindings as the text watcher of etFatherName, not of the occupation
     * field. It is attached only on a full rebind.
     */
    val occupationCallback: SendMoneyFieldListener = SendMoneyFieldListener(this, 0)

    /**
     * Registered as the text watcher of etGrandfatherName during a full rebind.
     */
    val beneficiaryNameCallback: ItemClickListener = ItemClickListener(12, this)

    /**
     * Registered as the text watcher of etMobileNumber during a full rebind.
     */
    val savedPaymentCallback: PaymentActionHandler = PaymentActionHandler(11, this)

    /**
     * Registered as the text watcher of etPlaceOfBirth during a full rebind.
     */
    val relationshipCallback: SendMoneyFieldListener = SendMoneyFieldListener(this, 1)

    /**
     * Starts with every bit set; the invalidateAll() call at the end of init then replaces this with the
     * full-rebind bit alone.
     */
    var mDirtyFlags: Long = -1L

    /**
     * Built with id 1 and attached to ivSendToSelf. onItemClick case 1 toggles the self flag.
     */
    val dateChangeListener: ClickCallback

    /**
     * Built with id 5 and attached to etPreviousOccupation. onItemClick case 5 builds the
     * previous-occupation bottom sheet.
     */
    val purposeChangeListener: ClickCallback

    /**
     * Built with id 2 and attached to etDateOfBirth. onItemClick case 2 opens the date-of-birth
     * picker.
     */
    val genderChangeListener: ClickCallback

    /**
     * Built with id 6 and attached to etRelationship.
     */
    val nationalityChangeListener: ClickCallback

    /**
     * Built with id 3 and set on etPlaceOfBirth through setOnClick. The field's clickability
     * follows placeOfBirthClickable.
     */
    val countryChangeListener: ClickCallback

    /**
     * Built with id 4 and attached to etOccupation.
     */
    val cityChangeListener: ClickCallback

    /**
     * Built with id 7 and set on btnContinue. The button is clickable only while isContinueEnabled
     * is true.
     */
    val arrowChangeListener: ClickCallback

    init {
        // Clearing the tags lets views be found by id later, not through the tags mapBindings used
        // to locate them.
        btnContinue.setTag(null)
        etOccupation.setTag(null)
        etDateOfBirth.setTag(null)
        etFatherName.setTag(null)
        etGrandfatherName.setTag(null)
        etMobileNumber.setTag(null)
        etPlaceOfBirth.setTag(null)
        etPreviousOccupation.setTag(null)
        etRelationship.setTag(null)
        ivSendToSelf.setTag(null)
        (os[0] as NestedScrollView).setTag(null)
        tilOccupation.setTag(null)
        tilDateOfBirth.setTag(null)
        tilMobileNumber.setTag(null)
        tilPreviousOccupation.setTag(null)
        tilRelationship.setTag(null)
        tvHeader.setTag(null)
        setRootTag(view)
        // The middle argument is the source id given to onItemClick. Ids 1 to 7 here match the
        // seven branches of its when.
        this.dateChangeListener = ClickCallback(this, 1, 1)
        this.purposeChangeListener = ClickCallback(this, 5, 1)
        this.genderChangeListener = ClickCallback(this, 2, 1)
        this.nationalityChangeListener = ClickCallback(this, 6, 1)
        this.countryChangeListener = ClickCallback(this, 3, 1)
        this.cityChangeListener = ClickCallback(this, 4, 1)
        this.arrowChangeListener = ClickCallback(this, 7, 1)
        // invalidateAll() runs last, so every listener field is assigned before the full-rebind bit is raised.
        invalidateAll()
    }

    /**
     * Asks mapBindings for 32 slots: the tagged views plus the 15 id-mapped views in VIEW_IDS
     * (slots 17 to 31).
     */
    constructor(view: View) : this(
        view,
        androidx.databinding.ViewDataBinding.mapBindings(view, 32, null, VIEW_IDS)
    )

    /**
     * Replaces the whole mask with bit 15 (0x8000) rather than ORing it in. Every per-field mask
     * tested in executeBindings includes 0x8000, so the next pass re-reads every LiveData and
     * re-attaches all listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 32768L
        }
        requestRebind()
    }

    /**
     * Bit 14 (0x4000) is also part of every per-field mask. Swapping the view model therefore
     * re-reads all fields and re-registers each LiveData against the new instance. Property id 10
     * matches the variable id accepted by setVariable.
     */
    override fun setViewModel(viewModel: SendMoneyInternationalViewModel3?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 16384L
        }
        notifyPropertyChanged(10)
        requestRebind()
    }

    override fun executeBindings() {
        // The mask is copied and zeroed in one locked step. A change arriving during the pass
        // raises a fresh bit and triggers another pass instead of being lost.
        var dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = this.viewModel
        var relationshipText: String? = null
        var checkboxDrawable: Drawable? = null
        var previousOccupationTextColor = 0
        var headerText: String? = null
        var mobileNumber: String? = null
        var relationship: String? = null
        var dateOfBirthText: String? = null
        var occupationTextColor = 0
        var occupationText: String? = null
        var placeOfBirthText: String? = null
        var mobileNumberText: String? = null
        var fatherNameText: String? = null
        var continueDrawable: Drawable? = null
        var continueEnabled = false
        var selfChecked = false
        var grandfatherNameText: String? = null
        var previousOccupationText: String? = null
        var mobileNumberEditable = false
        var placeOfBirthClickable = false
        var placeOfBirthEditable = false
        // Bits 0 to 15 are the field, view-model and full-rebind bits. Higher bits are only set
        // inside this pass to record which branch a value took.
        if ((dirtyFlags and 0xffffL) != 0L) {
            // Each block tests its own field bit together with 0xc000 (view model plus full
            // rebind). For example, 0xc001 re-reads headerText on a header change, a new view
            // model, or invalidateAll. The first argument of updateLiveDataRegistration is the
            // local field id later seen in onFieldChange.
            if ((dirtyFlags and 0xc001L) != 0L) {
                val headerLive = viewModel?.headerText
                updateLiveDataRegistration(0, headerLive)
                headerText = headerLive?.getValue() as String?
            }
            if ((dirtyFlags and 0xc002L) != 0L) {
                val mobileNumberLive = viewModel?.mobileNumber
                updateLiveDataRegistration(1, mobileNumberLive)
                mobileNumberText = mobileNumberLive?.getValue() as String?
            }
            // This mask also includes bit 11 (placeOfBirthEditable). A change to editability alone
            // therefore re-reads clickability, because the place-of-birth text colour depends on
            // both.
            val clickableFlags = dirtyFlags and 0xc804L
            if (clickableFlags != 0L) {
                val clickableLive = viewModel?.placeOfBirthClickable
                updateLiveDataRegistration(2, clickableLive)
                placeOfBirthClickable = androidx.databinding.ViewDataBinding.safeUnbox(clickableLive?.getValue() as Boolean?)
                if (clickableFlags != 0L) {
                    // 0x800000 marks the clickable case and 0x400000 the non-clickable case. Only
                    // 0x400000 makes the editable-based colour further down run.
                    dirtyFlags = dirtyFlags or (if (placeOfBirthClickable) 0x800000L else 0x400000L)
                }
            }
            if ((dirtyFlags and 0xc008L) != 0L) {
                val relationshipLive = viewModel?.selectedRelationship
                updateLiveDataRegistration(3, relationshipLive)
                val selectedRelationship = relationshipLive?.getValue() as CommonKeyValue?
                relationshipText = selectedRelationship?.value
            }
            if ((dirtyFlags and 0xc010L) != 0L) {
                val fatherNameLive = viewModel?.fatherName
                updateLiveDataRegistration(4, fatherNameLive)
                fatherNameText = fatherNameLive?.getValue() as String?
            }
            if ((dirtyFlags and 0xc020L) != 0L) {
                val dateOfBirthLive = viewModel?.dateOfBirth
                updateLiveDataRegistration(5, dateOfBirthLive)
                dateOfBirthText = dateOfBirthLive?.getValue() as String?
            }
            // Additional info (bit 6) and the self flag (bit 10) are read together. The mobile
            // number and relationship from the additional info are combined with selfChecked
            // further down.
            if ((dirtyFlags and 0xc440L) != 0L) {
                val additionalInfoLive = viewModel?.additionalInfoLive
                val selfFlagLive = viewModel?.selfFlag
                updateLiveDataRegistration(6, additionalInfoLive)
                updateLiveDataRegistration(10, selfFlagLive)
                val response = additionalInfoLive?.getValue() as GetMGAdditionalInfoResponse?
                val selfFlagValue = selfFlagLive?.getValue() as Boolean?
                val beneficiaryAdditionalInfo: BeneficiaryAdditionalInfo? = response?.beneficiaryAdditionalInfo
                selfChecked = androidx.databinding.ViewDataBinding.safeUnbox(selfFlagValue)
                if ((dirtyFlags and 0xc400L) != 0L) {
                    // These branch bits record whether the self flag is on. Only the bits set at
                    // the next step are tested later in this method.
                    dirtyFlags = dirtyFlags or (if (selfChecked) 137441181696L else 68720590848L)
                }
                if ((dirtyFlags and 0xc440L) != 0L) {
                    // When selfChecked is false this sets 0x100000000 and 0x400000000. Those bits
                    // enable the mobile-number and relationship colour blocks after the main
                    // section. When selfChecked is true it sets 0x200000000 and 0x800000000
                    // instead.
                    dirtyFlags = dirtyFlags or (if (selfChecked) 42949672960L else 21474836480L)
                }
                // These values come from beneficiaryAdditionalInfo, not from the mobileNumber
                // LiveData shown in etMobileNumber. They decide focusability, colours and the
                // clear-icon state.
                mobileNumber = beneficiaryAdditionalInfo?.mobileNumber
                relationship = beneficiaryAdditionalInfo?.relationship
                if ((dirtyFlags and 0xc040L) != 0L) {
                    val hasMobileNumber = CommonUtils.hasText(mobileNumber)
                    if ((dirtyFlags and 0x100000000L) != 0L) {
                        dirtyFlags = dirtyFlags or (if (hasMobileNumber) 0x8000000L else 0x4000000L)
                    }
                    if ((dirtyFlags and 0xc040L) != 0L) {
                        dirtyFlags = dirtyFlags or (if (hasMobileNumber) 0x20000000L else 0x10000000L)
                    }
                    // A mobile number that is already known cannot be edited
                    mobileNumberEditable = !hasMobileNumber
                }
                // With the self flag on, occupation and previous occupation are drawn in grey_blue
                // and the checkbox shows ic_checkbox_on. Otherwise they use dark and
                // ic_checkbox_off.
                if ((dirtyFlags and 0xc400L) != 0L) {
                    occupationTextColor = if (selfChecked) androidx.databinding.ViewDataBinding.getColorFromResource(etOccupation, R.color.grey_blue)
                    else androidx.databinding.ViewDataBinding.getColorFromResource(etOccupation, R.color.dark)
                    previousOccupationTextColor = if (selfChecked) androidx.databinding.ViewDataBinding.getColorFromResource(etPreviousOccupation, R.color.grey_blue)
                    else androidx.databinding.ViewDataBinding.getColorFromResource(etPreviousOccupation, R.color.dark)
                    checkboxDrawable = UiBindingHelper.getDrawableCompat(ivSendToSelf.context,
                        if (selfChecked) R.drawable.ic_checkbox_on else R.drawable.ic_checkbox_off)
                }
            }
            if ((dirtyFlags and 0xc080L) != 0L) {
                val grandfatherNameLive = viewModel?.grandfatherName
                updateLiveDataRegistration(7, grandfatherNameLive)
                grandfatherNameText = grandfatherNameLive?.getValue() as String?
            }
            if ((dirtyFlags and 0xc100L) != 0L) {
                val occupationLive = viewModel?.selectedOccupation
                updateLiveDataRegistration(8, occupationLive)
                val selectedOccupation = occupationLive?.getValue() as CommonKeyValue?
                occupationText = selectedOccupation?.value
            }
            if ((dirtyFlags and 0xc200L) != 0L) {
                val placeOfBirthLive = viewModel?.placeOfBirth
                updateLiveDataRegistration(9, placeOfBirthLive)
                placeOfBirthText = placeOfBirthLive?.getValue() as String?
            }
            // Editability is read here for the focus flags. It may be read again below for the
            // text colour.
            if ((dirtyFlags and 0xc800L) != 0L) {
                val editableLive = viewModel?.placeOfBirthEditable
                updateLiveDataRegistration(11, editableLive)
                placeOfBirthEditable = androidx.databinding.ViewDataBinding.safeUnbox(editableLive?.getValue() as Boolean?)
                // The editable branch bits are only recorded when place of birth is not clickable,
                // since only that case uses them.
                if ((dirtyFlags and 0x400000L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (placeOfBirthEditable) 0x80000L else 0x40000L)
                }
            }
            // 0xd000 covers the previous-occupation field (bit 12) together with the view-model
            // and full-rebind bits.
            if ((dirtyFlags and 0xd000L) != 0L) {
                val previousOccupationLive = viewModel?.selectedPreviousOccupation
                updateLiveDataRegistration(12, previousOccupationLive)
                val selectedPreviousOccupation = previousOccupationLive?.getValue() as CommonKeyValue?
                previousOccupationText = selectedPreviousOccupation?.value
            }
            // Bit 13 has no named onChange helper. onFieldChange raises 0x2000 inline, and this
            // block picks both the arrow drawable and the button's clickability.
            val continueFlags = dirtyFlags and 0xe000L
            if (continueFlags != 0L) {
                val continueEnabledLive = viewModel?.isContinueEnabled
                updateLiveDataRegistration(13, continueEnabledLive)
                continueEnabled = androidx.databinding.ViewDataBinding.safeUnbox(continueEnabledLive?.getValue() as Boolean?)
                if (continueFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (continueEnabled) 2147483648L else 1073741824L)
                }
                continueDrawable = UiBindingHelper.getDrawableCompat(btnContinue.context,
                    if (continueEnabled) R.drawable.ic_right_arrow_enabled else R.drawable.ic_right_arrow_disabled)
            }
        }
        // This runs only when selfChecked was false, since only that branch raised 0x400000000.
        // The result is grey_blue if a relationship is already present and dark otherwise.
        val relationshipColorFlags = dirtyFlags and 0x400000000L
        var relationshipDefaultColor = 0
        if (relationshipColorFlags != 0L) {
            val hasRelationship = CommonUtils.hasText(relationship)
            if (relationshipColorFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (hasRelationship) 33554432L else 16777216L)
            }
            relationshipDefaultColor = androidx.databinding.ViewDataBinding.getColorFromResource(etRelationship,
                if (hasRelationship) R.color.grey_blue else R.color.dark)
        }
        // This runs only when selfChecked was false. For example, an additional-info mobile number
        // that CommonUtils.hasText accepts gives grey_blue, and an absent one gives dark.
        val mobileColorFlags = dirtyFlags and 0x100000000L
        var mobileNumberTextColor = 0
        if (mobileColorFlags != 0L) {
            val hasMobileNumber = CommonUtils.hasText(mobileNumber)
            if (mobileColorFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (hasMobileNumber) 0x8000000L else 0x4000000L)
            }
            if ((dirtyFlags and 0xc040L) != 0L) {
                dirtyFlags = dirtyFlags or (if (hasMobileNumber) 0x20000000L else 0x10000000L)
            }
            mobileNumberTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(etMobileNumber,
                if (hasMobileNumber) R.color.grey_blue else R.color.dark)
        }
        // Set only when place of birth is not clickable. Example: not clickable and editable gives
        // dark; not clickable and not editable gives grey_blue.
        val editableColorFlags = dirtyFlags and 0x400000L
        var placeOfBirthTextColor = 0
        if (editableColorFlags != 0L) {
            val editableLive = viewModel?.placeOfBirthEditable
            updateLiveDataRegistration(11, editableLive)
            placeOfBirthEditable = androidx.databinding.ViewDataBinding.safeUnbox(editableLive?.getValue() as Boolean?)
            if (editableColorFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (placeOfBirthEditable) 524288L else 262144L)
            }
            placeOfBirthTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(etPlaceOfBirth,
                if (placeOfBirthEditable) R.color.dark else R.color.grey_blue)
        }
        // A clickable place of birth always gets dark. When none of the 0xc804 bits are set, the
        // colour is reset to 0, but it is not applied, because the write below uses the same mask.
        val clickableFlags = dirtyFlags and 0xc804L
        if (clickableFlags != 0L) {
            if (placeOfBirthClickable) {
                placeOfBirthTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(etPlaceOfBirth, R.color.dark)
            }
        } else {
            placeOfBirthTextColor = 0
        }
        // When the self flag is on, both mobile number and relationship are forced to grey_blue.
        // Otherwise they keep the colours computed from the additional info.
        val selfFlags = dirtyFlags and 0xc440L
        val relationshipTextColor: Int
        if (selfFlags != 0L) {
            if (selfChecked) {
                mobileNumberTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(etMobileNumber, R.color.grey_blue)
            }
            relationshipTextColor = if (selfChecked) androidx.databinding.ViewDataBinding.getColorFromResource(etRelationship, R.color.grey_blue)
            else relationshipDefaultColor
        } else {
            // These zeros are never written to a view, because the colour writes below are guarded
            // by the same selfFlags value.
            mobileNumberTextColor = 0
            relationshipTextColor = 0
        }
        // ViewBindingAdapter.setOnClick also sets the view's clickable state. A disabled continue
        // arrow therefore keeps its listener but ignores taps.
        if ((dirtyFlags and 0xe000L) != 0L) {
            btnContinue.setImageDrawable(continueDrawable)
            ClickBindingAdapter.setOnClick(btnContinue, arrowChangeListener, continueEnabled)
        }
        // Listeners are attached only on a full rebind
        if ((dirtyFlags and 0x8000L) != 0L) {
            // Each debounced listener routes to onItemClick with the source id given to its
            // ClickCallback in init: occupation 4, date of birth 2, previous occupation 5,
            // relationship 6 and the self checkbox 1.
            UiBindingHelper.setDebouncedClickListener(etOccupation, cityChangeListener)
            UiBindingHelper.setDebouncedClickListener(etDateOfBirth, genderChangeListener)
            // Text watchers are registered with a null first argument. Each field gets its own
            // SendMoneyFieldListener instance created in the field declarations.
            TextViewBindingAdapter.setTextWatcher(etFatherName, null, occupationCallback)
            TextViewBindingAdapter.setTextWatcher(etGrandfatherName, null, beneficiaryNameCallback)
            TextViewBindingAdapter.setTextWatcher(etMobileNumber, null, savedPaymentCallback)
            TextViewBindingAdapter.setTextWatcher(etPlaceOfBirth, null, relationshipCallback)
            UiBindingHelper.setDebouncedClickListener(etPreviousOccupation, purposeChangeListener)
            UiBindingHelper.setDebouncedClickListener(etRelationship, nationalityChangeListener)
            UiBindingHelper.setDebouncedClickListener(ivSendToSelf, dateChangeListener)
        }
        if ((dirtyFlags and 0xc100L) != 0L) {
            TextViewBindingAdapter.setText(etOccupation, occupationText)
        }
        if ((dirtyFlags and 0xc400L) != 0L) {
            etOccupation.setTextColor(occupationTextColor)
            etPreviousOccupation.setTextColor(previousOccupationTextColor)
            ivSendToSelf.setImageDrawable(checkboxDrawable)
            // An empty string is passed as the value for occupation, date and previous occupation.
            // The mobile-number and relationship calls below pass the real additional-info values.
            UiBindingHelper.setClearIconForHint(tilOccupation, "", "dropDownList", selfChecked)
            UiBindingHelper.setClearIconForHint(tilDateOfBirth, "", "date", selfChecked)
            UiBindingHelper.setClearIconForHint(tilPreviousOccupation, "", "dropDownList", selfChecked)
        }
        if ((dirtyFlags and 0xc020L) != 0L) {
            TextViewBindingAdapter.setText(etDateOfBirth, dateOfBirthText)
        }
        if ((dirtyFlags and 0xc010L) != 0L) {
            TextViewBindingAdapter.setText(etFatherName, fatherNameText)
        }
        if ((dirtyFlags and 0xc080L) != 0L) {
            TextViewBindingAdapter.setText(etGrandfatherName, grandfatherNameText)
        }
        // Only focusable is toggled here, whereas place of birth also toggles
        // focusableInTouchMode.
        if ((dirtyFlags and 0xc040L) != 0L) {
            etMobileNumber.setFocusable(mobileNumberEditable)
        }
        if ((dirtyFlags and 0xc002L) != 0L) {
            TextViewBindingAdapter.setText(etMobileNumber, mobileNumberText)
        }
        // The mobile-number and relationship hints receive the additional-info values read in this
        // pass, together with selfChecked.
        if (selfFlags != 0L) {
            etMobileNumber.setTextColor(mobileNumberTextColor)
            etRelationship.setTextColor(relationshipTextColor)
            UiBindingHelper.setClearIconForHint(tilMobileNumber, mobileNumber, "mobileNumber", selfChecked)
            UiBindingHelper.setClearIconForHint(tilRelationship, relationship, "dropDownList", selfChecked)
        }
        if ((dirtyFlags and 0xc800L) != 0L) {
            etPlaceOfBirth.setFocusable(placeOfBirthEditable)
            etPlaceOfBirth.setFocusableInTouchMode(placeOfBirthEditable)
        }
        if ((dirtyFlags and 0xc200L) != 0L) {
            TextViewBindingAdapter.setText(etPlaceOfBirth, placeOfBirthText)
        }
        // clickableFlags includes bit 11, so an editability change also rewrites the
        // place-of-birth colour.
        if (clickableFlags != 0L) {
            etPlaceOfBirth.setTextColor(placeOfBirthTextColor)
        }
        // The listener itself is re-set only for clickability, view-model or full-rebind changes.
        // An editability change alone does not reach it.
        if ((dirtyFlags and 0xc004L) != 0L) {
            ClickBindingAdapter.setOnClick(etPlaceOfBirth, countryChangeListener, placeOfBirthClickable)
        }
        if ((dirtyFlags and 0xd000L) != 0L) {
            TextViewBindingAdapter.setText(etPreviousOccupation, previousOccupationText)
        }
        if ((dirtyFlags and 0xc008L) != 0L) {
            TextViewBindingAdapter.setText(etRelationship, relationshipText)
        }
        if ((dirtyFlags and 0xc001L) != 0L) {
            TextViewBindingAdapter.setText(tvHeader, headerText)
        }
    }

    /**
     * sourceId is the id given to each ClickCallback in init. All branches do nothing when no view
     * model is set.
     */
    override fun onItemClick(view: View, sourceId: Int) {
        when (sourceId) {
            1 -> {
                viewModel?.toggleSelfFlag()
            }
            2 -> {
                viewModel?.showDatePickerForDob(root.context)
            }
            3 -> {
                viewModel?.showPlaceOfBirthOptions()
            }
            4 -> {
                viewModel?.loadBeneficiaryOccupation()
            }
            5 -> {
                viewModel?.let {
                    // The previous-occupation sheet opens only while the self flag is false. With
                    // the flag on, the fields are drawn as read-only and the tap is ignored.
                    if (!(it.selfFlag.getValue() as Boolean)) {
                        val responseWrapper: GetRemittancePurposeRelationshipResponse? =
                            it.remitPurposeOptions.getValue() as GetRemittancePurposeRelationshipResponse?
                        val bottomSheetData: BottomSheetData
                        // The options come from remitPurposeOptions.remitPurposeList, and the
                        // chosen sheet is published on remitPurposeLive.
                        val list = responseWrapper?.remitPurposeList

                        if (responseWrapper != null && list != null) {
                            // Every entry is cleared first, so at most one entry is marked
                            // selected when the sheet opens.
                            for (keyValue in list) {
                                keyValue.selected = false
                            }

                            var selectedKeyValue: CommonKeyValue? = null
                            // Each entry is checked for an exact key match, then a
                            // case-insensitive one, and the loop stops at the first entry that
                            // passes either test. For example, a stored key "abc" selects an entry
                            // keyed "ABC" if no earlier entry matches.
                            for (keyValue in list) {
                                if (keyValue.key == (it.selectedPreviousOccupation.getValue() as CommonKeyValue?)?.key) {
                                    selectedKeyValue = keyValue
                                    break
                                } else if (keyValue.key.equals((it.selectedPreviousOccupation.getValue() as CommonKeyValue?)?.key, ignoreCase = true)) {
                                    selectedKeyValue = keyValue
                                    break
                                }
                            }
                            // If no entry matches the current previous occupation, nothing is
                            // marked selected.
                            selectedKeyValue?.selected = true
                            bottomSheetData = BottomSheetData(
                                it.application.getString(R.string.txt_previous_occupation), list = list
                            )
                        } else {
                            // When the response or its list is missing, an empty BottomSheetData
                            // is still published, so observers of remitPurposeLive still receive
                            // an update.
                            bottomSheetData = BottomSheetData()
                        }
                        // The screen type is set before the live value so that an observer
                        // reacting to remitPurposeLive can read it.
                        it.selectedScreenType = "BENF_OCCUPATION_PREV"
                        it.remitPurposeLive.setValue(bottomSheetData)
                    }
                }
            }
            6 -> {
                viewModel?.loadRelationshipOrOccupation()
            }
            7 -> {
                // Case 7 comes from the continue arrow. That arrow is clickable only while
                // isContinueEnabled is true.
                viewModel?.additionalContinueClick?.setValue(true)
            }
        }
    }

    /**
     * localFieldId matches the index given to updateLiveDataRegistration() in the pass above. Only fieldId 0 marks the
     * field dirty. The bit is 1 shl localFieldId; for example, field 6 gives 0x40.
     */
    override fun onFieldChange(observable: Any?, localFieldId: Int, fieldId: Int): Boolean {
        // An unknown localFieldId returns false, so nothing is marked dirty.
        return when (localFieldId) {
            0 -> onChangeViewModelHeaderText(fieldId)
            1 -> onChangeViewModelMobileNumber(fieldId)
            2 -> onChangeViewModelPlaceOfBirthClickable(fieldId)
            3 -> onChangeViewModelSelectedRelationship(fieldId)
            4 -> onChangeViewModelFatherName(fieldId)
            5 -> onChangeViewModelDateOfBirth(fieldId)
            6 -> onChangeViewModelAdditionalInfoLive(fieldId)
            7 -> onChangeViewModelGrandfatherName(fieldId)
            8 -> onChangeViewModelSelectedOccupation(fieldId)
            9 -> onChangeViewModelPlaceOfBirth(fieldId)
            10 -> onChangeViewModelSelfFlag(fieldId)
            11 -> onChangeViewModelPlaceOfBirthEditable(fieldId)
            12 -> onChangeViewModelSelectedPreviousOccupation(fieldId)
            // Local field 13 is isContinueEnabled. Its bit 0x2000 feeds the 0xe000 continue-button
            // mask.
            13 -> {
                var changed = false
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2000L
                        changed = true
                    }
                }
                changed
            }
            else -> false
        }
    }

    /**
     * True while any bit is set, including the full-rebind bit left by invalidateAll.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Only variable id 10, the view model, is accepted. Any other id returns false and leaves the
     * binding unchanged.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (10 == variableId) {
            setViewModel(variable as SendMoneyInternationalViewModel3?)
        } else {
            return false
        }
        return true
    }

    /**
     * Each onChange helper follows the same pattern: a change with fieldId 0 ORs one bit, 1 shl
     * its local field id, into mDirtyFlags and reports true. Any other fieldId is ignored.
     */
    fun onChangeViewModelHeaderText(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
                return true
            }
        }
        return false
    }

    fun onChangeViewModelMobileNumber(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    fun onChangeViewModelPlaceOfBirthClickable(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
                return true
            }
        }
        return false
    }

    fun onChangeViewModelSelectedRelationship(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
                return true
            }
        }
        return false
    }

    fun onChangeViewModelFatherName(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
                return true
            }
        }
        return false
    }

    fun onChangeViewModelDateOfBirth(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
                return true
            }
        }
        return false
    }

    fun onChangeViewModelAdditionalInfoLive(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
                return true
            }
        }
        return false
    }

    fun onChangeViewModelGrandfatherName(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
                return true
            }
        }
        return false
    }

    fun onChangeViewModelSelectedOccupation(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
                return true
            }
        }
        return false
    }

    fun onChangeViewModelPlaceOfBirth(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
                return true
            }
        }
        return false
    }

    fun onChangeViewModelSelfFlag(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
                return true
            }
        }
        return false
    }

    fun onChangeViewModelPlaceOfBirthEditable(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
                return true
            }
        }
        return false
    }

    fun onChangeViewModelSelectedPreviousOccupation(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000L
                return true
            }
        }
        return false
    }

    companion object {
        @JvmField
        val VIEW_IDS: SparseIntArray = SparseIntArray()

        /**
         * These id-to-slot entries tell mapBindings where to place each view found by id. Slots
         * 20, 22 and 25 hold the father-name, grandfather-name and place-of-birth layouts passed
         * to the superclass.
         */
        init {
            VIEW_IDS.put(R.id.tv_option_send_money_self, 17)
            VIEW_IDS.put(R.id.divider_checkbox, 18)
            VIEW_IDS.put(R.id.divider_header, 19)
            VIEW_IDS.put(R.id.til_father_name, 20)
            VIEW_IDS.put(R.id.divider_one, 21)
            VIEW_IDS.put(R.id.til_grandfather_name, 22)
            VIEW_IDS.put(R.id.divider_two, 23)
            VIEW_IDS.put(R.id.divider_three, 24)
            VIEW_IDS.put(R.id.til_place_of_birth, 25)
            VIEW_IDS.put(R.id.divider_four, 26)
            VIEW_IDS.put(R.id.divider_five, 27)
            VIEW_IDS.put(R.id.divider_six, 28)
            VIEW_IDS.put(R.id.divider_seven, 29)
            VIEW_IDS.put(R.id.divider_eight, 30)
            VIEW_IDS.put(R.id.btn_progress, 31)
        }

    }

}
