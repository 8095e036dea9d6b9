/*
 * Runs on submit of the MSISDN field: logs a click event and stores the typed text on the
 * fragment. Only when that text is 8 characters long does it show the progress bar and send a
 * VALIDATESUBSCRIPTION request.
 */
package qa.ooredoo.omm.ui.paysalary

import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import app.databinding.PaySalaryBinding3 as PaySalaryMsisdnBinding
import app.network.ApiRequestType

class PaySalaryMsisdnSubmitAction(private val fragment: PaySalaryMsisdnFragment) : () -> Unit {
    override fun invoke() {
        (fragment.viewModel as PaySalaryViewModel).logEvent("click", "btn_paysalary_msisdn_click", fragment.getAnalyticsKey(""))
        fragment.enteredMsisdn = (fragment.binding as PaySalaryMsisdnBinding).inputField.text.toString()
        // Any other length, such as 7 digits, ends here after logging, with no request and no
        // progress bar.
        if (fragment.enteredMsisdn.length == 8) {
            val viewModel = fragment.viewModel as PaySalaryViewModel
            val msisdn = fragment.enteredMsisdn
            viewModel.showProgressBar(true, true)
            val hashMap = CommonRequestHashMap.validateSubscriptionRequestHashMap(msisdn)
            // The callback lambda passes its receiver (this) to a new PaySalaryCallbackSetup built
            // for the view model.
            viewModel.commonUseCase.executeRequest(
                hashMap,
                ApiRequestType.VALIDATESUBSCRIPTION,
                { PaySalaryCallbackSetup(viewModel)(this) }
            )
        }
    }
}
