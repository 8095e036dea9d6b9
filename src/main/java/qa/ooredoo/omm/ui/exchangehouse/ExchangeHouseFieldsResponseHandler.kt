/*
 * Renders the recipient form from a GetExchangeHouseFieldsResponse. invoke stores the response on
 * the fragment and sorts its fields into the fragment's upiFields, row1Fields and row4Fields
 * lists. It then builds one read-only TextInputLayout per field in the row1 and row4 containers,
 * or shows the UPI block in place of row1 when UPI fields exist. With CommonUtils.enabledFlag set,
 * values are prefilled from fragment.editFields by matching names, and an account or mobile field
 * in row1 also fills the retype-account field passed in. The handler finishes by applying the
 * captured navi mode.
 */
package qa.ooredoo.omm.ui.exchangehouse

import android.text.Editable
import android.text.InputType
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import androidx.core.content.ContextCompat
import app.databinding.FormBinding
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import app.response.ResponseUtils
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.GetExchangeHouseFieldsResponse
import qa.ooredoo.omm.ui.common.SpacingTextWatcher
import androidx.core.content.res.ResourcesCompat
import util.CustomEditText as AppEditText
import app.util.CommonUtils

/**
 * Holds the fragment, whose binding must be a FormBinding, and the retype-account edit text and
 * its layout, which are reused across invocations.
 */
