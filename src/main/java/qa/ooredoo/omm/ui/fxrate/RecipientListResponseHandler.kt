/*
 * Handles the recipient-list response. On status "0" it records per-provider beneficiary counts
 * and limits, and keeps the country, currency and amount the handler was built with as send data.
 * It then publishes the beneficiary count; other statuses go to handleApiError.
 */
package qa.ooredoo.omm.ui.fxrate

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.RecipientListResponse
import qa.ooredoo.omm.ui.sendmoneyinternational.AddedRecipientCount

internal class RecipientListResponseHandler(
    private val viewModel: FxRateViewModel,
    private val selectedCountryCode: String,
    private val selectedCurrency: String,
    private val enteredAmount: String
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?): Unit {
        // The progress indicator is hidden before the type check, so any input, even one that is
        // not a recipient response, clears it.
        viewModel.showProgressBar(false, false)
        if (p1 is RecipientListResponse) {
            if (p1.status.code=="0"){
                // Arguments are positional and must follow AddedRecipientCount's parameter order;
                // only the Thunes count is given a default of 0 when null.
                viewModel.recipientSelection =AddedRecipientCount(
                    p1.mgBenfCount,
                    p1.aldarBenfCount,
                    p1.alzamanBenfCount,
                    p1.gulfBenfCount,
                    p1.arabBenfCount,
                    p1.oorExBenfCount,
                    p1.ordWalletCount,
                    p1.thunesExBenfCount ?: 0,
                    p1.qnbBankCount,
                    p1.localBankCount,
                    p1.irBenfMax,
                    p1.qnbBankMax,
                    p1.localBankMax)

                // sendData is set before the LiveData update so observers reacting to the count
                // can already read it.
                viewModel.sendData= FxSendMoneyData(selectedCountryCode, selectedCurrency, enteredAmount)
                // The published value is null, not 0, when the response has no beneficiary list.
                viewModel.recipientListLiveData.value=p1.beneficiaryList?.size
            }else{
                val errorModel = ApiErrorModel(p1.status.value, p1.status.code, SnackbarType.RED_BAR)
                viewModel.handleApiError(errorModel)
            }
        }
    }
}
