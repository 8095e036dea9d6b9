package qa.ooredoo.omm.ui.exchangehouse

import qa.ooredoo.omm.data.model.responsemodel.ValidateBeneficiriesResponse
import app.util.AnalyticsEvent
import util.trackEvent

class BeneficiaryValidateCallback(private val viewModel: EHAddBenfOTPViewModel) : Function1<Any, kotlin.Unit> {
    override fun invoke(any: Any): kotlin.Unit {
        (any as? ValidateBeneficiriesResponse)?.let {
            // Only on code "0" are the analytics event logged and beneficiaryId stored.
            if (it.status.code == "0") {

                val params = hashMapOf<String, String>()
                params["type"] = "International Transfer"

                trackEvent(AnalyticsEvent.SENDMONEY_RECIPIENT_ADDED, params)

                viewModel.sharedPref.put("beneficiaryId", it.beneficiaryId)
            }
            // The response is forwarded whatever its status code.
            viewModel.bankListLiveData.value.setValue(any)
        }
        return kotlin.Unit
    }
}
