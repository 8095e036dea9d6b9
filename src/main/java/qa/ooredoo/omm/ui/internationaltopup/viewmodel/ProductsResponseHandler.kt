/*
 * Turns a products response into the flat list of header and item rows published to the view
 * model. After the progress bar is hidden, a success status stores the response and its top-up
 * type and, for airtime, copies the operator onto the shared TopUpStateHolder model. It then
 * builds rows from that model's top-up type: a variable-amount airtime response yields one header
 * and one amount-range row, and anything else yields an optional recommended section followed by
 * an optional products section. Any other status clears the list and reports the status as a
 * red-bar API error, while inputs of another type only hide the progress bar.
 */
package qa.ooredoo.omm.ui.internationaltopup.viewmodel

import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.ItAirtimeBundleProductsResponse
import app.topup.TopUpDenominationData
import app.topup.TopUpStateHolder
import app.topup.TopUpVariableAmountData
import app.topup2.TopUpHeader

class ProductsResponseHandler(private val viewModel: InternationalTopUpViewModel) : (Any) -> Unit {
    override fun invoke(it: Any) {
        viewModel.showProgressBar(false, false)
        if (it is ItAirtimeBundleProductsResponse) {
            // Only status code "0" counts as success; every other code, including an empty one,
            // takes the error branch below.
            if (it.status.code == "0") {
                viewModel.productsLiveData.value = it
                // A null topupType is stored as an empty string, so observers of selectedOperator
                // never receive null.
                viewModel.selectedOperator.value = it.topupType ?: ""
                // Read back from the live data just written, so it refers to this same response.
                val productsResponse = viewModel.productsLiveData.value

                TopUpStateHolder.ituModel.apply {
                    // This is an exact, case-sensitive match, unlike the case-insensitive check
                    // below, so a type of "airtime" skips the operator copy but can still reach
                    // the variable-amount branch.
                    if (internationalTopUpType == "Airtime") {
                        operatorId = productsResponse?.operatorId ?: ""
                        operator = productsResponse?.operator ?: ""
                    }
                }

                // Holds a mix of TopUpHeader, TopUpVariableAmountData and TopUpDenominationData
                // rows in insertion order.
                val topupList = arrayListOf<Any>()

                TopUpStateHolder.ituModel.apply {
                    // The variable-amount path needs all three conditions: an airtime type in any
                    // case, a non-null response and topupType exactly "VARIABLE". For example, the
                    // type "Bundle" always falls through to the fixed-denomination path.
                    if (internationalTopUpType.equals(
                            "Airtime",
                            true
                        ) && productsResponse!=null && productsResponse.topupType == "VARIABLE"
                    ) {
                        topupList += TopUpHeader(
                            internationalTopUpType,
                            viewModel.ooredooApplication.applicationContext.getString(R.string.txt_airtime_top_up)
                        )
                        topupList += productsResponse.run {
                            TopUpVariableAmountData(
                                minAmount,
                                maxAmount,
                                countryId,
                                countryName,
                                operator,
                                operatorId,
                                topupType,
                                destCurrency,
                                skuid,
                                incrementAmount
                            )
                        }
                    } else {
                        // The recommended section is added only when recomList has items; a null
                        // or empty list adds neither the header nor any rows.
                        if (!productsResponse?.recomList.isNullOrEmpty()) {
                            topupList += TopUpHeader(
                                "recommendedTopups",
                                viewModel.ooredooApplication.getString(R.string.recommended)
                            )

                            // Recommended rows pass true as the last flag and product rows pass
                            // false. A missing id, receiver value, currency or price becomes "",
                            // while a missing name, description or destination amount becomes "0".
                            productsResponse?.recomList?.forEach { prod ->
                                topupList += TopUpDenominationData(
                                    prod.productId ?: "",
                                    prod.productName ?: "0",
                                    prod.description ?: "0",
                                    prod.senderValue,
                                    prod.receiverValue ?: "",
                                    prod.currency ?: "",
                                    prod.wholesalePrice ?: "",
                                    prod.productType,
                                    prod.destAmount ?: "0",
                                    prod.localValue,
                                    internationalTopUpType,
                                    true
                                )
                            }
                        }

                        // This section does not depend on the recommended one, so a response can
                        // yield both, either or neither; with neither, an empty list is published.
                        if (!productsResponse?.productsList.isNullOrEmpty()) {

                            // The header text is the bundle string for "Bundle" in any case and
                            // the airtime string otherwise, while the header key stays the raw
                            // top-up type.
                            val header =
                                if (internationalTopUpType.equals("Bundle", true)) {
                                    viewModel.ooredooApplication.applicationContext.getString(R.string.txt_bundle_purchase)
                                } else {
                                    viewModel.ooredooApplication.applicationContext.getString(R.string.txt_airtime_top_up)
                                }

                            topupList += TopUpHeader(
                                internationalTopUpType,
                                header
                            )

                            productsResponse?.productsList?.forEach { prod ->

                                topupList += TopUpDenominationData(
                                    prod.productId ?: "",
                                    prod.productName ?: "0",
                                    prod.description ?: "0",
                                    prod.senderValue,
                                    prod.receiverValue ?: "",
                                    prod.currency ?: "",
                                    prod.wholesalePrice ?: "",
                                    prod.productType,
                                    prod.destAmount ?: "0",
                                    prod.localValue,
                                    internationalTopUpType,
                                    false
                                )
                            }
                        }
                    }
                }
                // Published even when empty, replacing any earlier list.
                viewModel.productInfoLiveData.value = topupList
            } else {
                // The error path clears the list first so an earlier product list does not
                // persist, then reports the status value and code with a red bar.
                viewModel.productInfoLiveData.value = arrayListOf<Any>()
                viewModel.handleApiError(
                    ApiErrorModel(
                        it.status.value, it.status.code, SnackbarType.RED_BAR
                    )
                )
            }
        }
    }
}
