/*
 * Takes a fields response for an exchange-house recipient form and turns it into the form's input
 * rows. A null field list ends the call at once; otherwise warning and OTP state are set first.
 * Each field is then sorted into the fragment's upiFields, standardFields or otherFields lists.
 * UPI fields fill a fixed panel, standard fields build rows in llFields only when no UPI field
 * exists, and other fields build rows in llExtra. Account and mobile rows are wired to the shared
 * retype field through the tracked retypeWatchers. At the end, one queued key in addedKeys starts
 * one view-model lookup, and applyRecipientMode runs.
 */
package qa.ooredoo.omm.ui.exchangehouse

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.textfield.TextInputLayout
import kotlin.jvm.internal.Lambda
import app.util.CommonUtils
import util.CustomEditText
import app.util.PromoConstants as NavigationTracker
import app.listener.CheckedChangeListener
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.GetExchangeHouseFieldsResponse
import qa.ooredoo.omm.ui.base.InputTextWatcher
import qa.ooredoo.omm.ui.common.SpacingTextWatcher
import qa.ooredoo.omm.ui.sendmoneyinternational.RecipientMode
import app.databinding.FormBinding
import app.response.ResponseUtils
import app.ui.textwatch.RetypeTextWatcher

/**
 * Built with the fragment, the retype edit text, its layout and the view model. It is a
 * one-argument function, so it can be passed anywhere a (GetExchangeHouseFieldsResponse) -> Unit
 * is expected.
 */
