package qa.ooredoo.omm.ui.paysalary

import androidx.lifecycle.Lifecycle
import app.databinding.PaySalaryQidBinding
import kotlin.jvm.internal.Lambda
import app.model2.PaySalarySessionHolder
import qa.ooredoo.omm.data.model.responsemodel.DwValidateMsisdnIdResponse
import app.util.CommonUtils

/**
 * Observer invokable: Handles the MSISDN/ID validation response.
 * On success the next step depends on dwIdType:
 * - dwIdType == 2: store the registered flag, refocus the input and enable the next button
 * - else: if already registered, go to amount; otherwise go to review
 * On failure the error message is shown below the input.
 */
internal class PaySalaryQidValidationHandler(
    private val fragment: PaySalaryQidFragment,
) : Lambda<Unit>(1), (DwValidateMsisdnIdResponse?) -> Unit {

    override fun invoke(response: DwValidateMsisdnIdResponse?) {
        // Updates that arrive while the view is not resumed are ignored.
        if ((fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED)) {
            // A null response throws.
            val resp = response!!
            if (resp.status.code == "0") {
                val data = PaySalarySessionHolder.paySalaryData
                // For type 2 the user stays on this screen. Next becomes enabled, and
                // PaySalarySubmitAction later routes on focusRequested.
                if (data.dwIdType == 2) {
                    // A missing registered flag counts as registered, so submit leads to amount
                    // rather than review.
                    fragment.focusRequested = resp.registered ?: true
                    fragment.requestInputFocus()
                    (fragment.binding as PaySalaryQidBinding).nextButton.let {
                        CommonUtils.setButtonEnabledState(it, true)
                    }
                } else if (resp.registered == true) {
                    (fragment.activity as PaySalaryActivity).replaceFragment(PaySalaryAmountFragment())
                } else {
                    // Workers whose flag is false or null start an "add" process in review.
                    PaySalarySessionHolder.paySalaryData.apply {
                        processType = "add"
                    }
                    (fragment.activity as PaySalaryActivity).replaceFragment(PaySalaryReviewFragment())
                }
            } else {
                // The input is refocused on failure too, before the message is shown.
                fragment.requestInputFocus()
                val errorMessage = CommonUtils.getErrorMessage(
                    fragment.requireContext(),
                    resp.status.code,
                    resp.status.value
                )
                (fragment.binding as PaySalaryQidBinding).errorText.text = errorMessage
            }
        }
    }
}
