/*
 * Turns a fields response into the recipient form. The handler is called as a plain function with
 * the response and first sets up the warning block. It then splits the returned fields into a bank
 * group and a recipient group, and builds one input layout holding one edit text per field into
 * row1 and row4 of the fragment's binding. Enumerated fields become non-focusable pickers whose
 * clicks open the shared bottom sheet, while free-text fields get input types, search or contact
 * icons and, for account numbers, the retype row. Field lists, option lists, the selected option
 * and the account-number bookkeeping all live on the fragment, so the handler changes that state
 * in place and then attaches watchers and focus listeners by child index.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.network.ApiRequestType
import app.databinding.ListContentBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.response.enumAt
import app.response.hasFieldLabel
import app.listener.CheckedChangeListener
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.SendMoneyRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.CommonIdName
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.GetFieldsResponse
import qa.ooredoo.omm.ui.base.InputTextWatcher
import qa.ooredoo.omm.ui.common.SpacingTextWatcher as EditTextWatcher
import qa.ooredoo.omm.ui.exchangehouse.ExchangeHouseTextWatcher
import qa.ooredoo.omm.ui.exchangehouse.FieldFocusListener
import qa.ooredoo.omm.ui.exchangehouse.RetypeFieldFocusListener
import app.ui.textwatch.RetypeTextWatcher
import app.util.CommonUtils
import util.CustomEditText

/**
 * The constructor takes the views this handler changes outside the fragment's own binding: the
 * retype account-number input and its layout, the shared bank-details text view, and the
 * relationship input and its layout. It also takes the list binding, recycler view and bottom
 * sheet dialog, which the option click handlers reuse. Because the class implements (Any) -> Unit,
 * an instance can be passed wherever a response callback of that shape is expected.
 */