class DomesticWorkerCallback(
    private val `this$0`: `OtherExchangeHouseRecipientInformationFragment`,
    private val `$edtTextLayoutRetypeAcc`: CustomEditText,
    private val `$textLayoytRetypeAcc`: TextInputLayout,
    private val `$this_with`: `ExchangeHouseViewModel`
) : Lambda<Unit>(1), Function1<GetExchangeHouseFieldsResponse, Unit> {
    /**
     * Holds every watcher this instance attaches to the retype edit text. The account branch uses
     * it to detach earlier ones. Watchers are only recorded when they go through addRetypeWatcher.
     */
    private val retypeWatchers = ArrayList<TextWatcher>()

    /**
     * Attaching and recording in one step keeps retypeWatchers equal to what this instance has put
     * on the retype field, so the later removal finds them all.
     */
    private fun addRetypeWatcher(watcher: TextWatcher) {
        `$edtTextLayoutRetypeAcc`.addTextChangedListener(watcher)
        retypeWatchers.add(watcher)
    }

    override fun invoke(response: GetExchangeHouseFieldsResponse) {
        // A null list returns before any view changes, so the loading layout, the field lists and
        // addedKeys stay as they were.
        val fields = response.getExchgHouseFieldList() ?: return
        // With the flag off, OTP and warning state come from the response. With it on, OTP is
        // forced to true and the warning is hidden. The same forced path is also taken when the
        // warning text is empty.
        if (!CommonUtils.enabledFlag) {
            val info = `this$0`.capturedRecipientInfo
            // In this branch only capturedRecipientInfo.otpRequired is set from the response. The
            // fragment's isOtpRequired is set only in the empty-warning case below.
            info.otpRequired = response.getOtpRequiredForTxn()
            (`this$0`.requireBinding() as FormBinding).lyWarning.visibility =
                if (!response.getWarningTextEn().isNullOrEmpty()) View.VISIBLE else View.GONE
            // Whether the warning shows depends only on the English text. The displayed text is
            // Arabic or English, chosen by CommonUtils.isArabic.
            if (!response.getWarningTextEn().isNullOrEmpty()) {
                (`this$0`.requireBinding() as FormBinding).lyWarning.visibility = View.VISIBLE
                (`this$0`.requireBinding() as FormBinding).tvWarningtext.text =
                    if (CommonUtils.isArabic) response.getWarningTextAr() else response.getWarningTextEn()
                (`this$0`.requireBinding() as FormBinding).cbTerms.isChecked = true
                (`this$0`.requireBinding() as FormBinding).cbTerms.setOnCheckedChangeListener(
                    CheckedChangeListener(
                        3,
                        `this$0`
                    )
                )
                // Taps on the warning text go through the fragment's debounced click helper to
                // OpenWarningLinkAction, which receives the whole response.
                `this$0`.setDebouncedClickListener(
                    (`this$0`.requireBinding() as FormBinding).tvWarningtext,
                    OpenWarningLinkAction(
                        `this$0`,
                        response
                    )
                )
            } else {
                // The terms box is ticked before its CheckedChangeListener is attached, so that
                // first tick is not passed to the new listener. Here, with no warning text, OTP is
                // forced on and updateFieldVisibility receives true.
                `this$0`.isOtpRequired = true
                (`this$0`.requireBinding() as FormBinding).lyWarning.visibility = View.GONE
                `this$0`.updateFieldVisibility(`this$0`.isOtpRequired)
            }
        } else {
            // This is the same forced-OTP path as above, taken whenever CommonUtils.enabledFlag is
            // set, whatever the warning text is.
            `this$0`.isOtpRequired = true
            (`this$0`.requireBinding() as FormBinding).lyWarning.visibility = View.GONE
            `this$0`.updateFieldVisibility(`this$0`.isOtpRequired)
        }
        (`this$0`.requireBinding() as FormBinding).cnsLoading.visibility = View.GONE
        // Selection is turned off on the retype field before any text or watchers are put on it
        // below.
        CommonUtils.disableTextSelection(`$edtTextLayoutRetypeAcc`)
        // All three lists are emptied before sorting, so a repeated response replaces the earlier
        // grouping instead of adding to it.
        `this$0`.standardFields.clear()
        `this$0`.upiFields.clear()
        `this$0`.otherFields.clear()
        // The checks run in order and the first match wins. "UPI_ID" goes to UPI even if the id
        // also holds "BANK". "BANK_NAME" matches the case-insensitive "BANK" test and "ACCT_NO"
        // matches its own test, so both become standard. "MOBILE_NO" is standard only when
        // deliveryOption is "mWallet" (any case) and other otherwise. A null ehfield or field id
        // throws here.
        for (f in fields) {
            if (f.getEhfield()!!.getFieldId()!!.contains("UPI_ID")) {
                `this$0`.upiFields.add(f)
            } else if ((f.getEhfield()!!.getFieldId()!!.contains("BANK_CODE") ||
                        f.getEhfield().getFieldId()!!.contains("BANK_BRANCH_CODE") ||
                        f.getEhfield().getFieldId()!!.contains("BANK", ignoreCase = true) ||
                        f.getEhfield().getFieldId()!!.contains("ACCT_NO")
                        )
            ) {
                `this$0`.standardFields.add(f)
            } else {
                if (`this$0`.deliveryOption.equals("mWallet", ignoreCase = true)) {
                    if (f.getEhfield().getFieldId() == "MOBILE_NO") {
                        `this$0`.standardFields.add(f)
                    } else {
                        `this$0`.otherFields.add(f)
                    }
                } else {
                    `this$0`.otherFields.add(f)
                }
            }
        }
        // The UPI panel is shown whenever at least one UPI field exists. etUpi is enabled,
        // clickable and not focusable, so it takes taps but no typing.
        if (`this$0`.upiFields.size > 0) {
            (`this$0`.requireBinding() as FormBinding).tvUpiDetails.setText(
                `this$0`.requireActivity().getString(R.string.txt_upi_details)
            )
            (`this$0`.requireBinding() as FormBinding).cnsUpiDetail.visibility = View.VISIBLE
            `this$0`.upiVisible = true
            (`this$0`.requireBinding() as FormBinding).etUpi.setEnabled(true)
            (`this$0`.requireBinding() as FormBinding).etUpi.isFocusable = false
            (`this$0`.requireBinding() as FormBinding).etUpi.isClickable = true
            (`this$0`.requireBinding() as FormBinding).etUpi.setTextColor(
                ResourcesCompat.getColor(
                    (`this$0`.requireBinding() as FormBinding).etUpi.getResources(),
                    R.color.dark,
                    null
                )
            )
            // Both lookups search editFieldList for the upiFields[0] name and "Registered Name".
            // A missing entry leaves the matching field empty.
            if (CommonUtils.enabledFlag && !`this$0`.editFieldList.isEmpty()) {
                // Only the first UPI field's name is looked up. If the edit list has no match, the
                // field is set to an empty string rather than left unchanged.
                val editFieldList = `this$0`.editFieldList
                val fieldValue = editFieldList.firstOrNull {
                    it.fieldName == `this$0`.upiFields[0].getEhfield()!!.getFieldName()
                }
                val fieldValue2 = `this$0`.editFieldList.firstOrNull {
                    it.fieldName == "Registered Name"
                }
                (`this$0`.requireBinding() as FormBinding).etUpi.setText(
                    Editable.Factory.getInstance().newEditable(fieldValue?.fieldValue ?: "")
                )
                (`this$0`.requireBinding() as FormBinding).etRegisteredName.setText(
                    Editable.Factory.getInstance().newEditable(fieldValue2?.fieldValue ?: "")
                )
                (`this$0`.requireBinding() as FormBinding).tvUpiEdit.visibility = View.VISIBLE
                (`this$0`.requireBinding() as FormBinding).tilUpi.endIconDrawable =
                    ContextCompat.getDrawable(
                        `this$0`.requireContext(), R.drawable.ic_verify
                    )
                (`this$0`.requireBinding() as FormBinding).tilUpi.setEndIconVisible(false)
                (`this$0`.requireBinding() as FormBinding).dividerTwo.visibility = View.VISIBLE
                (`this$0`.requireBinding() as FormBinding).textLayoutRegisteredName.visibility =
                    View.VISIBLE
                (`this$0`.requireBinding() as FormBinding).etUpi.setEnabled(false)
                (`this$0`.requireBinding() as FormBinding).etUpi.isFocusable = false
                (`this$0`.requireBinding() as FormBinding).etUpi.isClickable = false
                (`this$0`.requireBinding() as FormBinding).etUpi.setTextColor(
                    ResourcesCompat.getColor(
                        (`this$0`.requireBinding() as FormBinding).etUpi.getResources(),
                        R.color.grey_blue,
                        null
                    )
                )
            }
            // Edit-beneficiary mode shows the UPI edit link even when the prefill block above did
            // not run.
            if (`this$0`.capturedRecipientInfo.naviMode == RecipientMode.BENF_EDIT) {
                (`this$0`.requireBinding() as FormBinding).tvUpiEdit.visibility = View.VISIBLE
            }
        }
        // Standard rows are built only when no UPI field exists. With any UPI field,
        // standardFields is still filled but llFields is left as it was.
        if (`this$0`.standardFields.size > 0 && `this$0`.upiFields.isEmpty()) {
            (`this$0`.requireBinding() as FormBinding).llFields.removeAllViews()
            for (i in 0..<`this$0`.standardFields.size) {
                val childLayout = CommonUtils.createTextInputLayout(`this$0`.requireContext())
                // The row index serves as the view id. llExtra rows below reuse the same ids
                // starting from 0.
                childLayout.setId(i)
                val childEditText =
                    CommonUtils.createTextInputEditText(`this$0`.requireContext(), childLayout)

                childLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR)
                childEditText.hint = `this$0`.standardFields.get(i).getEhfield()!!.getFieldName()

                // Prefill from editFieldList runs when the flag is set or the fragment is in edit
                // mode. A row matches an entry when either its label or its code equals the
                // entry's fieldName.
                if (CommonUtils.enabledFlag || `this$0`.isEditMode) {
                    for (field in `this$0`.editFieldList) {
                        if (ResponseUtils.fieldLabel(`this$0`.standardFields.get(i)) == field.fieldName || ResponseUtils.fieldCode(
                                `this$0`.standardFields.get(i)
                            ) == field.fieldName
                        ) {
                            // A row counts as an account row when its code is non-null and its
                            // field id contains "acc" in any case, or the id is exactly
                            // "MOBILE_NO". For example, "ACCT_NO" matches and "BANK_CODE" does
                            // not.
                            if (ResponseUtils.fieldCode(`this$0`.standardFields.get(i)) != null && (`this$0`.standardFields.get(
                                    i
                                ).getEhfield()!!.getFieldId()!!.contains(
                                    "acc", ignoreCase = true
                                ) || `this$0`.standardFields.get(i).getEhfield()!!.getFieldId()!! == "MOBILE_NO")
                            ) {
                                childEditText.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD

                                childEditText.addTextChangedListener(SpacingTextWatcher(childEditText))

                                // The fragment keeps this row's edit text, its index and its saved
                                // value. A null value becomes "".
                                `this$0`.edtAccNumer = childEditText
                                `this$0`.accountIndex = i
                                `this$0`.accountNumber =
                                    field.fieldValue ?: ""
                                (`this$0`.requireBinding() as FormBinding).tilAccount.visibility =
                                    View.VISIBLE
                                `$textLayoytRetypeAcc`.hint = String.format(
                                    `this$0`.getResources().getString(R.string.retype_acc_num),
                                    ResponseUtils.fieldLabel(`this$0`.standardFields.get(i))
                                )
                                // The retype field gets the same saved value, so in edit mode both
                                // fields start equal.
                                `$edtTextLayoutRetypeAcc`.text = Editable.Factory.getInstance()
                                    .newEditable(`this$0`.accountNumber)
                                `$edtTextLayoutRetypeAcc`.inputType =
                                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                                addRetypeWatcher(
                                    SpacingTextWatcher(
                                        `$edtTextLayoutRetypeAcc`
                                    )
                                )
                                `$edtTextLayoutRetypeAcc`.setEnabled(true)
                                `$edtTextLayoutRetypeAcc`.setFocusable(true)
                                `$edtTextLayoutRetypeAcc`.setClickable(true)
                                `$edtTextLayoutRetypeAcc`.setTextColor(
                                    ResourcesCompat.getColor(
                                        `this$0`.getResources(), R.color.dark, null
                                    )
                                )

                                `$textLayoytRetypeAcc`.setClickable(true)

                                if (`this$0`.standardFields.get(i).getEhfield()!!.getFieldId()!! == "MOBILE_NO") {
                                    // For "MOBILE_NO" the phone input type replaces the
                                    // visible-password type set a few lines above, on both fields.
                                    childEditText.inputType = InputType.TYPE_CLASS_PHONE
                                    `$edtTextLayoutRetypeAcc`.inputType = InputType.TYPE_CLASS_PHONE

                                    // formattedPhone is taken from the second part of the row
                                    // label and is left unchanged when the label is null.
                                    ResponseUtils.fieldLabel(`this$0`.standardFields.get(i))?.let {
                                        `this$0`.formattedPhone =
                                            CommonUtils.extractSecondPart(it)
                                    }
                                    val phonebookIcon =
                                        ContextCompat.getDrawable(
                                            `this$0`.requireContext(), R.drawable.ic_phonebook
                                        )
                                    childLayout.setEndIconDrawable(phonebookIcon)
                                    // Tapping the phonebook end icon opens
                                    // ContactPickerClickListener with this row's index and 0. The
                                    // branches below pass 1 and 2 instead.
                                    childLayout.setEndIconOnClickListener(
                                        ContactPickerClickListener(`this$0`, i, 0)
                                    )
                                }

                                // A prefilled account row clears retypeRequired on the fragment.
                                `this$0`.retypeRequired = false
                            }
                            // The text is set after the row's watcher is attached, so that watcher
                            // receives the prefilled value.
                            childEditText.setText(
                                Editable.Factory.getInstance().newEditable(field.fieldValue)
                            )
                        }
                    }
                }

                // This second prefill source is used on the recipient-detail screen or for the two
                // navigation sources. It runs after the editFieldList pass, so a matching
                // recipient field overwrites that value.
                if (NavigationTracker.currentScreen == "otherEH_recipient_detail_fragment" || `this$0`.navSource == "select_recipient" || `this$0`.navSource == "eh_enter_otp_benf_add") {
                    for (j in `this$0`.recipientFields.indices) {
                        // Rows are matched by field code against fieldsName. Bank code and branch
                        // code rows take the fragment's bankCode and bankBranchCode instead of the
                        // recipient field value.
                        if (ResponseUtils.fieldCode(`this$0`.standardFields.get(i))
                                .equals(`this$0`.recipientFields.get(j).fieldsName)
                        ) {
                            if (`this$0`.standardFields.get(i).getEhfield()!!.getFieldId()
                                    .equals("BANK_CODE")
                            ) {
                                childEditText.setText(
                                    Editable.Factory.getInstance().newEditable(`this$0`.bankCode)
                                )
                            } else if (`this$0`.standardFields.get(i).getEhfield()!!.getFieldId()
                                    .equals("BANK_BRANCH_CODE")
                            ) {
                                childEditText.setText(
                                    Editable.Factory.getInstance().newEditable(`this$0`.bankBranchCode)
                                )
                            } else {
                                childEditText.setText(
                                    Editable.Factory.getInstance()
                                        .newEditable(`this$0`.recipientFields.get(j).fieldValue)
                                )
                            }
                        }
                    }
                }

                // The branch-code row takes taps but is not focusable, so its value cannot be
                // typed.
                if (`this$0`.standardFields.get(i).getEhfield()!!.getFieldId()
                        .equals("BANK_BRANCH_CODE")
                ) {
                    childEditText.isFocusable = false
                    childEditText.isClickable = true
                }

                if (`this$0`.standardFields.get(i).getEhfield()!!.getFieldId()
                        .equals("BANK_CODE")
                ) {
                    // "BANK_CODE" is queued so the bank lookup at the end can run.
                    `this$0`.addedKeys.add("BANK_CODE")
                }

                // This is the same account-row test as in the prefill block, but it runs for every
                // row, with or without prefill.
                if (ResponseUtils.fieldCode(`this$0`.standardFields.get(i)) != null && (`this$0`.standardFields.get(
                        i
                    ).getEhfield()!!.getFieldId()!!.contains(
                        "acc", ignoreCase = true
                    ) || `this$0`.standardFields.get(i).getEhfield()!!.getFieldId()!! == "MOBILE_NO")
                ) {
                    childEditText.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD

                    childEditText.addTextChangedListener(SpacingTextWatcher(childEditText))

                    `this$0`.accountIndex = i
                    `this$0`.edtAccNumer = childEditText
                    // Watchers put on the retype field earlier through addRetypeWatcher, including
                    // those from the prefill block and from earlier calls, are removed. The retype
                    // field then carries only the set added below for this row.
                    retypeWatchers.forEach { `$edtTextLayoutRetypeAcc`.removeTextChangedListener(it) }
                    retypeWatchers.clear()
                    `this$0`.edtAccNumer.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    `this$0`.edtAccNumer.addTextChangedListener(
                        SpacingTextWatcher(
                            `this$0`.edtAccNumer
                        )
                    )
                    // Assigning a new filters array replaces any earlier filters, so both fields
                    // end with only AllCaps.
                    `this$0`.edtAccNumer.filters = arrayOf<InputFilter>(InputFilter.AllCaps())

                    (`this$0`.requireBinding() as FormBinding).tilAccount.visibility = View.VISIBLE

                    `$edtTextLayoutRetypeAcc`.inputType =
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    `$edtTextLayoutRetypeAcc`.filters = arrayOf<InputFilter>(InputFilter.AllCaps())

                    (`this$0`.requireBinding() as FormBinding).tilAccount.visibility = View.VISIBLE
                    `$textLayoytRetypeAcc`.hint = String.format(
                        `this$0`.getResources().getString(R.string.retype_acc_num),
                        ResponseUtils.fieldLabel(`this$0`.standardFields.get(i))
                    )
                    // The retype text is set before the new watchers are attached below, so
                    // neither of them receives this change.
                    `$edtTextLayoutRetypeAcc`.text = Editable.Factory.getInstance()
                        .newEditable(`this$0`.accountNumber)
                    `$edtTextLayoutRetypeAcc`.inputType =
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    addRetypeWatcher(
                        SpacingTextWatcher(
                            `$edtTextLayoutRetypeAcc`
                        )
                    )
                    `$edtTextLayoutRetypeAcc`.setEnabled(true)
                    `$edtTextLayoutRetypeAcc`.setFocusable(true)
                    `$edtTextLayoutRetypeAcc`.setClickable(true)
                    `$edtTextLayoutRetypeAcc`.setTextColor(
                        ResourcesCompat.getColor(
                            `this$0`.getResources(), R.color.dark, null
                        )
                    )

                    `$textLayoytRetypeAcc`.setClickable(true)

                    // A mobile row switches both fields to the phone input type and adds the
                    // contact-picker icon, passing 1 as its last argument.
                    if (`this$0`.standardFields.get(i).getEhfield()!!.getFieldId()!! == "MOBILE_NO") {
                        `this$0`.edtAccNumer.inputType = InputType.TYPE_CLASS_PHONE
                        `$edtTextLayoutRetypeAcc`.inputType = InputType.TYPE_CLASS_PHONE

                        ResponseUtils.fieldLabel(`this$0`.standardFields.get(i))?.let {
                            `this$0`.formattedPhone =
                                CommonUtils.extractSecondPart(it)
                        }

                        val phonebookIcon =
                            ContextCompat.getDrawable(
                                `this$0`.requireContext(), R.drawable.ic_phonebook
                            )
                        childLayout.setEndIconDrawable(phonebookIcon)
                        childLayout.setEndIconOnClickListener(
                            ContactPickerClickListener(`this$0`, i, 1)
                        )
                    }

                    // RetypeTextWatcher receives the retype layout, this row's index and 1.
                    addRetypeWatcher(
                        RetypeTextWatcher(
                            `this$0`,
                            `$textLayoytRetypeAcc`,
                            i,
                            1
                        )
                    )

                    // A view has only one focus listener, so this replaces any earlier one on the
                    // retype field, with the row index and 0.
                    `$edtTextLayoutRetypeAcc`.setOnFocusChangeListener(
                        RetypeFieldFocusListener(
                            `this$0`,
                            `$edtTextLayoutRetypeAcc`,
                            `$textLayoytRetypeAcc`,
                            i,
                            0
                        )
                    )
                }

                // The row joins llFields only after it is fully set up, so its position in the
                // list matches index i in standardFields.
                childLayout.addView(childEditText)
                (`this$0`.requireBinding() as FormBinding).llFields.addView(childLayout)
            }

            // edtAccNumer is only assigned when one of the fields is an account or mobile number field
            val accountField = try {
                `this$0`.edtAccNumer
            } catch (e: UninitializedPropertyAccessException) {
                null
            }
            // The watcher is attached once after the loop, to whichever edit text edtAccNumer
            // holds last. With several account rows, only the last one gets it.
            accountField?.addTextChangedListener(
                InputTextWatcher(
                    `this$0`,
                    `$edtTextLayoutRetypeAcc`,
                    `$textLayoytRetypeAcc`,
                    2
                )
            )

            // Rows were added in standardFields order after removeAllViews, so child k matches
            // standardFields[k]. Each row gets a FieldChangeWatcher. A FieldFocusListener with 0
            // is added only when the field has a non-null order.
            for (k in 0..<(`this$0`.requireBinding() as FormBinding).llFields.childCount) {
                val m_v =
                    (`this$0`.requireBinding() as FormBinding).llFields.getChildAt(k)
                if (m_v is TextInputLayout) {
                    val layoutm = m_v

                    layoutm.editText!!.addTextChangedListener(
                        FieldChangeWatcher(
                            `this$0`,
                            k,
                            `$edtTextLayoutRetypeAcc`,
                            `$textLayoytRetypeAcc`,
                            layoutm
                        )
                    )
                    if (ResponseUtils.fieldOrder(`this$0`.standardFields.get(k)) != null) {
                        layoutm.editText!!.setOnFocusChangeListener(
                            FieldFocusListener(
                                layoutm, `this$0`, k, 0
                            )
                        )
                    }
                }
            }
        }

        // Other rows are built whether or not UPI fields exist.
        if (`this$0`.otherFields.size > 0) {
            (`this$0`.requireBinding() as FormBinding).llExtra.removeAllViews()

            for (i in 0..<`this$0`.otherFields.size) {
                val childLayout = CommonUtils.createTextInputLayout(`this$0`.requireContext())
                childLayout.setId(i)

                val childEditText =
                    CommonUtils.createTextInputEditText(`this$0`.requireContext(), childLayout)

                childLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR)
                childEditText.hint = `this$0`.otherFields.get(i).getEhfield()!!.getFieldName()

                if (CommonUtils.isEnabledFlag() || `this$0`.isEditMode) {
                    for (field in `this$0`.editFieldList) {
                        if (ResponseUtils.fieldLabel(`this$0`.otherFields.get(i)) == field.fieldName || ResponseUtils.fieldCode(
                                `this$0`.otherFields.get(i)
                            ) == field.fieldName
                        ) {
                            // The phone test matches "MOBILE" case-sensitively and "PHONE" in any
                            // case. For example, "ALT_phone" matches but "mobile_no" does not.
                            if ((`this$0`.otherFields.get(i).getEhfield()!!.getFieldId()!!.contains(
                                    "MOBILE"
                                ) || `this$0`.otherFields.get(i).getEhfield()!!.getFieldId()!!
                                    .contains("PHONE", ignoreCase = true))
                            ) {
                                childEditText.inputType = InputType.TYPE_CLASS_PHONE

                                childEditText.addTextChangedListener(SpacingTextWatcher(childEditText))
                            }

                            // When UPI fields exist, prefilled first-name and last-name rows are
                            // disabled and greyed. "FIRST_NAME" is matched case-sensitively and
                            // "LAST_NAME" in any case.
                            if (!`this$0`.upiFields.isEmpty() && (`this$0`.otherFields.get(
                                    i
                                ).getEhfield()!!.getFieldId()!!.contains("FIRST_NAME") ||
                                        `this$0`.otherFields.get(i).getEhfield()!!.getFieldId()!!
                                            .contains("LAST_NAME", ignoreCase = true))
                            ) {
                                childEditText.setEnabled(false)
                                childEditText.isFocusable = false
                                childEditText.isClickable = false
                                childEditText.setTextColor(
                                    ResourcesCompat.getColor(
                                        childEditText.getResources(),
                                        R.color.grey_blue,
                                        null
                                    )
                                )
                            }
                            // The value is set after the watcher is attached, so that watcher
                            // receives the prefilled text.
                            childEditText.setText(
                                Editable.Factory.getInstance().newEditable(field.fieldValue)
                            )
                        }
                    }
                }

                // This phone setup runs for every phone row, prefilled or not. Each such row
                // overwrites formattedPhone, so the last phone row processed decides its value.
                if ((`this$0`.otherFields.get(i).getEhfield()!!.getFieldId()!!.contains("MOBILE") ||
                            `this$0`.otherFields.get(i).getEhfield()!!.getFieldId()!!
                                .contains("PHONE", ignoreCase = true))
                ) {
                    childEditText.inputType = InputType.TYPE_CLASS_PHONE

                    childEditText.addTextChangedListener(SpacingTextWatcher(childEditText))

                    ResponseUtils.fieldLabel(`this$0`.otherFields.get(i))?.let {
                        `this$0`.formattedPhone =
                            CommonUtils.extractSecondPart(it)
                    }

                    val phonebookIcon =
                        ContextCompat.getDrawable(
                            `this$0`.requireContext(), R.drawable.ic_phonebook
                        )
                    childLayout.setEndIconDrawable(phonebookIcon)
                    childLayout.setEndIconOnClickListener(
                        ContactPickerClickListener(`this$0`, i, 2)
                    )
                }

                // Nationality, relationship and place-of-birth rows queue their keys, in that
                // check order within a row and in otherFields order across rows.
                if (`this$0`.otherFields.get(i).getEhfield()!!.getFieldId()
                        .equals("NATIONALITY")
                ) {
                    `this$0`.addedKeys.add("NATIONALITY")
                }

                if (`this$0`.otherFields.get(i).getEhfield()!!.getFieldId()
                        .equals("RELATIONSHIP")
                ) {
                    `this$0`.addedKeys.add("RELATIONSHIP")
                }

                if (`this$0`.otherFields.get(i).getEhfield()!!.getFieldId()
                        .equals("PLACE_OF_BIRTH")
                ) {
                    `this$0`.addedKeys.add("PLACE_OF_BIRTH")
                }

                childLayout.addView(childEditText)
                (`this$0`.requireBinding() as FormBinding).llExtra.addView(childLayout)
            }

            // Child k matches otherFields[k], since rows were added in order after removeAllViews.
            // A FieldFocusListener with 1 is added only for fields with a non-null order.
            for (k in 0..<(`this$0`.requireBinding() as FormBinding).llExtra.childCount) {
                val m_v =
                    (`this$0`.requireBinding() as FormBinding).llExtra.getChildAt(k)
                if (m_v is TextInputLayout) {
                    val layoutm = m_v

                    layoutm.editText!!.addTextChangedListener(
                        ExchangeHouseTextWatcher(
                            `this$0`,
                            `$edtTextLayoutRetypeAcc`,
                            `$textLayoytRetypeAcc`,
                            layoutm
                        )
                    )
                    if (ResponseUtils.fieldOrder(`this$0`.otherFields.get(k)) != null) {
                        layoutm.editText!!.setOnFocusChangeListener(
                            FieldFocusListener(
                                layoutm, `this$0`, k, 1
                            )
                        )
                    }
                }
            }
        }

        // Only the first queued key is removed and handled in each call, and the rest stay in
        // addedKeys. The list is not cleared at the start, so older keys come first. For example,
        // with an empty list, BANK_CODE then RELATIONSHIP gives [BANK_CODE, RELATIONSHIP], so only
        // the bank lookup runs now.
        if (`this$0`.addedKeys.size > 0) {
            // Place of birth falls back to "" when there is no default. For relationship, piType
            // "76" selects receiveAgentId, any other piType selects channelId, and a null id
            // becomes "".
            when (`this$0`.addedKeys.removeAt(0)) {
                "NATIONALITY" -> `$this_with`.fetchCountries()
                "BANK_CODE" -> `$this_with`.fetchExchangeHouseBanks(`this$0`.bankChannelId)
                "PLACE_OF_BIRTH" -> `$this_with`.fetchStateProvinces(
                    CommonUtils.defaultPlace ?: ""
                )

                "RELATIONSHIP" -> `$this_with`.fetchRemittancePurposes(
                    `this$0`.capturedRecipientInfo.piType,
                    (if (`this$0`.capturedRecipientInfo.piType == "76") `this$0`.capturedRecipientInfo.receiveAgentId else `this$0`.capturedRecipientInfo.channelId) ?: ""
                )
            }
        }

        // Recipient mode is applied last, after the panels and rows above are built and the lookup
        // has started.
        `this$0`.applyRecipientMode(`this$0`.capturedRecipientInfo.naviMode)
    }
}
