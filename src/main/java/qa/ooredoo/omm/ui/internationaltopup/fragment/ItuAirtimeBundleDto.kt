package qa.ooredoo.omm.ui.internationaltopup.fragment

import app.topup.TopUpStateHolder
import qa.ooredoo.omm.data.model.responsemodel.AirtimeBundlesData
import qa.ooredoo.omm.ui.internationaltopup.viewmodel.InternationalTopUpViewModel

/** A recharge-again row of the number screen: a recent airtime or bundle top-up of the recent-bundles reply. */
typealias ItuAirtimeBundleDto = AirtimeBundlesData

/**
 * Makes the row's recipient the flow's recipient (the recent-beneficiary flow): its number, country
 * and operator go to the shared top-up state, the number to the view model's recipient.
 */
fun ItuAirtimeBundleDto.setSelectedHeaderMobile(viewModel: InternationalTopUpViewModel) {
    val model = TopUpStateHolder.ituModel
    model.isRecentBenfFlow = true
    model.recipientNumber = recepientNumber ?: ""
    model.recentCountryCode = countryCode ?: ""
    model.recentCountryName = countryName ?: ""
    model.operatorId = operatorId ?: ""
    model.operator = operatorName ?: ""
    model.logosUrl = logosURL
    model.serviceId = serviceId ?: ""
    viewModel.recipientLiveData.value = model.recipientNumber
}
