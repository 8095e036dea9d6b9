/*
 * Sets the callbacks of the subscription check for the entered number and picks the next step from
 * the returned type. With status "0", a Postpaid or Prepaid type either selects that section or,
 * on recharge again, starts pre-authorisation, first matching the selected denomination for
 * Postpaid. Any other type clears prepaidSelected and shows a wrong-number message; a failing
 * status shows the API error and clears the number.
 */
package qa.ooredoo.omm.ui.topuprevamp

import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.Denomination
import qa.ooredoo.omm.data.model.responsemodel.ValidateSubscriptionResponse
import qa.ooredoo.omm.domain.base.UseCaseCallbacks

class ValidateSubscriptionRequestConfigurer(private val viewModel: TopUpRevampViewModel, private val isRechargeAgain: Boolean) :
    (UseCaseCallbacks) -> Unit {
    override fun invoke(requestProps: UseCaseCallbacks) {
        requestProps.onSuccess = {
            if (it is ValidateSubscriptionResponse) {
                if (it.status.code == "0") {
                    if (it.type == "Postpaid" || it.type == "Prepaid") {
                        if (isRechargeAgain) {
                            // Recharge again reuses the earlier selection, so pre-authorisation
                            // starts at once instead of showing a section.
                            viewModel.showProgressBar(false, false)
                            if (it.type == "Prepaid") {
                                viewModel.requestPreAuth()
                            } else {
                                // With no selected denomination the let block is skipped, and
                                // nothing more happens after the progress bar is hidden.
                                viewModel.getSelectedDenominationData().value?.let { selectedTemp ->
                                    val matchedDenomination =
                                        viewModel.shahrySections.firstOrNull {
                                            // A match needs the same topupType and amount; for a
                                            // selected amount of 100, the first Denomination in
                                            // shahrySections with that type and amount is copied,
                                            // given the selected payeeMsisdn (or an empty one) and
                                            // the +974 prefix, then posted.
                                            it is Denomination
                                                    && it.topupType == selectedTemp.topupType
                                                    && it.amount == selectedTemp.amount
                                        }?.let { (it as Denomination).copy() }?.apply {
                                            payeeMsisdn = selectedTemp.payeeMsisdn ?: ""
                                        }?.apply {
                                            isd = "+974"
                                        }?.also {
                                            viewModel.selectedDenominationData.value.postValue(it)
                                        }
                                    if (matchedDenomination != null) {
                                        viewModel.requestPreAuth()
                                    } else {
                                        viewModel.handleUiError(
                                            UiErrorModel(
                                                viewModel.application.getString(R.string.txt_denomination_not_found),
                                                SnackbarType.RED_BAR
                                            )
                                        )
                                    }
                                }
                            }
                        } else {
                            // Without recharge again this only switches to the section named by
                            // the type, and the progress bar is not hidden here.
                            viewModel.selectSection(it.type)
                        }
                    } else {
                        viewModel.showProgressBar(false, false)
                        viewModel.prepaidSelected = false
                        // shahrySelected true gives the not-a-Shahry-number message; false or null
                        // gives the not-a-Hala-number one.
                        viewModel.handleUiError(
                            UiErrorModel(
                                viewModel.application.getString(
                                    if (viewModel.shahrySelected.value == true) R.string.txt_service_number_not_shahry_number
                                    else R.string.txt_service_number_not_hala_number
                                ),
                                SnackbarType.RED_BAR
                            )
                        )
                    }

                } else {
                    viewModel.showProgressBar(false, false)
                    viewModel.handleApiError(ApiErrorModel(it.status.value, it.status.code, SnackbarType.RED_BAR))
                    viewModel.msisdn.postValue("")
                    // When no section has loaded yet, Postpaid is selected so the screen still has
                    // one to show.
                    if (!viewModel.sectionLoaded) {
                        viewModel.selectSection("Postpaid")
                    }
                }
            }
        }
        requestProps.onError = {
            viewModel.showProgressBar(false, false)
            viewModel.handleError(it)
        }
        requestProps.onCancel = RequestType
    }
}
