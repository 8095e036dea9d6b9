/*
 * Binds a form screen's views to a SendMoneyInternationalViewModel3. executeBindings reads the
 * view model's LiveData values into text, colors, end icons, focusability and click enablement,
 * and onItemClick sends clicks back to view model actions. All paths share one Long bit set,
 * mDirtyFlags. Bits 0 to 9 mark which of ten registered LiveData slots changed, 0x400 marks a new
 * view model, and 0x800 marks a full invalidation. onFieldChange, setViewModel and invalidateAll
 * only set bits and request a rebind. executeBindings later takes and clears the bits under the
 * lock, updates the affected views, and re-registers each LiveData it reads so that later changes
 * come back through onFieldChange.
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
import androidx.databinding.adapters.TextViewBindingAdapter
import com.bumptech.glide.UiBindingHelper
import com.google.android.material.datepicker.ClickCallback
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import androidx.databinding.adapters.ViewBindingAdapter
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.BeneficiaryAdditionalInfo
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.GetMGAdditionalInfoResponse
import qa.ooredoo.omm.ui.more.savedpaymentdetails.PaymentActionHandler
import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel3
import app.util.CommonUtils

/**
 * Views come from the mapBindings array by index. Index 0 is the root NestedScrollView, and
 * indices 1 to 9 are passed to the superclass in the order its constructor takes them, so each
 * cast index must match the view that property expects.
 */
