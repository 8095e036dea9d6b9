/*
 * Handles a voucher-details result. With status code "0" it stores the response, then either
 * derives purchase display values from the voucher when isBuyOffer is set, or publishes only the
 * terms text. Any other code hides the progress bar and raises a red-bar API error.
 */
package qa.ooredoo.omm.ui.urbanpoint.viewmodel

import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.GetVoucherDetailsResponse
import app.util.CommonUtils

internal class VoucherDetailsResponseHandler internal constructor(
    private val viewModel: UrbanPointViewModel,
    private val isBuyOffer: Boolean
) : Lambda<Unit>(1), (Any) -> Unit {
    override fun invoke(it: Any) {
        // If the result is of any other type, the method returns here and leaves the progress bar
        // and all state unchanged.
        val response = it as? GetVoucherDetailsResponse ?: return
        with(viewModel) {
            if (response.status.code == "0") {
                errorEvent.value = it
                if (isBuyOffer) {
                    // Reads back the value just stored in errorEvent and casts it, so this block
                    // depends on that assignment coming first. A null voucher makes each derived
                    // value null or a default.
                    with(errorEvent.value as GetVoucherDetailsResponse?) {
                        val resources = ooredooApplication.resources
                        val voucher = this?.voucher
                        redeemState.value = voucher?.brandLogo
                        val savingAmount =
                            "${CommonUtils.formatAmountWithGrouping(CommonUtils.toAmount(voucher?.savingAmount.toString()))} ${resources.getString(R.string.qar)}"
                        searchText.value = String.format(
                            resources.getString(R.string.txt_save_up_to_dynamic),
                            savingAmount
                        )
                        outletsErrorState.value = String.format(
                            resources.getString(R.string.txt_quantity_left),
                            voucher?.quantity
                        )
                        // Falls back to 1 when the voucher or its quantity is null.
                        quantityDisplay.value = voucher?.quantity ?: 1
                        // On success only the buy path hides the progress bar; the terms path
                        // makes no showProgressBar call.
                        showProgressBar(false, true)
                    }

                } else
                    shareSubjectState.value = response.termsAndConditions ?: ""

            } else {
                showProgressBar(false, isBuyOffer)
                handleApiError(
                    ApiErrorModel(
                        response.status.value,
                        response.status.code,
                        SnackbarType.RED_BAR
                    )
                )
            }
        }
    }

}
