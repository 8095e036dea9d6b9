/*
 * Runs on each focus change of a recipient form field and takes one of three branches, chosen by
 * kind. Each branch casts the stored host and views to the concrete types it needs. Kinds 0 and 1
 * check a retyped account number against the host's stored one. While the retype field has focus,
 * they mask the original account input, and on blur they unmask it, set or clear the error and
 * update the host's match flag. Kind 2 records the branch lookup type when focus arrives, then on
 * blur validates the field and may start a branch lookup by IFSC or routing number.
 */
package qa.ooredoo.omm.ui.exchangehouse

import android.text.method.HideReturnsTransformationMethod
import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import app.response.ResponseUtils
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.sendmoneyinternational.IRWhoIsRecipientFragmentNew
import qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyInternationalViewModel
import app.util.CommonUtils
import util.CustomEditText as EditTextField
import app.util.PasswordVisibilityTransformation

/**
 * kind 0: retyped account check on the exchange house recipient form,
 * kind 1: retyped account check on the international recipient form,
 * otherwise: validation of a bank field and branch lookup for IFSC / routing number.
 */
class RetypeFieldFocusListener : View.OnFocusChangeListener {
    /**
     * The second constructor always sets 2. The first passes the caller's value, so any value
     * other than 0 or 1 also takes the last branch, which casts host to
     * IRWhoIsRecipientFragmentNew.
     */
    val kind: Int
    /**
     * host, editView and layoutView are kept as general types, and each branch casts them. A
     * combination that does not fit the branch's casts throws ClassCastException at the first
     * focus change.
     */
    val host: BaseBottomSheetFragment<*, *>
    val editView: View
    val layoutView: View
    /**
     * Index into the host's field list: exchangeHouseFields for kind 0, bankFieldList for the
     * other kinds. A wrong index throws when focus changes.
     */
    val fieldIndex: Int

    constructor(
        host: BaseBottomSheetFragment<*, *>, editView: EditTextField,
        layoutView: TextInputLayout, fieldIndex: Int, kind: Int
    ) {
        this.kind = kind
        this.host = host
        this.editView = editView
        this.layoutView = layoutView
        this.fieldIndex = fieldIndex
    }

