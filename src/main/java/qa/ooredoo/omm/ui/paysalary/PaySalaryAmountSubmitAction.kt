/*
 * Handles the salary amount step's submit: it logs the click, pads the entered amount to two
 * decimals, and stores it without commas in the shared session data. When the process type is
 * "pay", it then starts the pre-authorization request. For any other process type it moves
 * straight to the schedule step.
 */
package qa.ooredoo.omm.ui.paysalary

import app.network.ApiRequestType
import app.model2.PaySalarySessionHolder
import qa.ooredoo.omm.data.model.requesthashmap.PaySalaryRequestHashMap

class PaySalaryAmountSubmitAction(
    private val fragment: PaySalaryAmountFragment
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.logEvent(
            "click",
            "btn_paysalary_amount_click",
            fragment.getAnalyticsKey("")
        )

        with(fragment.binding) {
            // Any amount containing a dot is padded to two decimals: "150." becomes "150.00", "150.5"
            // becomes "150.50".
            if (etSalaryAmount.text.toString().contains(".")) {
                // Digits are counted after the first dot, so "1,200.5" gives 1 and one zero is
                // appended, making "1,200.50".
                val decimals = etSalaryAmount.text.toString().substringAfter(".").length
                if (decimals < 2) {
                    etSalaryAmount.setText(etSalaryAmount.text.toString() + "0".repeat(2 - decimals))
                }
            }

            val paySalaryData = PaySalarySessionHolder.paySalaryData

            // This reads the field again after any setText, so the padded text is what gets
            // stored, minus commas ("1,200.50" becomes "1200.50").
            paySalaryData.amount = etSalaryAmount.text.toString().replace(",","")
            // Only "pay" makes a network call; any other value, null included, goes to scheduling.
            if (paySalaryData.processType == "pay") {
                fragment.viewModel.showProgressBar(true, true)
                val hashMap = PaySalaryRequestHashMap.dwSalaryPreAuthRequestHashMap(paySalaryData)
                val requestType = ApiRequestType.DWPREAUTH

                // The reply is handled through the PaySalaryUseCaseConfigurator built on this same
                // view model.
                fragment.viewModel.paySalaryUseCase.execute(hashMap, requestType, PaySalaryUseCaseConfigurator(fragment.viewModel))
            } else {
                (fragment.activity as PaySalaryActivity).replaceFragment(PaySalaryScheduleFragment())
            }
        }
    }
}
