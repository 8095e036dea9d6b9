/*
 * Handles a beneficiary validation response, acting only while the fragment's view is resumed.
 * With status code "0", CommonUtils.enabledFlag false and a new beneficiary, it copies the names
 * into the captured record and builds the relationship text. It then adds an IRAddBenfOTPFragment
 * carrying a bundle of the record, field values, relation and selectFragment to one of two
 * containers chosen by selectFragment. Any other code walks the validation errors. Code 20006
 * posts a red snackbar through the view model's uiErrorLiveData; other errors are matched by field
 * name against the row1 and row4 input layouts and marked with CommonUtils.setFieldError.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.databinding.FormBinding
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.ValidateBeneficiriesResponse
import app.util.CommonUtils

// Handles the beneficiary validation result: opens the OTP step on success, otherwise shows the field errors.
class ValidateBeneficiaryHandler(
    private val fragment: IRWhoIsRecipientFragmentNew,
    private val viewModel: SendMoneyInternationalViewModel,
    private val relationshipInput: TextInputEditText
) : Lambda<Unit>(1), Function1<Any, Unit> {

    override fun invoke(value: Any) {
        // The cast throws ClassCastException for any argument that is not a
        // ValidateBeneficiriesResponse.
        val result = value as ValidateBeneficiriesResponse

        // A response that arrives while the view is not resumed is dropped: there is no navigation
        // and no error display. Because of this check, the commit below runs only while the
        // activity's state has not been saved.
        if (fragment.viewLifecycleOwner.lifecycle.currentState ===
            Lifecycle.State.RESUMED
        ) {
            // On success with enabledFlag set, or for an existing beneficiary, this handler takes
            // no action.
            if (result.status.code == "0") {
                if (!CommonUtils.enabledFlag) {
                    if (fragment.capturedRecipientInfo.isNewBeneficiary) {
                        viewModel.showProgressBar(
                            false,
                            false
                        )
                        // If the selected key equals "Other" in any case, the typed relationship
                        // is appended after trimming, e.g. " Cousin " becomes "Other-Cousin". Any
                        // other key is used as it stands.
                        val relation =
                            if (CommonUtils.getSelectedRelationshipKey().equals(
                                    "Other",
                                    ignoreCase = true
                                )
                            ) ("Other-" + relationshipInput
                                .text.toString().trim()) else CommonUtils.getSelectedRelationshipKey()
                        // A null name on the fragment leaves the record's earlier value in place
                        // rather than clearing it.
                        val fN = fragment.firstName

                        if (fN != null) {
                            fragment.capturedRecipientInfo.firstName = fN
                        }
                        val mN = fragment.lastName

                        if (mN != null) {
                            fragment.capturedRecipientInfo.lastName = mN
                        }


                        // The two branches differ only in the container: fx_rate_fragment when
                        // selectFragment is "fx_rate", and myFragment otherwise.
                        if (fragment.selectFragment == "fx_rate") {
                            val fragmentManager = fragment.requireActivity().supportFragmentManager
                            val fragmentTransaction = fragmentManager.beginTransaction()
                            val bundle = Bundle()
                            // These four keys are the names under which the record, field values,
                            // relation and selectFragment reach the OTP fragment's arguments.
                            bundle.putParcelable(
                                "additionalData", fragment
                                    .capturedRecipientInfo
                            )
                            bundle.putSerializable(
                                "recipientDataFieldValues", fragment
                                    .recipientDataFieldValues
                            )
                            bundle.putSerializable("relation", relation)
                            bundle.putSerializable(
                                "selectFragment", fragment
                                    .selectFragment
                            )
                            val otpFragment = IRAddBenfOTPFragment()


                            otpFragment.arguments = bundle
                            // add keeps the current form under the OTP screen, and addToBackStack
                            // lets a back press undo the add and return to the form.
                            fragmentTransaction.add(
                                R.id.fx_rate_fragment,
                                otpFragment
                            )
                            fragmentTransaction.addToBackStack(null)
                            if (fragment.requireActivity().supportFragmentManager
                                    .getFragments().contains(IRWhoIsRecipientFragmentNew())
                            ) {
                                fragmentTransaction.remove(
                                    IRWhoIsRecipientFragmentNew()
                                )
                            }
                            fragmentTransaction.commit()
                        } else {
                            val fragmentManager = fragment.requireActivity().supportFragmentManager
                            val fragmentTransaction = fragmentManager.beginTransaction()
                            val bundle = Bundle()
                            bundle.putParcelable(
                                "additionalData", fragment
                                    .capturedRecipientInfo
                            )
                            bundle.putSerializable(
                                "recipientDataFieldValues", fragment
                                    .recipientDataFieldValues
                            )
                            bundle.putSerializable("relation", relation)
                            bundle.putSerializable(
                                "selectFragment", fragment
                                    .selectFragment
                            )
                            val otpFragment = IRAddBenfOTPFragment()
                            otpFragment.setArguments( bundle)
                            // The container here is myFragment; the bundle has the same keys as in
                            // the fx_rate branch.
                            fragmentTransaction.add(
                                R.id.myFragment,
                                otpFragment
                            )
                            fragmentTransaction.addToBackStack(null)
                            if (fragment.requireActivity().supportFragmentManager
                                    .getFragments().contains(IRWhoIsRecipientFragmentNew())
                            ) {
                                fragmentTransaction.remove(
                                    IRWhoIsRecipientFragmentNew()
                                )
                            }
                            fragmentTransaction.commit()
                        }
                    }
                }
            } else {
                /**
                 * field validations
                 */
                if (result.validationErrors != null && !result.validationErrors!!
                        .isEmpty()
                ) {
                    // Each error is handled on its own, so one response can raise both a snackbar
                    // and field errors. A null or empty list shows nothing, and a null element
                    // fails at the !! access.
                    for (i in result.validationErrors!!.indices) {
                        // Errors with code 20006 go to the snackbar and are not matched against
                        // any field.
                        if (result.validationErrors!![i]!!
                                .errorCode == "20006"
                        ) {
                            (fragment.getViewmodel() as SendMoneyInternationalViewModel).uiErrorLiveData
                                .setValue(
                                    UiErrorModel(
                                        result.validationErrors!![i]!!.errorDesc!!,
                                        SnackbarType.RED_BAR
                                    )
                                )
                        } else {
                            // Child index a in row1 is assumed to line up with row1Fields[a];
                            // children that are not TextInputLayout are skipped. Names are
                            // compared ignoring case, and every matching field gets the error.
                            for (a in 0 until fragment.row1Fields.size) {
                                val childBinding = (fragment.binding as FormBinding).row1.getChildAt(a)
                                if (childBinding is TextInputLayout) {
                                    if (result.validationErrors!![i]!!.fieldName!!
                                            .equals(
                                                fragment.row1Fields.get(a)
                                                    .mgfield.fieldName,
                                                ignoreCase = true
                                            )
                                    ) {
                                        val textInputLayout = childBinding as TextInputLayout
                                        // The edit text is made focusable again before the error
                                        // is set on its layout.
                                        textInputLayout.getEditText()!!
                                            .isFocusable = true
                                        // The layout, error description, error code and context
                                        // are passed on for CommonUtils to mark the field.
                                        CommonUtils.setFieldError(
                                            childBinding,
                                            result.validationErrors!![i]!!.errorDesc!!,
                                            result.validationErrors!!
                                                .get(i)!!.errorCode!!,
                                            fragment.requireContext()
                                        )
                                    }
                                }
                            }
                            // Only row1 and row4 are searched, so an error whose field name
                            // matches neither row is not shown anywhere.
                            for (a in 0 until fragment.row4Fields.size) {
                                val childBinding = (fragment.binding as FormBinding).row4.getChildAt(a)
                                if (childBinding is TextInputLayout) {
                                    if (result.validationErrors!![i]!!.fieldName!!
                                            .equals(
                                                fragment.row4Fields.get(a)
                                                    .mgfield.fieldName,
                                                ignoreCase = true
                                            )
                                    ) {
                                        val textInputLayout = childBinding as TextInputLayout
                                        // As in row1, the matched field's edit text is made
                                        // focusable before the error is applied.
                                        textInputLayout.getEditText()!!
                                            .isFocusable = true
                                        CommonUtils.setFieldError(
                                            childBinding,
                                            result.validationErrors!![i]!!.errorDesc!!,
                                            result.validationErrors!!
                                                .get(i)!!.errorCode!!,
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