    /**
     * Used for kind 2. In that branch editView is cast to TextInputLayout, and layoutView is a
     * TextView that is hidden and cleared when validation fails.
     */
    constructor(
        host: IRWhoIsRecipientFragmentNew,
        fieldIndex: Int,
        editView: View,
        layoutView: TextView
    ) {
        this.kind = 2
        this.host = host
        this.fieldIndex = fieldIndex
        this.editView = editView
        this.layoutView = layoutView
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (kind == 0) {
            val host = host as OtherExchangeHouseRecipientInformationFragment

            val editView = editView as EditTextField

            val layoutView = layoutView as TextInputLayout
            if (hasFocus) {
                // While the retype field is focused, the original account input gets
                // PasswordVisibilityTransformation. It gets HideReturnsTransformationMethod back
                // on blur.
                host.accountNumberInput?.transformationMethod = PasswordVisibilityTransformation()
            } else {

                // Exact string comparison. For example, a stored "1234" retyped as "1234" clears
                // the error, "124" gets the mismatch message and "" gets "Required". Only a
                // mismatch writes isRetypeAccountMatched, setting it false.
                when ((host).enteredAccountNumber == editView.text.toString()) {
                    true -> {
                        layoutView.error = null
                        layoutView.refreshDrawableState()
                    }

                    false -> {
                        if (editView.text.toString().isNotEmpty()) {
                            // The mismatch text is built from the retype_acc_mismatch resource,
                            // with the field's label filled in twice.
                            layoutView.error = String.format(
                                host.resources.getString(R.string.retype_acc_mismatch),
                                ResponseUtils.fieldLabel((host).exchangeHouseFields[fieldIndex]),
                                ResponseUtils.fieldLabel((host).exchangeHouseFields[fieldIndex])
                            )
                            layoutView.refreshDrawableState()
                        } else {
                            layoutView.error = "Required"
                            layoutView.refreshDrawableState()
                        }

                        host.isRetypeAccountMatched = false
                    }
                }
                (host).accountNumberInput?.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
            // Runs on focus gain and on focus loss, so the submit state is recomputed after every
            // change.
            host.updateSubmitState()

        } else if (kind == 1) {
            val host = host as IRWhoIsRecipientFragmentNew

            val editView = editView as EditTextField

            val layoutView = layoutView as TextInputLayout
            if (hasFocus) {
                host.accountNumberView?.transformationMethod = PasswordVisibilityTransformation()
            } else {

                // Unlike kind 0, both outcomes write isAccountNumberMatched: true on a match,
                // false otherwise.
                when ((host).accountNumber == editView.text.toString()) {
                    true -> {
                        layoutView.error = null
                        layoutView.refreshDrawableState()
                        host.isAccountNumberMatched = true
                    }

                    false -> {
                        if (editView.text.toString().isNotEmpty()) {
                            layoutView.error = String.format(
                                host.resources.getString(R.string.retype_acc_mismatch),
                                (host).bankFieldList[fieldIndex].mgfield.fieldLabelEng,
                                (host).bankFieldList[fieldIndex].mgfield.fieldLabelEng
                            )
                            layoutView.refreshDrawableState()
                        } else {
                            layoutView.error = "Required"
                            layoutView.refreshDrawableState()
                        }

                        host.isAccountNumberMatched = false
                    }
                }
                (host).accountNumberView?.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
            // Field validity is rechecked after every focus change, whether focus was gained or
            // lost.
            host.checkFieldsValidity()
        } else {
            val host = host as IRWhoIsRecipientFragmentNew

            val layoutView = layoutView as TextView
            if (hasFocus) {
                // IFSC is checked first, so a field that matches both labels sets "IFSC". A field
                // that matches neither leaves branchLookupType unchanged.
                if (ResponseUtils.hasFieldLabel(
                        host.bankFieldList[fieldIndex],
                        "IFSC",
                        true
                    )
                ) {
                    host.branchLookupType = "IFSC"
                } else if (ResponseUtils.hasFieldLabel(
                        host.bankFieldList[fieldIndex],
                        "Routing Number",
                        true
                    )
                ) {
                    host.branchLookupType = "Routing Number"
                }
            } else {
                // A null regex is replaced with an empty string and stored back on the field
                // model, so the !! below cannot throw.
                if (host.bankFieldList[fieldIndex].mgfield.validationRegex == null) {
                    host.bankFieldList[fieldIndex].mgfield.validationRegex = ""
                }
                // validateField receives the layout, the focused view cast to TextInputEditText,
                // the regex, true, and the field's min and max. Its boolean result picks the
                // branch.
                when (CommonUtils.validateField(
                    editView as TextInputLayout,
                    (view as com.google.android.material.textfield.TextInputEditText),
                    host.bankFieldList[fieldIndex].mgfield.validationRegex!!,
                    true,
                    host.bankFieldList[fieldIndex].mgfield.fieldMin,
                    host.bankFieldList[fieldIndex].mgfield.fieldMax
                )) {
                    true -> {
                        if (ResponseUtils.hasFieldLabel(
                                host.bankFieldList[fieldIndex],
                                "Routing Number",
                                true
                            ) || ResponseUtils.hasFieldLabel(
                                host.bankFieldList[fieldIndex],
                                "IFSC",
                                true
                            )
                        ) {
                            // A lookup runs only when no branch name has been captured, so a
                            // branch already chosen is not fetched again. The lookup uses
                            // CommonUtils.lastValidatedText, not the view's text.
                            if (host.capturedRecipientInfo.bankBranchName == "") {
                                if (ResponseUtils.hasFieldLabel(
                                        host.bankFieldList[fieldIndex],
                                        "IFSC",
                                        true
                                    )
                                ) {
                                    (host.viewModel as SendMoneyInternationalViewModel).fetchBranchByIfsc(CommonUtils.lastValidatedText)
                                } else {
                                    (host.viewModel as SendMoneyInternationalViewModel).fetchBranchByRoutingNo(CommonUtils.lastValidatedText)
                                }
                            }
                        }
                    }

                    false -> {
                        if (ResponseUtils.hasFieldLabel(
                                host.bankFieldList[fieldIndex],
                                "Routing Number",
                                true
                            ) || ResponseUtils.hasFieldLabel(
                                host.bankFieldList[fieldIndex],
                                "IFSC",
                                true
                            )
                        ) {
                            // If an IFSC or routing-number field fails validation, the TextView
                            // held in layoutView is hidden and emptied. Other fields leave it as
                            // it is.
                            layoutView.visibility = View.GONE
                            layoutView.text = ""
                        }
                    }
                }
            }
        }

    }
}
