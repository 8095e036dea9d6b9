package qa.ooredoo.omm.ui.sendmoneyinternational

import app.compat.IntentExtras
import qa.ooredoo.omm.data.model.responsemodel.CommonResponse
import qa.ooredoo.omm.ui.fxrate.FxSendMoneyData

/**
   * Handles the response by loading the recipient list.
   * For fx_rate flow: reads fxSendMoneyData from the arguments and fetches recipients for its rate id.
   * For other flows: sets fxRateId to empty string and fetches recipients.
   */
  class FxRateResponseHandler2(
    private val fragment: SelectRecipientFragment,
  ) : Function1<CommonResponse, Unit> {
    /**
     * The response body is not read; it only triggers loading the recipients.
     */
    override fun invoke(response: CommonResponse) {
      if (fragment.fromScreen == "fx_rate") {
        // requireArguments throws if the fragment has no arguments bundle.
        fragment.fxSendMoneyData = IntentExtras.getParcelable(
          fragment.requireArguments(),
          "fxSendMoneyData",
          FxSendMoneyData::class.java
        ) ?: FxSendMoneyData()
        fragment.fxRateId = fragment.fxSendMoneyData.fxRateId
        fragment.viewModel.getRecipientList(fragment.fxRateId)
      } else {
        // Outside the fx_rate flow the list is requested with an empty rate id.
        fragment.fxRateId = ""
        fragment.viewModel.getRecipientList(fragment.fxRateId)
      }
    }
  }
