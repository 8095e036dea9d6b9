/*
 * Validates the typed account number. It reads the number from the activity's binding and the
 * channel id from the activity, shows a blocking progress bar, builds the validate-account request
 * map, and runs it through sendMoneyInternationalUseCase with VALIDATEACCOUNT, with
 * ExecuteBanksConfigurer receiving the result.
 */
package qa.ooredoo.omm.ui.exchangehouse

import app.databinding.AddBeneficiaryUpiBinding
import app.network.ApiRequestType
import qa.ooredoo.omm.data.model.requesthashmap.SendMoneyRequestHashMap

class ValidateAccountAction(
    private val activity: AddBeneficiaryUPIiDActivity
) : () -> Unit {

    override fun invoke() {
        val vm = activity.viewModel as ExchangeHouseViewModel
        // The text is taken as typed, without trimming, so leading or trailing spaces go into the
        // request.
        val accountNumberEdit =
            (activity.binding as AddBeneficiaryUpiBinding).accountNumberEdit.text.toString()
        val sourceChannelId = activity.channelId
        vm.showProgressBar(true, false)
        val map = SendMoneyRequestHashMap.validateAccountRequestHashMap(
            accountNumberEdit,
            sourceChannelId
        )
        vm.sendMoneyInternationalUseCase.execute(
            map,
            ApiRequestType.VALIDATEACCOUNT,
            ExecuteBanksConfigurer(vm)
        )
    }
}