class SendMoneyInternationalDetailsBinding private constructor(view: View, os: Array<Any?>) : SendMoneyFormBinding2(null, view,
        os[9] as ImageButton?, os[2] as TextInputEditText?, os[6] as TextInputEditText?, os[8] as TextInputEditText?, os[4] as TextInputEditText?,
        os[5] as TextInputLayout?, os[7] as TextInputLayout?, os[3] as TextInputLayout?, os[1] as TextView?), ItemClickCallback {

    /**
     * 17 is the size of the view array, indices 0 to 16. sViewsWithIds supplies the pairs for
     * views found by id instead of by binding tag.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(view, 17, null, sViewsWithIds))

    @JvmField
    val callbackListener: PaymentActionHandler = PaymentActionHandler(13, this)

    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val nationalityCallback: ClickCallback
    @JvmField
    val piCallback: ClickCallback
    @JvmField
    val countryCallback: ClickCallback
    @JvmField
    val dateCallback: ClickCallback
    @JvmField
    val headerCallback: ClickCallback

    init {
        // Clearing the tags that mapBindings used to find these ten views leaves only the root tag
        // set below.
        buttonClear.setTag(null)
        inputFieldOne.setTag(null)
        inputFieldTwo.setTag(null)
        inputFieldThree.setTag(null)
        inputFieldFour.setTag(null)
        (os[0] as NestedScrollView).setTag(null)
        inputLayoutOne.setTag(null)
        inputLayoutTwo.setTag(null)
        inputLayoutThree.setTag(null)
        labelText.setTag(null)
        setRootTag(view)
        nationalityCallback = ClickCallback(this, 2, 1)
        piCallback = ClickCallback(this, 5, 1)
        countryCallback = ClickCallback(this, 3, 1)
        dateCallback = ClickCallback(this, 4, 1)
        headerCallback = ClickCallback(this, 1, 1)
        // It runs last, after all five callbacks are assigned, because the bind it requests
        // attaches them. The 0x800 it sets matches every data mask in executeBindings.
        invalidateAll()
    }

    //this callback is invoked when any views are clicked, it triggers function on view model
    override fun onItemClick(view: View, position: Int) {
        // Positions 1 to 5 are the same numbers handed to the ClickCallback callbacks in init. Changing one
        // side without the other routes a click to a different view model action.
        when(position) {
            // Every action is skipped when no view model is set, because each call goes through
            // mViewModel at click time.
            1 -> mViewModel?.showDatePicker(root.context)
            2 -> mViewModel?.onCountryCodeClick()
            3 -> mViewModel?.onNationalityClick()
            4 -> mViewModel?.onDateOfBirthClick()
            // This sets LiveData instead of calling a method, and it does nothing if nextClicked
            // is null.
            5 -> mViewModel?.nextClicked?.setValue(true)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (mDirtyFlags == 0L) { return false } }
        return true
    }

    override fun invalidateAll() {
        // This assigns instead of ORing, which drops any pending field bits. Nothing is lost,
        // because 0x800 is part of every mask that rereads data, so all values are reread and all
        // LiveData re-registered.
        synchronized(this) { mDirtyFlags = 0x800L }
        requestRebind()
    }

    // this is used to check to which property changes are observed and updates the layouts
    override fun onFieldChange(`object`: Any?, localFieldId: Int, fieldId: Int): Boolean {
        // localFieldId N is the slot index given to updateLiveDataRegistration and maps to bit 1
        // shl N. For example, a change in slot 3 sets 0x8. Only fieldId 0, a change of the whole
        // value, marks anything; other fieldIds and unknown slots return false.
        when(localFieldId) {
            0 -> return observeBeneficiaryInfo(fieldId)
            1 -> return observeHeaderText(fieldId)
            2 -> return observePiTypeFlag(fieldId)
            3 -> return observeNationality(fieldId)
            4 -> return observeRelationship(fieldId)
            5 -> return observeCountryCode(fieldId)
            6 -> return observeValueField(fieldId)
            7 -> return observeDateOfBirth(fieldId)
            8 -> return observeDateFormat(fieldId)
            // Slot 9 holds enableLive. Its bit 0x200 is matched by the 0xe00 mask that rebinds
            // buttonClear.
            9 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x200L
                        return true
                    }
                }
                return false
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 10 is the binding id of the view model variable
        if (10 == variableId) {
            setViewModel(variable as SendMoneyInternationalViewModel3?)
        } else {
            // Any other id returns false, so the caller knows this binding has no such variable.
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: SendMoneyInternationalViewModel3?) {
        mViewModel = viewModel
        // Because 0x400 is in every data mask, a new view model causes every value to be reread
        // and every LiveData slot to be re-registered against it. Listeners attached only under
        // 0x800 are not reattached, since the callbacks look up mViewModel when clicked.
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x400L }
        notifyPropertyChanged(10)
        requestRebind()
    }

    fun observeDateFormat(fieldId: Int): Boolean {
        // This sets bit 0x100, the bit of slot 8. executeBindings registers viewModel.dateFormat
        // in that slot, and it drives inputFieldOne's text and color.
        if (fieldId != 0) { return false }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
            return true
        }
    }

    fun observeBeneficiaryInfo(fieldId: Int): Boolean {
        // This sets bit 0x1, the bit of slot 0, which holds recipientCountryResponse and drives
        // inputFieldTwo's color and the three layout end icons.
        if (fieldId != 0) { return false }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
            return true
        }
    }

    fun observePiTypeFlag(fieldId: Int): Boolean {
        // This sets bit 0x4, the bit of slot 2, which executeBindings registers to dobClickable.
        if (fieldId != 0) { return false }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
            return true
        }
    }

    fun observeCountryCode(fieldId: Int): Boolean {
        // This sets bit 0x20, the bit of slot 5, which executeBindings registers to valueField.
        if (fieldId != 0) { return false }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
            return true
        }
    }

    fun observeDateOfBirth(fieldId: Int): Boolean {
        // This sets bit 0x80, the bit of slot 7, which executeBindings registers to veriSpinner.
        if (fieldId != 0) { return false }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
            return true
        }
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = mViewModel
        var colorDateFormat = 0
        var colorNationality = 0
        var relationshipVisible = false
        var enableLive = false
        var nationality: String? = null
        var arrowDrawable: Drawable? = null
        var dobClickable = false
        var colorCountryCode = 0
        var headerText: String? = null
        var dateFormat: String? = null
        var veriSpinnerValue: Boolean? = null
        var placeOfBirth: String? = null
        var nationalityValue: String? = null
        var dateOfBirth: String? = null
        var countryCodeValue: String? = null
        var focusable = false
        var valueField = false
        if ((dirtyFlags and 0xfffL) != 0L) {
            var relationship: String? = null
            // 0xc01 combines full invalidation (0x800), a new view model (0x400) and the slot 0
            // bit. Each block below uses the same pattern with its own slot bit.
            val beneficiaryFlags = dirtyFlags and 0xc01L
            if (beneficiaryFlags != 0L) {
                val responseLiveData = viewModel?.recipientCountryResponse
                // Registration happens on every reread, so after setViewModel the new model's
                // LiveData replaces the old one in slot 0.
                updateLiveDataRegistration(0, responseLiveData)
                val response = responseLiveData?.getValue() as GetMGAdditionalInfoResponse?
                val beneficiaryAdditionalInfo: BeneficiaryAdditionalInfo? = response?.beneficiaryAdditionalInfo
                // When the response or its beneficiaryAdditionalInfo is null, all three strings
                // stay null. Nationality then counts as empty, and inputFieldTwo gets grey_blue.
                if (beneficiaryAdditionalInfo != null) {
                    placeOfBirth = beneficiaryAdditionalInfo.placeOfBirth
                    relationship = beneficiaryAdditionalInfo.relationship
                    nationality = beneficiaryAdditionalInfo.nationality
                }
                val nationalityEmpty = CommonUtils.isNullOrEmpty(nationality)
                if (beneficiaryFlags != 0L) {
                    // Branch bits from 0x1000 up are added only to the local copy, for later
                    // checks in this pass.
                    dirtyFlags = dirtyFlags or (if (nationalityEmpty) 0x2000L else 0x1000L)
                }
                colorNationality = if (nationalityEmpty) {
                    ViewDataBinding.getColorFromResource(inputFieldTwo, R.color.grey_blue)
                } else {
                    ViewDataBinding.getColorFromResource(inputFieldTwo, R.color.dark)
                }
            }
            if ((dirtyFlags and 0xc02L) != 0L) {
                val headerTextLiveData = viewModel?.headerText
                updateLiveDataRegistration(1, headerTextLiveData)
                headerText = headerTextLiveData?.getValue() as String?
            }
            if ((dirtyFlags and 0xc04L) != 0L) {
                val dobClickableLiveData = viewModel?.dobClickable
                updateLiveDataRegistration(2, dobClickableLiveData)
                // safeUnbox turns a null value, or a missing view model, into false, so
                // inputFieldOne is then not clickable.
                dobClickable = ViewDataBinding.safeUnbox(dobClickableLiveData?.getValue() as Boolean?)
            }
            if ((dirtyFlags and 0xc08L) != 0L) {
                val nationalityLiveData = viewModel?.siNationality
                updateLiveDataRegistration(3, nationalityLiveData)
                // inputFieldTwo shows the value of siNationality, while its color comes from the
                // response nationality read above.
                val iValue = nationalityLiveData?.getValue() as CommonKeyValue?
                nationalityValue = iValue?.value
            }
            if ((dirtyFlags and 0xc10L) != 0L) {
                val dateOfBirthLiveData = viewModel?.dateOfBirth
                updateLiveDataRegistration(4, dateOfBirthLiveData)
                dateOfBirth = dateOfBirthLiveData?.getValue() as String?
            }
            val valueFieldFlags = dirtyFlags and 0xca0L
            if (valueFieldFlags != 0L) {
                val valueFieldLiveData = viewModel?.valueField
                updateLiveDataRegistration(5, valueFieldLiveData)
                valueField = ViewDataBinding.safeUnbox(valueFieldLiveData?.getValue() as Boolean?)
                if (valueFieldFlags != 0L) {
                    // 0x400000 records that valueField is false, which later switches
                    // inputFieldThree's color to depend on veriSpinner.
                    dirtyFlags = dirtyFlags or (if (valueField) 0x800000L else 0x400000L)
                }
            }
            var piType: String? = null
            // piType is a plain property rather than LiveData, so it has no slot of its own. It is
            // read whenever the relationship or country code result needs it, and a change to it
            // alone sets no bit.
            if ((dirtyFlags and 0xc41L) != 0L) {
                piType = viewModel?.piType
                if ((dirtyFlags and 0xc01L) != 0L) {
                    // A null piType, from a missing view model or an unset type, counts as not
                    // "80". The relationship row is visible only when piType is not
                    // "80" and relationship is non-empty.
                    relationshipVisible = piType != "80" && relationship != null && relationship.length > 0
                }
            }
            val countryCodeFlags = dirtyFlags and 0xc40L
            if (countryCodeFlags != 0L) {
                val countryCodeLiveData = viewModel?.iCountryCode
                updateLiveDataRegistration(6, countryCodeLiveData)
                val iValue = countryCodeLiveData?.getValue() as CommonKeyValue?
                countryCodeValue = iValue?.value
                // For example, piType "80" gives false and dark. A null piType with the value "X"
                // gives true and grey_blue. An empty or null value gives dark.
                val hasCountryCode = piType != "80" && countryCodeValue != null && countryCodeValue.length > 0
                if (countryCodeFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (hasCountryCode) 0x200000L else 0x100000L)
                }
                colorCountryCode = if (hasCountryCode) {
                    ViewDataBinding.getColorFromResource(inputFieldFour, R.color.grey_blue)
                } else {
                    ViewDataBinding.getColorFromResource(inputFieldFour, R.color.dark)
                }
            }
            if ((dirtyFlags and 0xc80L) != 0L) {
                val veriSpinnerLiveData = viewModel?.veriSpinner
                updateLiveDataRegistration(7, veriSpinnerLiveData)
                veriSpinnerValue = veriSpinnerLiveData?.getValue() as Boolean?
                focusable = ViewDataBinding.safeUnbox(veriSpinnerValue)
                // 0x400000 is present only if the valueField block above found false.
                if ((dirtyFlags and 0x400000L) != 0L) {
                    dirtyFlags = dirtyFlags or (if (focusable) 0x20000L else 0x10000L)
                }
            }
            val dateFormatFlags = dirtyFlags and 0xd00L
            if (dateFormatFlags != 0L) {
                val dateFormatLiveData = viewModel?.dateFormat
                updateLiveDataRegistration(8, dateFormatLiveData)
                dateFormat = dateFormatLiveData?.getValue() as String?
                // the placeholder text is shown until a date has been picked
                val dateChosen = dateFormat != "DD/MM/YYYY"
                // A null dateFormat also differs from the placeholder, so it counts as chosen and
                // gets dark.
                if (dateFormatFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (dateChosen) 0x80000L else 0x40000L)
                }
                colorDateFormat = if (dateChosen) {
                    ViewDataBinding.getColorFromResource(inputFieldOne, R.color.dark)
                } else {
                    ViewDataBinding.getColorFromResource(inputFieldOne, R.color.grey_blue)
                }
            }
            val enableFlags = dirtyFlags and 0xe00L
            if (enableFlags != 0L) {
                val enableLiveData = viewModel?.enableLive
                updateLiveDataRegistration(9, enableLiveData)
                enableLive = ViewDataBinding.safeUnbox(enableLiveData?.getValue() as Boolean?)
                if (enableFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (enableLive) 0x8000L else 0x4000L)
                }
                arrowDrawable = if (enableLive) {
                    UiBindingHelper.getDrawableCompat(buttonClear.context, R.drawable.ic_right_arrow_enabled)
                } else {
                    UiBindingHelper.getDrawableCompat(buttonClear.context, R.drawable.ic_right_arrow_disabled)
                }
            }
        }
        // This second step runs only when valueField was false. It reads veriSpinner again to pick
        // inputFieldThree's text color.
        val veriSpinnerFlags = dirtyFlags and 0x400000L
        var colorValueField: Int
        if (veriSpinnerFlags != 0L) {
            val veriSpinnerLiveData = viewModel?.veriSpinner
            updateLiveDataRegistration(7, veriSpinnerLiveData)
            focusable = ViewDataBinding.safeUnbox(
                if (veriSpinnerLiveData != null) veriSpinnerLiveData.getValue() as Boolean? else veriSpinnerValue)
            if (veriSpinnerFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (focusable) 0x20000L else 0x10000L)
            }
            colorValueField = ViewDataBinding.getColorFromResource(inputFieldThree, if (focusable) R.color.dark else R.color.grey_blue)
        } else {
            colorValueField = 0
        }
        // 0xca0 covers both the valueField and veriSpinner slots. With valueField true the color
        // is dark. With valueField false it is dark when veriSpinner is true, and grey_blue
        // otherwise.
        val textColorFlags = dirtyFlags and 0xca0L
        if (textColorFlags != 0L) {
            if (valueField) {
                colorValueField = ViewDataBinding.getColorFromResource(inputFieldThree, R.color.dark)
            }
        } else {
            colorValueField = 0
        }
        if ((dirtyFlags and 0xe00L) != 0L) {
            buttonClear.setImageDrawable(arrowDrawable)
            // The click listener is set, and buttonClear is clickable only while enableLive is
            // true, so position 5 cannot fire otherwise.
            ViewBindingAdapter.setOnClick(buttonClear, piCallback, enableLive)
        }
        if ((dirtyFlags and 0xd00L) != 0L) {
            TextViewBindingAdapter.setText(inputFieldOne, dateFormat)
            inputFieldOne.setTextColor(colorDateFormat)
        }
        if ((dirtyFlags and 0xc04L) != 0L) {
            ViewBindingAdapter.setOnClick(inputFieldOne, headerCallback, dobClickable)
        }
        // This runs only on full invalidation. These listeners do not depend on the view model,
        // which is read when a click happens.
        if ((dirtyFlags and 0x800L) != 0L) {
            UiBindingHelper.setDebouncedClickListener(inputFieldTwo, countryCallback)
            TextViewBindingAdapter.setTextWatcher(inputFieldThree, null, callbackListener)
            UiBindingHelper.setDebouncedClickListener(inputFieldFour, nationalityCallback)
        }
        if ((dirtyFlags and 0xc08L) != 0L) {
            TextViewBindingAdapter.setText(inputFieldTwo, nationalityValue)
        }
        if ((dirtyFlags and 0xc01L) != 0L) {
            inputFieldTwo.setTextColor(colorNationality)
            // inputLayoutOne takes nationality, inputLayoutTwo takes placeOfBirth, and
            // inputLayoutThree takes the Boolean relationshipVisible, all with the "dropDownList"
            // mode.
            UiBindingHelper.setEndIconForValue(inputLayoutOne, nationality, "dropDownList")
            UiBindingHelper.setEndIconForValue(inputLayoutTwo, placeOfBirth, "dropDownList")
            UiBindingHelper.setEndIconForValue(inputLayoutThree, relationshipVisible, "dropDownList")
        }
        if ((dirtyFlags and 0xc80L) != 0L) {
            // Both flags follow veriSpinner, so a null or false value leaves inputFieldThree
            // unfocusable by keyboard and by touch.
            inputFieldThree.isFocusable = focusable
            inputFieldThree.isFocusableInTouchMode = focusable
        }
        if ((dirtyFlags and 0xc10L) != 0L) {
            // inputFieldThree shows dateOfBirth, while its color follows the valueField and
            // veriSpinner logic above.
            TextViewBindingAdapter.setText(inputFieldThree, dateOfBirth)
        }
        if (textColorFlags != 0L) {
            inputFieldThree.setTextColor(colorValueField)
        }
        if ((dirtyFlags and 0xc20L) != 0L) {
            ViewBindingAdapter.setOnClick(inputFieldThree, dateCallback, valueField)
        }
        if ((dirtyFlags and 0xc40L) != 0L) {
            TextViewBindingAdapter.setText(inputFieldFour, countryCodeValue)
            inputFieldFour.setTextColor(colorCountryCode)
        }
        if ((dirtyFlags and 0xc02L) != 0L) {
            TextViewBindingAdapter.setText(labelText, headerText)
        }
    }

    fun observeRelationship(fieldId: Int): Boolean {
        // This sets bit 0x10, the bit of slot 4, which executeBindings registers to dateOfBirth.
        if (fieldId != 0) { return false }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
            return true
        }
    }

    fun observeHeaderText(fieldId: Int): Boolean {
        // This sets bit 0x2, the bit of slot 1, which holds headerText shown in labelText.
        if (fieldId != 0) { return false }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
            return true
        }
    }

    fun observeNationality(fieldId: Int): Boolean {
        // This sets bit 0x8, the bit of slot 3, which holds siNationality shown in inputFieldTwo.
        if (fieldId != 0) { return false }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
            return true
        }
    }

    fun observeValueField(fieldId: Int): Boolean {
        // This sets bit 0x40, the bit of slot 6, which holds iCountryCode shown in inputFieldFour.
        if (fieldId != 0) { return false }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
            return true
        }
    }

    companion object {

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.divider_header, 10)
            sViewsWithIds.put(R.id.til_dob, 11)
            sViewsWithIds.put(R.id.divider_three, 12)
            sViewsWithIds.put(R.id.divider_four, 13)
            sViewsWithIds.put(R.id.divider_five, 14)
            sViewsWithIds.put(R.id.divider_six, 15)
            sViewsWithIds.put(R.id.btn_progress, 16)
        }
    }
}