class GetFieldsResponseHandler(
    private val viewModel: SendMoneyInternationalViewModel, private val fragment: IRWhoIsRecipientFragmentNew,
    private val retypeAccNumEdit: CustomEditText,
    private val txtView: TextView,
    private val tilRetypeAccNum: TextInputLayout,
    private val textInputEditTextRelationship: TextInputEditText,
    private val textInputLayoutRelationship: TextInputLayout,
    private val binding: ListContentBinding, private val recyclerView: RecyclerView,
    private val mBottomSheetDialog: com.google.android.material.bottomsheet.BottomSheetDialog
) : (Any) -> Unit {
    /**
     * Nothing happens unless the view model's districtLazy holds a value. Otherwise the steps run
     * in a fixed order: warning block, list reset and split, bank rows, recipient rows, and
     * finally the relationship field.
     */
    override fun invoke(p1: Any) {
        // The unchecked cast throws ClassCastException if the callback is ever given anything
        // other than a GetFieldsResponse.
        val getFieldsResponse = p1 as GetFieldsResponse
        if (viewModel.districtLazy.value!=null) {
            // With the flag off, the warning block appears only when the English warning text is
            // non-empty, and the Arabic text is used for display when CommonUtils.isArabic is set.
            // With the flag on, the warning is always treated as accepted and hidden.
            if (!CommonUtils.isEnabledFlag()) {
                fragment.capturedRecipientInfo.otpRequiredForTxn = getFieldsResponse.otpRequiredForTxn
                fragment.binding.lyWarning.visibility = if (getFieldsResponse.warningTextEn.isNullOrEmpty()) View.GONE else View.VISIBLE
                if (!getFieldsResponse.warningTextEn.isNullOrEmpty()) {
                    fragment.binding.lyWarning.visibility = View.VISIBLE
                    val englishText = getFieldsResponse.warningTextEn
                    val arabicText = getFieldsResponse.warningTextAr
                    val textToSet = if (CommonUtils.isArabic) arabicText else englishText
                    fragment.binding.tvWarningtext.text = textToSet
                    // The checkbox is checked before its listener is attached, so this initial
                    // check is not reported to the CheckedChangeListener; only later user toggles
                    // reach it.
                    fragment.binding.termsCheckBox.isChecked = true
                    fragment.binding.termsCheckBox.setOnCheckedChangeListener(CheckedChangeListener(4, fragment))

                    // setDebouncedClick is declared on the fragment's base class
                    with(fragment) {
                        // Tapping the warning text runs WarningTextClick with the whole response,
                        // not just the text. setDebouncedClick comes from the fragment's scope,
                        // which is why the call sits inside with(fragment).
                        fragment.binding.tvWarningtext.setDebouncedClick(WarningTextClick(fragment, getFieldsResponse))
                    }
                }else{
                    // With no warning text, the warning counts as accepted and the proceed button
                    // state is refreshed at once. The flag-on branch below sets the same flag but
                    // does not call updateProceedButton.
                    fragment.warningAccepted = true
                    fragment.binding.lyWarning.visibility = View.GONE
                    fragment.updateProceedButton()
                }
            } else {
                fragment.warningAccepted = true
                fragment.binding.lyWarning.visibility = View.GONE
            }
            CommonUtils.disableTextSelection(retypeAccNumEdit)
            // Both lists are emptied before the split, so a repeated response replaces the
            // previous fields instead of appending to them.
            fragment.bankFieldList.clear()
            fragment.recipientFieldList.clear()

            // Bank and account fields go to the first section, all others to the recipient section
            for (getFieldList in getFieldsResponse.fieldList!!) {
                // Matching is case-insensitive and by substring, so "BANK" already covers
                // BANKIDENTIFIER and "account" already covers ACCOUNTTYPE. For example,
                // "BENEFICIARYACCOUNTNO" and "BRANCHNAME" go to the bank list and "FIRSTNAME" goes
                // to the recipient list. Each list keeps the response order, and a null fieldList
                // throws at the !!.
                if (!getFieldList.mgfield.fieldName.contains("BANK", ignoreCase = true) &&
                    !getFieldList.mgfield.fieldName.contains("BANKIDENTIFIER", ignoreCase = true) &&
                    !getFieldList.mgfield.fieldName.contains("account", ignoreCase = true) && !getFieldList.mgfield.fieldName.contains("ACCOUNTTYPE", ignoreCase = true)
                    && !getFieldList.mgfield.fieldName.contains("BRANCH", ignoreCase = true)
                ) {
                    fragment.recipientFieldList.add(getFieldList)
                } else {
                    fragment.bankFieldList.add(getFieldList)
                }
            }

            // The bank section is rebuilt only when at least one bank field exists; row1's old
            // views are removed first. With no bank fields, row1 keeps whatever it already showed.
            if (fragment.bankFieldList.size > 0) {
                fragment.binding.row1.removeAllViews()
                for (i in fragment.bankFieldList.indices) {
                    if (fragment.bankFieldList[i].mgfield.enumerated) {
                        // The layout id is the field's index in bankFieldList, and the same index
                        // i is passed to the click handler below. The recipient section numbers
                        // its layouts from 0 as well, so ids repeat between row1 and row4.
                        val wrapper = CommonUtils.createTextInputLayout(fragment.requireContext()).apply { id = i }
                        val editText = CommonUtils.createTextInputEditText(fragment.requireContext(), wrapper)
                        // Layout direction is forced left-to-right even when the Arabic text is in
                        // use.
                        wrapper.layoutDirection = View.LAYOUT_DIRECTION_LTR
                        if (fragment.bankFieldList[i].mgfield.fieldLabelEng != null) editText.hint = fragment.bankFieldList[i].mgfield.fieldLabelEng
                        wrapper.endIconDrawable = androidx.core.content.ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_chevron_down)

                        // On prefill, each saved value whose key equals the field's English label
                        // or its field name is matched against the enum keys. For example, a saved
                        // value "01" and an entry with key "01" and value "Savings" show
                        // "Savings", mark that entry selected and store it in
                        // fragment.selectedOption. If the field has no enum entries, the raw saved
                        // value is shown instead. A null enumList throws.
                        if (CommonUtils.isEnabledFlag() || fragment.isPrefill) {
                            for (edittext in fragment.savedFieldValues) {
                                if (fragment.bankFieldList[i].mgfield.fieldLabelEng == edittext.fieldKey() || fragment.bankFieldList[i].mgfield.fieldName == edittext.fieldKey()
                                ) {
                                    if (fragment.bankFieldList[i].enumList!!.isNotEmpty()) {
                                        for (enumIndex in fragment.bankFieldList[i].enumList!!.indices) {
                                            if (fragment.bankFieldList[i].enumAt(enumIndex).key == edittext.fieldValue) {
                                                editText.text = Editable.Factory.getInstance().newEditable(fragment.bankFieldList[i].enumAt(enumIndex).value)
                                                fragment.bankFieldList[i].enumAt(enumIndex).isSelected = true
                                                // selectedOption is a single fragment field shared
                                                // by every picker, so after these loops it holds the
                                                // last match from whichever field matched last.
                                                fragment.selectedOption = CommonKeyValue(fragment.bankFieldList[i].enumAt(enumIndex).key,fragment.bankFieldList[i].enumAt(enumIndex).value,"",true)
                                            }
                                        }
                                    } else {
                                        editText.text = Editable.Factory.getInstance().newEditable(edittext.fieldValue)
                                    }
                                }
                            }
                        }
                        // The field is non-focusable so no keyboard opens; input happens only
                        // through the click handler attached below.
                        editText.isFocusable = false
                        editText.isClickable = true
                        // The English label is compared exactly and case-sensitively. For "Bank
                        // Name" or "Bank Code", entries with a non-null value are copied as
                        // CommonIdName into bankNameList or bankCodeList. Any other enumerated
                        // bank field appends all of its entries, including those with null values,
                        // to bankOptionList.
                        if (fragment.bankFieldList[i].mgfield.fieldLabelEng == "Bank Name") {
                            for (enumIndex in fragment.bankFieldList[i].enumList!!.indices) {
                                if (fragment.bankFieldList[i].enumAt(enumIndex).value != null) fragment.bankNameList.add(
                                    CommonIdName(fragment.bankFieldList[i].enumAt(
                                        enumIndex
                                    ).key,fragment.bankFieldList[i].enumAt(enumIndex).value,
                                    "","","","","",""))
                            }
                        } else if (fragment.bankFieldList[i].mgfield.fieldLabelEng == "Bank Code") {
                            for (enumIndex in fragment.bankFieldList[i].enumList!!.indices) {
                                if (fragment.bankFieldList[i].enumAt(enumIndex).value != null) fragment.bankCodeList.add(
                                    CommonIdName(fragment.bankFieldList[i].enumAt(
                                        enumIndex
                                    ).key,fragment.bankFieldList[i].enumAt(enumIndex).value,
                                    "","","","","",""))

                            }
                        } else {
                            for (enumIndex in fragment.bankFieldList[i].enumList!!.indices) {
                                fragment.bankOptionList.add(fragment.bankFieldList[i].enumList!![enumIndex])
                            }

                        }
                        // A new adapter is created for each enumerated bank field, using
                        // bankOptionList and the current selectedOption. The adapter built last is
                        // the one left on the fragment.
                        fragment.optionAdapter = OptionSheetAdapter(fragment.requireContext(), fragment.bankOptionList, fragment.selectedOption)
                        with(fragment) {
                            // Inside with(fragment), a bare `binding` would resolve to the
                            // fragment's own binding, so the label-qualified reference is needed
                            // to pass the bottom-sheet list binding to BankOptionsClick.
                            editText.setDebouncedClick(
                                BankOptionsClick(fragment, i, this@GetFieldsResponseHandler.binding, recyclerView, mBottomSheetDialog)
                            )
                        }
                        // The edit text goes into its wrapper before the wrapper goes into row1,
                        // one wrapper per field in list order. The watcher loop below relies on
                        // that order when it uses child index i to read bankFieldList[i].
                        wrapper.addView(editText)
                        fragment.binding.row1.addView(wrapper)
                    } else {
                        // Free-text bank field: it is built the same way as a picker, but it stays
                        // focusable unless one of the BGD rules further down turns that off.
                        val wrapper = CommonUtils.createTextInputLayout(fragment.requireContext()).apply { id = i }
                        val editText = CommonUtils.createTextInputEditText(fragment.requireContext(), wrapper)
                        wrapper.layoutDirection = View.LAYOUT_DIRECTION_LTR
                        if (fragment.bankFieldList[i].mgfield.fieldLabelEng != null) editText.hint = fragment.bankFieldList[i].mgfield.fieldLabelEng
                        // This rule applies only when the field has a non-null label and either
                        // the field name or label contains "acc", or the label contains "ROUTING"
                        // or "IFSC". Such a field gets the visible-password input type and a
                        // SpacingTextWatcher, which is imported here as EditTextWatcher.
                        if (fragment.bankFieldList[i].mgfield.fieldLabel != null && (fragment.bankFieldList[i].mgfield.fieldName.contains("acc",true) ||
                                    fragment.bankFieldList[i].mgfield.fieldLabel.contains("acc", ignoreCase = true) ||
                                    fragment.bankFieldList[i].mgfield.fieldLabel.contains("ROUTING", ignoreCase = true) ||
                                    fragment.bankFieldList[i].mgfield.fieldLabel.contains("IFSC", ignoreCase = true)
                                    )
                        ) {
                            editText.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                            editText.addTextChangedListener(EditTextWatcher(editText))
                        }
                        // On prefill, a saved value whose key equals the English label or the
                        // field name is written into the input. For a Routing Number or IFSC
                        // field, the shared txtView is also shown with the captured
                        // bankDetailsText.
                        if (CommonUtils.isEnabledFlag() || fragment.isPrefill) {
                            for (editField in fragment.savedFieldValues) {
                                if (fragment.bankFieldList[i].mgfield.fieldLabelEng == editField.fieldKey() ||
                                    fragment.bankFieldList[i].mgfield.fieldName==editField.fieldKey()
                                ) {
                                    editText.text = Editable.Factory.getInstance().newEditable(editField.fieldValue)
                                    if (fragment.bankFieldList[i].hasFieldLabel("Routing Number", true) ||
                                        fragment.bankFieldList[i].hasFieldLabel("IFSC", true)){
                                        txtView.visibility=View.VISIBLE
                                        txtView.text = fragment.capturedRecipientInfo.bankDetailsText
                                    }
                                    // When the field name or the saved key contains "acc", this
                                    // input becomes the fragment's accountNumberField and its
                                    // index and value are recorded. Row7 is shown, and the retype
                                    // input is filled with the same value, so both start equal and
                                    // isAccNumPrefilled is set. The retype hint is
                                    // R.string.retype_acc_num formatted with the field's English
                                    // label.
                                    if (fragment.bankFieldList[i].mgfield.fieldName.contains("acc",true) ||
                                        editField.fieldKey().contains("acc",true)){
                                        fragment.accountNumberField = editText
                                        fragment.edtTextAccNum.addTextChangedListener(EditTextWatcher(fragment.edtTextAccNum))
                                        fragment.accNumFieldIndex = i
                                        // A null saved value is stored as an empty string, so
                                        // accNumValue is never null after a prefill.
                                        fragment.accNumValue = editField.fieldValue ?: ""
                                        fragment.binding.row7.visibility = View.VISIBLE
                                        tilRetypeAccNum.hint = String.format(fragment.resources.getString(R.string.retype_acc_num), fragment.bankFieldList[i].mgfield.fieldLabelEng)
                                        retypeAccNumEdit.text = Editable.Factory.getInstance().newEditable(fragment.accNumValue)
                                        retypeAccNumEdit.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                                        retypeAccNumEdit.addTextChangedListener(EditTextWatcher(retypeAccNumEdit))
                                        retypeAccNumEdit.isFocusable = true
                                        retypeAccNumEdit.isClickable = true
                                        retypeAccNumEdit.setTextColor(androidx.core.content.res.ResourcesCompat.getColor(fragment.resources, R.color.dark, null))
                                        tilRetypeAccNum.isClickable = true
                                        fragment.isAccNumPrefilled = true
                                    }
                                }
                            }
                        }
                        // An IFSC field is editable, upper-cased, and gets a search end icon whose
                        // click runs SearchClickListener with the field index and mode 0. A
                        // non-empty captured routingCode is written after the prefill step, so it
                        // overrides any saved value. The wrapper becomes
                        // fragment.searchFieldLayout.
                        if (fragment.bankFieldList[i].hasFieldLabel("IFSC", true)){
                            editText.isFocusable = true
                            editText.isClickable = true
                            editText.filters = arrayOf(InputFilter.AllCaps())
                            wrapper.endIconDrawable = androidx.core.content.res.ResourcesCompat.getDrawable(fragment.resources, R.drawable.ic_search, null)
                            if (fragment.capturedRecipientInfo.routingCode.length > 0) {
                                editText.text = Editable.Factory.getInstance().newEditable(fragment.capturedRecipientInfo.routingCode)
                            }
                            fragment.searchFieldLayout=wrapper
                            wrapper.setEndIconOnClickListener(SearchClickListener(fragment,i,0))
                        }
                        // A Routing Number field gets the same search setup, with mode 1, only
                        // when bgdBankDetails is non-null and the country code equals "BGD"
                        // ignoring case. If a label matched both this rule and the IFSC rule, the
                        // second setup would overwrite the first.
                        if (fragment.bankFieldList[i].hasFieldLabel("Routing Number", true) && fragment.bgdBankDetails != null && viewModel.countryCode.equals("BGD", ignoreCase = true)){
                            editText.isFocusable = true
                            editText.isClickable = true
                            editText.filters = arrayOf(InputFilter.AllCaps())
                            editText.addTextChangedListener(EditTextWatcher(editText))
                            wrapper.endIconDrawable = androidx.core.content.res.ResourcesCompat.getDrawable(fragment.resources, R.drawable.ic_search, null)
                            if (fragment.capturedRecipientInfo.routingCode.length > 0) {
                                editText.text = Editable.Factory.getInstance().newEditable(fragment.capturedRecipientInfo.routingCode)
                            }
                            fragment.searchFieldLayout=wrapper
                            wrapper.setEndIconOnClickListener(SearchClickListener(fragment,i,1))
                        }
                        // Under the same BGD condition, BANKNAME, BANKDISTRICT and BRANCHNAME get
                        // their fragment setup calls and become click-only fields, showing a
                        // chevron only in flag or prefill mode. Every free-text bank field that
                        // reaches this branch gets a BgdBankFieldClick with its index, including
                        // searchable Routing Number fields.
                        if (fragment.bgdBankDetails != null && viewModel.countryCode.equals("BGD", ignoreCase = true)) {
                            val fieldName = fragment.bankFieldList[i].mgfield.fieldName
                            if (fieldName == "BANKNAME") fragment.setupBankNameField( wrapper)
                            if (fieldName == "BANKDISTRICT") fragment.setupDistrictField( wrapper)
                            if (fieldName == "BRANCHNAME") fragment.setupBranchField( wrapper)

                            if (fragment.bankFieldList[i].mgfield.fieldName == "BANKNAME" || fragment.bankFieldList[i].mgfield.fieldName == "BANKDISTRICT" ||
                                fragment.bankFieldList[i].mgfield.fieldName == "BRANCHNAME") {
                                if (CommonUtils.isEnabledFlag() || fragment.isPrefill) {
                                    wrapper.endIconDrawable = androidx.core.content.ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_chevron_down)
                                }
                                editText.isFocusable = false
                                editText.isClickable = true
                            }
                            with(fragment) {
                                editText.setDebouncedClick(BgdBankFieldClick(fragment, i))
                            }
                            // For a BANK_DEPOSIT transfer, a bank list load starts. This runs for
                            // every free-text bank field that reaches this branch, not once per
                            // response.
                            if (CommonUtils.transferType() == "BANK_DEPOSIT") {
                                if (CommonUtils.isEnabledFlag()) {
                                    // With the flag on, the bank and district ids selected at this
                                    // moment go into BangladeshBankCallback, and a progress
                                    // indicator is shown before the GETBANGLADESHBANK request.
                                    // Without the flag, the view model's loadBangladeshBanks is
                                    // used instead.
                                    val sendMoneyViewModel = fragment.viewModel as SendMoneyInternationalViewModel
                                    val bankId = fragment.bgdSelectedBankId
                                    val districtId = fragment.bgdSelectedDistrictId
                                    sendMoneyViewModel.showProgressBar(true, false)
                                    sendMoneyViewModel.repository.request(
                                        SendMoneyRequestHashMap.getCommonRequestHashMap(),
                                        ApiRequestType.GETBANGLADESHBANK,
                                        BangladeshBankCallback(sendMoneyViewModel, bankId, districtId)
                                    )
                                } else {
                                    (fragment.viewModel as SendMoneyInternationalViewModel).loadBangladeshBanks()
                                }
                            }
                        }
                        // The wrapper is added to row1 before txtView is moved into it, so the
                        // wrapper already sits in the row when the text view joins it.
                        wrapper.addView(editText)
                        fragment.binding.row1.addView(wrapper)
                        // txtView is a single view shared by these fields. Android allows a view
                        // only one parent, so it is detached from its current parent before
                        // addView, which would otherwise throw IllegalStateException. With both a
                        // Routing Number and an IFSC field present, it ends up under whichever
                        // comes later.
                        if (fragment.bankFieldList[i].hasFieldLabel("Routing Number", true) ||
                            fragment.bankFieldList[i].hasFieldLabel("IFSC", true))
                        {
                            if (txtView.parent != null  ) {
                                (txtView.parent as ViewGroup).removeView(txtView)
                            }
                            if (wrapper.indexOfChild(txtView) != -1) {
                                wrapper.removeView(txtView)
                            }
                            wrapper.addView(txtView)
                        }
                        // Any free-text bank field whose name contains "acc" becomes the account
                        // field, so the last such field wins. The retype input is enabled,
                        // upper-cased and filled from accNumValue, which holds the prefilled value
                        // set above or whatever the fragment already had. It receives the spacing
                        // watcher, a RetypeTextWatcher and a RetypeFieldFocusListener, each tied
                        // to index i.
                        if (fragment.bankFieldList[i].mgfield.fieldName != null && fragment.bankFieldList[i].mgfield.fieldName.contains("acc",true)){
                            fragment.accNumFieldIndex = i
                            fragment.accountNumberField = editText
                            fragment.edtTextAccNum.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                            fragment.edtTextAccNum.addTextChangedListener(EditTextWatcher(fragment.edtTextAccNum))
                            fragment.binding.row7.visibility = View.VISIBLE
                            retypeAccNumEdit.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                            // Assigning filters replaces any earlier filter array on the retype
                            // input rather than adding to it.
                            retypeAccNumEdit.filters = arrayOf(InputFilter.AllCaps())
                            retypeAccNumEdit.isFocusable = true
                            retypeAccNumEdit.isClickable = true
                            tilRetypeAccNum.isClickable = true
                            retypeAccNumEdit.isEnabled=true
                            retypeAccNumEdit.setTextColor(androidx.core.content.res.ResourcesCompat.getColor(fragment.resources, R.color.dark, null))
                            fragment.binding.row7.visibility = View.VISIBLE
                            tilRetypeAccNum.hint = String.format(fragment.resources.getString(R.string.retype_acc_num), fragment.bankFieldList[i].mgfield.fieldLabelEng)
                            retypeAccNumEdit.text = Editable.Factory.getInstance().newEditable(fragment.accNumValue)
                            retypeAccNumEdit.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                            retypeAccNumEdit.addTextChangedListener(EditTextWatcher(retypeAccNumEdit))
                            retypeAccNumEdit.addTextChangedListener(RetypeTextWatcher(fragment, tilRetypeAccNum, i,2))
                            retypeAccNumEdit.onFocusChangeListener = RetypeFieldFocusListener(fragment, retypeAccNumEdit, tilRetypeAccNum, i,1)
                        }
                    }
                }

                // This runs once per response, after every bank row exists. When the fragment's
                // account input is present, it gets the upper-case filter, the visible-password
                // type, the spacing watcher and an InputTextWatcher tied to the retype input and
                // its layout.
                if (fragment.edtTextAccNumOrNull() != null) {
                    fragment.edtTextAccNum.filters = arrayOf(InputFilter.AllCaps())
                    fragment.edtTextAccNum.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    fragment.edtTextAccNum.addTextChangedListener(EditTextWatcher(fragment.edtTextAccNum))
                    fragment.edtTextAccNum.addTextChangedListener(InputTextWatcher(fragment, retypeAccNumEdit, tilRetypeAccNum,3))
                }

                // Child index i is used as an index into bankFieldList, which holds only because
                // row1 was cleared and received exactly one wrapper per field in order. Every
                // layout gets a RecipientFieldTextWatcher. Fields with a regex, minimum or maximum
                // also get a RetypeFieldFocusListener, which replaces any focus listener already
                // set on that input.
                for (i in 0 until fragment.binding.row1.childCount) {
                    val textInputLayout = fragment.binding.row1.getChildAt(i)
                    if (textInputLayout is TextInputLayout) {
                        textInputLayout.editText!!.addTextChangedListener(RecipientFieldTextWatcher( fragment, i, txtView,retypeAccNumEdit,tilRetypeAccNum,textInputLayout))
                        if (fragment.bankFieldList[i].mgfield.validationRegex != null ||
                            fragment.bankFieldList[i].mgfield.fieldMin != null || fragment.bankFieldList[i].mgfield.fieldMax != null) {
                            textInputLayout.editText!!.onFocusChangeListener =
                                RetypeFieldFocusListener(fragment, i, textInputLayout,txtView)
                        }
                    }
                }
            }

            // The recipient section repeats the bank pattern in row4. It is rebuilt only when the
            // recipient list is non-empty, with old views removed first.
            if (fragment.recipientFieldList.size > 0) {
                fragment.binding.row4.removeAllViews()
                for (i in fragment.recipientFieldList.indices) {
                    if (fragment.recipientFieldList[i].mgfield.enumerated) {
                        val wrapper = CommonUtils.createTextInputLayout(fragment.requireContext()).apply { id = i }
                        val editText = CommonUtils.createTextInputEditText(fragment.requireContext(), wrapper)
                        wrapper.layoutDirection = View.LAYOUT_DIRECTION_LTR
                        if (fragment.recipientFieldList[i].mgfield.fieldLabelEng != null) editText.hint = fragment.recipientFieldList[i].mgfield.fieldLabelEng

                        if (CommonUtils.isEnabledFlag() || fragment.isPrefill) {
                            for (edittext in fragment.savedFieldValues) {
                                if (fragment.recipientFieldList[i].mgfield.fieldLabelEng == edittext.fieldKey() ||
                                    fragment.recipientFieldList[i].mgfield.fieldName == edittext.fieldKey()) {
                                    // A saved value containing "-" is split into a code and a
                                    // display text. For example, "QA-Qatar" gives code "QA" and
                                    // shows "Qatar"; "A-B-C" shows only "B". Without a dash, the
                                    // code is empty. A null saved value throws at the !!.
                                    var value = edittext.fieldValue
                                    val code: String
                                    // Saved values may be stored as "code-value"
                                    if (edittext.fieldValue!!.contains("-")) {
                                        val valueList = edittext.fieldValue!!.split("-")
                                        code = valueList[0]
                                        value = valueList[1]
                                    } else {
                                        code = ""
                                    }
                                    if (fragment.recipientFieldList[i].enumList!!.isNotEmpty()) {
                                        for (enumIndex in fragment.recipientFieldList[i].enumList!!.indices) {
                                            // Each entry is checked in two ways. If a code exists
                                            // and the key equals it, ignoring case, the split
                                            // display text is shown. Otherwise, if the key equals
                                            // the whole saved value, the entry's own value is
                                            // shown; for example, saved "qa" with key "QA" and
                                            // value "Qatar" shows "Qatar". Either match marks the
                                            // entry selected and updates the shared
                                            // selectedOption.
                                            if (code.isNotEmpty() && fragment.recipientFieldList[i].enumAt(enumIndex).key.equals(code, true)) {
                                                editText.text = Editable.Factory.getInstance().newEditable(value)
                                                fragment.recipientFieldList[i].enumAt(enumIndex).isSelected = true
                                                fragment.selectedOption = CommonKeyValue(fragment.recipientFieldList[i].enumAt(enumIndex).key,fragment.recipientFieldList[i].enumAt(enumIndex).value,"",true)
                                            } else if (fragment.recipientFieldList[i].enumAt(enumIndex).key.equals(edittext.fieldValue, true)) {
                                                editText.text = Editable.Factory.getInstance().newEditable(fragment.recipientFieldList[i].enumAt(enumIndex).value)
                                                fragment.recipientFieldList[i].enumAt(enumIndex).isSelected = true
                                                fragment.selectedOption = CommonKeyValue(fragment.recipientFieldList[i].enumAt(enumIndex).key,fragment.recipientFieldList[i].enumAt(
                                                    enumIndex).value,"",true)
                                            }
                                        }
                                    } else {
                                        // When the field has no enum entries, the full saved value
                                        // is shown, including any code part before the dash.
                                        editText.text = Editable.Factory.getInstance().newEditable(edittext.fieldValue)
                                    }
                                }
                            }
                        }

                        editText.isFocusable = false
                        editText.isClickable = true
                        wrapper.endIconDrawable = androidx.core.content.ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_chevron_down)

                        // filteredOptionList is reset to a new empty list for each enumerated
                        // recipient field. The adapter is built before this field's entries are
                        // appended to recipientOptionList.
                        fragment.filteredOptionList = ArrayList()
                        fragment.optionAdapter = OptionSheetAdapter(fragment.requireContext(), fragment.recipientOptionList, fragment.selectedOption)
                        for (value in fragment.recipientFieldList[i].enumList!!) {
                            fragment.recipientOptionList.add(value)
                        }
                        with(fragment) {
                            // As in the bank section, the label-qualified binding passes the
                            // bottom-sheet list binding rather than the fragment's own binding to
                            // RecipientOptionsClick.
                            editText.setDebouncedClick(
                                RecipientOptionsClick(fragment, i, this@GetFieldsResponseHandler.binding, recyclerView, mBottomSheetDialog)
                            )
                        }
                        wrapper.addView(editText)
                        fragment.binding.row4.addView(wrapper)
                    } else {
                        val wrapper = CommonUtils.createTextInputLayout(fragment.requireContext()).apply { id = i }
                        val editText = CommonUtils.createTextInputEditText(fragment.requireContext(), wrapper)
                        wrapper.layoutDirection = View.LAYOUT_DIRECTION_LTR
                        if (fragment.recipientFieldList[i].mgfield.fieldLabelEng != null) editText.hint = fragment.recipientFieldList[i].mgfield.fieldLabelEng
                        // On prefill, a field whose label matches "MOBILE" gets the spacing
                        // watcher before its text is set, so the watcher already sees the
                        // prefilled value.
                        if (CommonUtils.isEnabledFlag() || fragment.isPrefill) {
                            for (edittext in fragment.savedFieldValues) {
                                if (fragment.recipientFieldList[i].mgfield.fieldLabelEng == edittext.fieldKey() ||
                                    fragment.recipientFieldList[i].mgfield.fieldName == edittext.fieldKey()) {
                                    if (fragment.recipientFieldList[i].hasFieldLabel("MOBILE",true)) {
                                        editText.addTextChangedListener(EditTextWatcher(editText))
                                    }
                                    editText.text = Editable.Factory.getInstance().newEditable(edittext.fieldValue)
                                }
                            }
                        }
                        // The input's tag holds the field name whenever the name is non-null.
                        if (fragment.recipientFieldList[i].mgfield.fieldName != null) {
                            editText.tag = fragment.recipientFieldList[i].mgfield.fieldName
                        }
                        // A field name containing "PHONE", which also covers MOBILEPHONE, switches
                        // to phone input. It gets the spacing watcher and a phonebook end icon
                        // whose click runs ContactPickClickListener with the field index and the
                        // view model.
                        if (fragment.recipientFieldList[i].mgfield.fieldName.contains("MOBILEPHONE", ignoreCase = true) ||
                            fragment.recipientFieldList[i].mgfield.fieldName.contains("PHONE", ignoreCase = true)
                        ) {
                            editText.inputType = InputType.TYPE_CLASS_PHONE
                            editText.addTextChangedListener(EditTextWatcher(editText))
                            wrapper.endIconDrawable = androidx.core.content.ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_phonebook)
                            wrapper.setEndIconOnClickListener(ContactPickClickListener(fragment, i, viewModel))
                        }
                        wrapper.addView(editText)
                        fragment.binding.row4.addView(wrapper)
                    }
                }

                // Child index i again maps to recipientFieldList[i] because row4 was rebuilt in
                // list order. Each layout gets an ExchangeHouseTextWatcher, which is given the
                // layout and the retype views but not the index. Fields with a regex, minimum or
                // maximum also get a FieldFocusListener.
                for (i in 0 until fragment.binding.row4.childCount) {
                    val textInputLayout = fragment.binding.row4.getChildAt(i)
                    if (textInputLayout is TextInputLayout) {
                        textInputLayout.editText!!.addTextChangedListener(
                            ExchangeHouseTextWatcher(
                                fragment,
                                textInputLayout,retypeAccNumEdit,tilRetypeAccNum
                            )
                        )
                        if (fragment.recipientFieldList[i].mgfield.validationRegex != null || fragment.recipientFieldList[i].mgfield.fieldMin != null || fragment.recipientFieldList[i].mgfield.fieldMax != null) {
                            textInputLayout.editText!!.onFocusChangeListener =
                                FieldFocusListener(fragment, i, textInputLayout)
                        }
                    }
                }
            }
            // After any handled response, the relationship input is made clickable, styled and
            // given a chevron. selectRelationship then reapplies the relationship already held in
            // capturedRecipientInfo.
            textInputEditTextRelationship.isClickable = true
            textInputEditTextRelationship.setTextColor(androidx.core.content.res.ResourcesCompat.getColor(fragment.resources, R.color.dark, null))
            textInputLayoutRelationship.endIconDrawable = androidx.core.content.res.ResourcesCompat.getDrawable(fragment.resources,R.drawable.ic_chevron_down, null)
            fragment.selectRelationship(fragment.capturedRecipientInfo.relationship)
        }
    }
}
