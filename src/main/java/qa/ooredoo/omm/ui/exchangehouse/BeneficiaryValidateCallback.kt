/*
 * Handles a beneficiary validation result. On status code "0" it logs a recipient-added analytics
 * event typed as International Transfer and saves the returned beneficiaryId in shared
 * preferences. For any status it then posts the response to bankListLiveData. Other argument types
 * are ignored.
 */
package qa.ooredoo.omm.ui.exchangehouse

import qa.ooredoo.omm.data.model.responsemodel.ValidateBeneficiriesResponse
import app.util.AnalyticsEvent
import app.util.FeedbackHelper

class BeneficiaryValidateCallback(private val viewModel: ExchangeHouseViewModel2) : Function1<Any, kotlin.Unit> {
    override fun invoke(any: Any): kotlin.Unit {
        (any as? ValidateBeneficiriesResponse)?.let {
            if (it.status.code == "0") {

                val params = hashMapOf<String, Any>()
                params["type"] = "International Transfer"

                FeedbackHelper.logAnalyticsEvent(AnalyticsEvent.SENDMONEY_RECIPIENT_ADDED, params)

                viewModel.sharedPref.setString("beneficiaryId", it.beneficiaryId)
            }
            viewModel.bankListLiveData.setValue(any)
        }
        return kotlin.Unit
    }
}