class ExchangeHouseFieldsResponseHandler(
    private val fragment: OtherExchangeHouseRecipientInformationFragment,
    private val edtTextLayoutRetypeAcc: AppEditText,
    private val textLayoytRetypeAcc: TextInputLayout
) : Lambda<Unit>(1), Function1<Any, Unit> {

    /**
     * Watchers this handler attached to the retype field, kept so the next invocation can remove
     * them before adding new ones.
     */
    private val retypeWatchers = mutableListOf<SpacingTextWatcher>()

    override fun invoke(response: Any): Unit {
        // A non-null input of another type makes this cast throw; a null response or a null field
        // list skips all work and leaves the form as it was.
        response as GetExchangeHouseFieldsResponse?
        response?.let { r ->
            r.exchgHouseFieldList?.let {
                fragment.exchangeHouseFieldsResponse = r
                // otpRequired is copied from the response only when enabledFlag is false; with the
                // flag set, the captured value is left unchanged.
                if (!CommonUtils.enabledFlag) {
                    fragment.capturedRecipientInfo.otpRequired = r.otpRequiredForTxn
                }
                (fragment.binding as FormBinding).row6.visibility = View.GONE
                CommonUtils.disableTextSelection(edtTextLayoutRetypeAcc)
                // The three lists are cleared so a repeated response replaces the previous
                // grouping instead of appending to it.
                fragment.row1Fields.clear()
                fragment.row4Fields.clear()
                fragment.upiFields.clear()
                // split the fields into UPI, bank/account and remaining groups
                for (item in it)
                    // Order decides ties: a fieldId containing UPI_ID goes to upiFields even if it
                    // also mentions a bank. Every item needs a non-null ehfield and fieldId, or
                    // the !! throws NullPointerException.
                    if (item.ehfield!!.fieldId!!.contains("UPI_ID")) {
                        fragment.upiFields.add(item)
                    } else if (item.ehfield!!.fieldId!!.contains("BANK_CODE")
                        || item.ehfield!!.fieldId!!.contains(
                            "BANK_BRANCH_CODE"
                        )
                        || item.ehfield!!.fieldId!!.contains("BANK", ignoreCase = true)
                        || item.ehfield!!.fieldId!!.contains("ACCT_NO")
                    ) {
                        // Reached for any fieldId containing "bank" in any case, or ACCT_NO, so
                        // ids such as BANK_CODE or bank_name both land in row1.
                        fragment.row1Fields.add(item)
                    } else if (fragment.deliveryOption.equals("mWallet", ignoreCase = true)
                        && item.ehfield!!.fieldId == "MOBILE_NO"
                    ) {
                        // MOBILE_NO joins row1 only for the mWallet delivery option, compared
                        // ignoring case: with deliveryOption "MWALLET" it goes to row1, and with
                        // any other option it goes to row4 with the rest.
                        fragment!!.row1Fields.add(item!!)
                    } else fragment!!.row4Fields.add(item!!)
                // The UPI block is shown whenever UPI fields exist, with or without enabledFlag;
                // this handler only ever sets hasUpi to true.
                if (fragment.upiFields.size > 0) {
                    (fragment.binding as FormBinding).labelView3.text =
                        fragment.requireActivity().getString(R.string.txt_upi_details)
                    (fragment.binding as FormBinding).cnsUpiDetail.visibility = View.VISIBLE
                    fragment.hasUpi = true

                    // Prefill comes from editFields: the UPI value is matched by the first UPI
                    // field's name, the registered name by the literal "Registered Name". A
                    // missing entry leaves the matching field empty.
                    if (CommonUtils.enabledFlag) {
                        val upiId =
                            fragment.editFields.find { it.fieldName == fragment.upiFields[0].ehfield!!.fieldName }
                        val regName =
                            fragment.editFields.find { it.fieldName == "Registered Name" }

                        (fragment.binding as FormBinding).remarksEdit.setText(
                            Editable.Factory.getInstance().newEditable(upiId?.fieldValue ?: "")
                        )
                        (fragment.binding as FormBinding).feeEdit.setText(
                            Editable.Factory.getInstance().newEditable(regName?.fieldValue ?: "")
                        )
                        (fragment.binding as FormBinding).tvUpiEdit.visibility = View.GONE
                        (fragment.binding as FormBinding).inputLayout2.endIconDrawable =
                            ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_verify)
                        (fragment.binding as FormBinding).inputLayout2.isEndIconVisible =
                            false
                        (fragment.binding as FormBinding).dividerTwo.visibility =
                            View.VISIBLE
                        (fragment.binding as FormBinding).textLayoutRegisteredName.visibility =
                            View.VISIBLE
                        (fragment.binding as FormBinding).remarksEdit.also {
                            // Once prefilled, the UPI value field is disabled, unfocusable and
                            // greyed; the verify icon is set but kept hidden, and the
                            // registered-name layout is shown.
                            it.isEnabled = false
                            it.isFocusable = false
                            it.isClickable = false
                            it.setTextColor(
                                ResourcesCompat.getColor(
                                    it.resources,
                                    R.color.grey_blue,
                                    null
                                )
                            )
                        }
                        (fragment.binding as FormBinding).tvUpiEdit.visibility = View.GONE
                    }
                }
                // row1 is cleared and rebuilt only when there are no UPI fields, so bank and
                // account fields found alongside UPI fields are grouped but not rendered here.
                if (fragment.row1Fields.size > 0 && fragment.upiFields.isEmpty()) {
                    (fragment.binding as FormBinding).row1.removeAllViews()
                    for (i in 0 until fragment.row1Fields.size) {
                        var inputLayout: TextInputLayout? = null
                        var editText: TextInputEditText? = null
                        inputLayout = CommonUtils.createTextInputLayout(fragment!!.requireContext())
                        // Ids run from 0 to size-1 within this row, and row4 restarts at 0, so ids
                        // are unique only within a container.
                        inputLayout.id = i
                        editText =
                            CommonUtils.createTextInputEditText(fragment.requireContext(), inputLayout)

                        inputLayout.layoutDirection = View.LAYOUT_DIRECTION_LTR
                        // The hint uses ehfield.fieldName, while the prefill match below compares
                        // ResponseUtils.fieldLabel with each editFields entry's fieldName.
                        editText.hint = fragment.row1Fields[i].ehfield!!.fieldName
                        if (CommonUtils.enabledFlag) {
                            // Every matching editFields entry is applied in turn, so with
                            // duplicate names the last entry's value ends up in the field.
                            for (row1 in fragment.editFields) {
                                if (ResponseUtils.fieldLabel(fragment.row1Fields[i]) == row1.fieldName) {
                                    val value =
                                        ResponseUtils.defaultValue(fragment.row1Fields[i])
                                    // Account and mobile handling runs only when
                                    // ResponseUtils.defaultValue is non-null, but the text at the
                                    // end of the match is set either way.
                                    if (value != null) {
                                        // Account detection is a case-insensitive "acc" substring,
                                        // so ACCT_NO and ACC_NUMBER both qualify, as does an exact
                                        // MOBILE_NO id.
                                        if (fragment.row1Fields[i].ehfield!!.fieldId!!.contains(
                                                "acc",
                                                ignoreCase = true
                                            ) ||
                                            fragment.row1Fields[i].ehfield!!.fieldId!! == "MOBILE_NO"
                                        ) {
                                            editText?.inputType =
                                                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                                            // The watcher is attached before the setText below, so
                                            // it also sees the prefilled value.
                                            editText!!.addTextChangedListener(SpacingTextWatcher(editText))
                                            // The fragment keeps this edit text, its row index and
                                            // the editFields value as the account number, which is
                                            // empty when that value is null.
                                            fragment.accountEditText = editText
                                            fragment.accountFieldIndex = i
                                            fragment.accountNumber = row1.fieldValue ?: ""
                                            (fragment.binding as FormBinding)
                                                .row7.visibility = View.VISIBLE
                                            textLayoytRetypeAcc.hint =
                                                fragment.resources.getString(
                                                    R.string.retype_acc_num
                                                ).format(ResponseUtils.fieldLabel(fragment!!.row1Fields[i]))
                                            // Watchers from an earlier response are removed first;
                                            // otherwise each response would add two more spacing
                                            // watchers to the same field.
                                            retypeWatchers.forEach { edtTextLayoutRetypeAcc.removeTextChangedListener(it) }
                                            retypeWatchers.clear()
                                            // Two watchers are attached: this one before the
                                            // prefill setText, so it sees that value, and another
                                            // after it, which sees only later changes; both are
                                            // tracked for removal.
                                            edtTextLayoutRetypeAcc.addTextChangedListener(
                                                SpacingTextWatcher(
                                                    edtTextLayoutRetypeAcc
                                                ).also { retypeWatchers.add(it) }
                                            )
                                            edtTextLayoutRetypeAcc.setText(
                                                Editable.Factory.getInstance()
                                                    .newEditable(fragment.accountNumber)
                                            )
                                            // The retype field mirrors the account number and is
                                            // disabled and greyed, so the user cannot edit it.
                                            edtTextLayoutRetypeAcc.inputType =
                                                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                                            edtTextLayoutRetypeAcc.isEnabled = false
                                            edtTextLayoutRetypeAcc.setTextColor(
                                                ResourcesCompat.getColor(
                                                    fragment.resources,
                                                    R.color.grey_blue,
                                                    null
                                                )
                                            )
                                            edtTextLayoutRetypeAcc.addTextChangedListener(
                                                SpacingTextWatcher(
                                                    edtTextLayoutRetypeAcc
                                                ).also { retypeWatchers.add(it) }
                                            )

                                            // For MOBILE_NO the visible-password input type set
                                            // above is replaced by phone input on both fields, and
                                            // mobileSecondPart is taken from the field label when
                                            // that label is non-null.
                                            if (fragment.row1Fields[i].ehfield!!.fieldId!! == "MOBILE_NO") {
                                                editText?.inputType = InputType.TYPE_CLASS_PHONE
                                                edtTextLayoutRetypeAcc.inputType =
                                                    InputType.TYPE_CLASS_PHONE
                                                ResponseUtils.fieldLabel(fragment.row1Fields[i])
                                                    ?.let { displayName ->
                                                        fragment.mobileSecondPart =
                                                            CommonUtils.extractSecondPart(
                                                                displayName
                                                            )
                                                    }
                                            }
                                        }
                                    }
                                    // The matched editFields value is written whether or not the
                                    // field was treated as an account or mobile field; a null
                                    // value becomes empty text.
                                    editText.setText(
                                        Editable.Factory.getInstance()
                                            .newEditable(row1.fieldValue ?: "")
                                    )
                                }
                            }
                        }
                        // Generated inputs are display-only: they are not focusable or clickable
                        // and are shown in grey_blue, whether or not a value was prefilled.
                        editText.isFocusable = false
                        editText.isClickable = false
                        editText.setTextColor(
                            ResourcesCompat.getColor(
                                fragment.resources,
                                R.color.grey_blue,
                                null
                            )
                        )
                        inputLayout.isClickable = false
                        // The edit text goes into its layout before the layout is added to row1,
                        // giving one layout per field in list order.
                        inputLayout.addView(editText)
                        //add parent layout
                        (fragment.binding as FormBinding)
                            .row1.addView(inputLayout)
                    }
                }
                // row4 is cleared and rebuilt whenever it has fields, regardless of any UPI
                // fields.
                if (fragment.row4Fields.size > 0) {
                    (fragment.binding as FormBinding).row4.removeAllViews()
                    for (i in 0 until fragment.row4Fields.size) {
                        var inputLayout: TextInputLayout? = null
                        var editText: TextInputEditText? = null
                        inputLayout = CommonUtils.createTextInputLayout(fragment!!.requireContext())
                        inputLayout.id = i
                        editText =
                            CommonUtils.createTextInputEditText(fragment.requireContext(), inputLayout)

                        inputLayout.layoutDirection = View.LAYOUT_DIRECTION_LTR
                        editText.hint = fragment.row4Fields[i].ehfield!!.fieldName
                        if (CommonUtils.enabledFlag) {
                            for (row4 in fragment.editFields) {
                                if (ResponseUtils.fieldLabel(fragment.row4Fields[i]) == row4.fieldName) {
                                    // Phone handling triggers on MOBILE in the fieldId,
                                    // case-sensitive, or on PHONE in any case; only these fields
                                    // get phone input and a spacing watcher before the text is
                                    // set.
                                    if (fragment.row4Fields[i].ehfield!!.fieldId!!.contains("MOBILE") ||
                                        fragment.row4Fields[i].ehfield!!.fieldId!!.contains(
                                            "PHONE",
                                            ignoreCase = true
                                        )
                                    ) {
                                        editText?.inputType = InputType.TYPE_CLASS_PHONE
                                        editText!!.addTextChangedListener(SpacingTextWatcher(editText))
                                    }
                                    editText.setText(
                                        Editable.Factory.getInstance().newEditable(row4.fieldValue ?: "")
                                    )
                                }
                            }
                        }
                        editText.isFocusable = false
                        editText.isClickable = false
                        editText.setTextColor(
                            ResourcesCompat.getColor(
                                fragment.resources, R.color.grey_blue, null
                            )
                        )
                        inputLayout.isClickable = false
                        inputLayout.addView(editText)
                        //add parent layout
                        (fragment.binding as FormBinding)
                            .row4.addView(inputLayout)
                    }
                }
                // Applied last, after both rows are built, using the naviMode already held in
                // capturedRecipientInfo.
                OtherExchangeHouseRecipientInformationFragment.applyNaviMode(
                    fragment,
                    fragment.capturedRecipientInfo.naviMode
                )
            }
        }
        return Unit
    }
}
