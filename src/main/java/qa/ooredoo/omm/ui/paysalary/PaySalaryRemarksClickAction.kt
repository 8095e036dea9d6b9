/*
 * Handles the tap on the remarks step. It logs a click event, then copies the text held in the
 * view model's dateRangeLiveData into the shared PaySalarySessionHolder as the remarks. If the
 * holder says the transaction needs an OTP, it shows the progress bar and requests one for the
 * stored amount and worker number. Otherwise it authorizes straight away with an empty code.
 */
package qa.ooredoo.omm.ui.paysalary

import app.network.ApiRequestType
import app.model2.PaySalarySessionHolder
import qa.ooredoo.omm.data.model.requesthashmap.PaySalaryRequestHashMap

// class: PaySalaryRemarksClickAction
class PaySalaryRemarksClickAction(private val fragment: PaySalaryRemarksFragment) : Function0<Unit> {
    override fun invoke() {
        val viewModel = this.fragment.viewModel as PaySalaryViewModel
        viewModel.logEvent("click", "btn_paysalary_remarks_click", this.fragment.getAnalyticsKey(""))
        val holder = PaySalarySessionHolder.instance
        // The non-null assertion makes a missing value throw before the holder is updated or any
        // request is sent.
        val remarks = (this.fragment.viewModel as PaySalaryViewModel).dateRangeLiveData.value!! as String
        holder.remarks = remarks
        if (holder.otpRequiredForTxn) {
            val viewModel2 = this.fragment.viewModel as PaySalaryViewModel
            viewModel2.showProgressBar(true, true)
            val req = PaySalaryRequestHashMap.generateOtpDWSalaryRequestHashMap(holder.amount, holder.dwMsisdn)
            val type = ApiRequestType.DWSALARYGENERATEOTP
            val config = RequestConfigurer(viewModel2)
            viewModel2.paySalaryUseCase.execute(req, type, config)
        } else {
            (this.fragment.viewModel as PaySalaryViewModel).authorizeDwSalary("")
        }
    }
}
