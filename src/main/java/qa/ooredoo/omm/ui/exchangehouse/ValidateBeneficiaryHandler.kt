/*
 * Handles the response of a beneficiary validation for the other-exchange-house recipient form,
 * and acts only while the form's view is resumed. On status code "0", and only when
 * CommonUtils.enabledFlag is off and the captured info is marked validated, it hides progress,
 * settles the relation text and the names, then stacks an EHAddBenfOTPFragment carrying the form
 * data. When validation errors are listed instead, it hides progress and reports each error,
 * either as a red snackbar or on the text fields in row1 and row4 whose hint equals the error's
 * field name.
 */
package qa.ooredoo.omm.ui.exchangehouse

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import com.google.android.material.textfield.TextInputLayout
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.ValidateBeneficiriesResponse
import app.util.CommonUtils

class ValidateBeneficiaryHandler(
    private val fragment: OtherExchangeHouseRecipientInformationFragment,
    private val viewModel: ExchangeHouseViewModel
) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        val response = p1 as ValidateBeneficiriesResponse

        // A response that arrives after the view leaves the resumed state is dropped, so no
        // transaction is started on a paused or torn-down screen.
        if (fragment.viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) return
        // On code "0" with the inner condition false, nothing at all happens here, not even hiding
        // the progress bar.
        if (response.status.code == "0") {
            if (!CommonUtils.enabledFlag && fragment.capturedRecipientInfo.isValidated) {
                viewModel.showProgressBar(false, false)

                // When the chosen relation starts with "Other" (any case), the free text typed in
                // amountEdit is used instead. For example, "other" selected with " Cousin " typed
                // gives "Cousin".
                val relation = if (fragment.selectedRelation.startsWith("Other", true))
                    fragment.binding.amountEdit.text.toString().trim()
                else fragment.selectedRelation

                // The captured names are overwritten only by non-null values from the form.
                fragment.firstName?.let { fragment.capturedRecipientInfo.firstName = it }
                fragment.lastName?.let { fragment.capturedRecipientInfo.lastName = it }

                // The container follows the flow that opened the form: "fx_rate" uses the FX rate
                // container, and any other value uses myFragment.
                val containerId = if (fragment.selectedFragment == "fx_rate")
                    R.id.fx_rate_fragment
                else
                    R.id.myFragment

                val rs = fragment.requireActivity().supportFragmentManager.beginTransaction()
                val bundle = Bundle()
                // These argument keys must match the ones the OTP fragment reads. Relation and
                // selectFragment are Strings stored through putSerializable.
                bundle.putParcelable("additionalData", fragment.capturedRecipientInfo)
                bundle.putSerializable("recipientDataFieldValues", fragment.recipientDataFieldValues)
                bundle.putSerializable("relation", relation)
                bundle.putSerializable("selectFragment", fragment.selectedFragment)

                val fragment1 = EHAddBenfOTPFragment().also { it.arguments = bundle }
                // The OTP screen is added on top rather than replacing the form, and the
                // back-stack entry lets the back button return to the form.
                rs.add(containerId, fragment1)
                rs.addToBackStack(null)
                if (fragment.requireActivity().supportFragmentManager.fragments.contains(OtherExchangeHouseRecipientInformationFragment())) {
                    rs.remove(OtherExchangeHouseRecipientInformationFragment())
                }
                rs.commit()
            }
        } else if (response.validationErrors != null) {
            // Progress is hidden once an error list exists, even if the list is empty. A non-"0"
            // code with a null list leaves the progress bar showing.
            fragment.showProgress(false)
            if (response.validationErrors!!.isNotEmpty()) {
                // Each error is handled on its own, so several errors can mark several fields or
                // post several snackbars in turn.
                for (i in response.validationErrors!!.indices) {
                    // Error 20006 is shown as a snackbar, other errors are marked on the matching field
                    if (response.validationErrors!![i].errorCode.equals("20006", false)) {
                        (fragment.viewModel as ExchangeHouseViewModel).uiErrorLiveData.setValue(
                            UiErrorModel(
                                response.validationErrors!![i].errorDesc!!,
                                SnackbarType.RED_BAR
                            )
                        )
                    } else {
                        // Fields are matched only among the direct children of row1 and row4.
                        // Children that are not TextInputLayout are skipped, and fieldName,
                        // errorDesc and errorCode must be non-null, since the !! operators throw
                        // otherwise.
                        val childCount1 = fragment.binding.row1.childCount
                        val childCount4 = fragment.binding.row4.childCount

                        if (childCount1 > 0) {
                            for (j in 0 until childCount1) {
                                val view = fragment.binding.row1.getChildAt(j)
                                if (view is TextInputLayout) {
                                    // A match needs the server's fieldName to equal the layout's
                                    // hint text exactly, so renaming a hint breaks the mapping for
                                    // that field.
                                    if (response.validationErrors!![i].fieldName!! == view.hint) {
                                        // The field is made focusable before the error is applied,
                                        // so the user can move into the field and correct it.
                                        view.editText!!.isFocusable = true
                                        CommonUtils.setFieldError(
                                            view,
                                            response.validationErrors!![i].errorDesc!!,
                                            response.validationErrors!![i].errorCode!!,
                                            fragment.requireContext()
                                        )
                                    }
                                }
                            }
                        }

                        if (childCount4 > 0) {
                            for (j in 0 until childCount4) {
                                val view = fragment.binding.row4.getChildAt(j)
                                if (view is TextInputLayout) {
                                    if (response.validationErrors!![i].fieldName!! == view.hint) {
                                        view.editText!!.isFocusable = true
                                        CommonUtils.setFieldError(
                                            view,
                                            response.validationErrors!![i].errorDesc!!,
                                            response.validationErrors!![i].errorCode!!,
                                            fragment.requireContext()
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
