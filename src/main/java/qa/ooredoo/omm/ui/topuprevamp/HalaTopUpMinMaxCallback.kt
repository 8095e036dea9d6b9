/*
 * Handles the Hala min/max response, the last step of the chain started by the
 * recent-beneficiaries request. It shows the min and max amounts in QAR, rebuilds the Shahry and
 * Hala section lists from the stored service keys and denominations, then rebuilds the cart from
 * recent beneficiaries and publishes it. These steps read topUpServices, shahryHalaDenominations
 * and recentBeneficiaries, which must already be set on the view model. They run even when the
 * status code is not "0".
 */
package qa.ooredoo.omm.ui.topuprevamp

import app.base.BaseAdapterItem as ListItem
import extensions.toJson
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.responsemodel.Denomination
import qa.ooredoo.omm.data.model.responsemodel.HalaTopUpMinMaxResponse
import app.topup2.TopUpDenominationsList
import app.topup2.TopUpHeader
import app.util.CommonUtils

// Hala min/max response
class HalaTopUpMinMaxCallback(val viewModel: TopUpRevampViewModel) : (Any) -> Unit {
    override operator fun invoke(v: Any) {
        // This runs before the type check, so the progress bar is updated for any payload.
        viewModel.showProgressBar(false, false)

        if (v is HalaTopUpMinMaxResponse) {
            if (v.status.code == "0") {
                viewModel.halaTopUpMinMax = v
                // A null minimum or maximum is formatted as "0" before the QAR label is appended.
                viewModel.balanceText.value =
                    "${CommonUtils.toAmount(v.halaMinAmount ?: "0")} ${
                        viewModel.application.getString(
                            R.string.qar
                        )
                    }"
                viewModel.discountText.value =
                    "${CommonUtils.toAmount(viewModel.halaTopUpMinMax?.halaMaxAmount ?: "0")} ${
                        viewModel.application.getString(
                            R.string.qar
                        )
                    }"
            } else {
                // The error is reported, but the code keeps going, so the sections and cart below
                // are still rebuilt.
                viewModel.handleApiError(
                    ApiErrorModel(
                        v.status.value,
                        v.status.code,
                        SnackbarType.RED_BAR
                    )
                )
            }


            //buildSections
            val context=viewModel.application
            // Service values whose key is SHAHRY or HALA are collected, with DAWLI renamed to
            // DAWLI_CARD and PASSPORT renamed to PASSPORT_VOUCHER, and are then handed to
            // buildSections.
            val shahryServiceKeys = ArrayList<String>()
            val halaServiceKeys = ArrayList<String>()
            viewModel.topUpServices?.services?.let {
                shahryServiceKeys.addAll(it.filter { it.key == "shahry".uppercase() }.map {
                    if (it.value == "DAWLI") "DAWLI_CARD" else if (it.value == "PASSPORT") "PASSPORT_VOUCHER" else it.value
                })
                halaServiceKeys.addAll(it.filter { it.key == "hala".uppercase() }.map {
                    if (it.value == "DAWLI") "DAWLI_CARD" else if (it.value == "PASSPORT") "PASSPORT_VOUCHER" else it.value
                })
            }

            viewModel.shahryHalaDenominations?.let {
                it.shahry?.let {
                    val shahryList = arrayListOf<ListItem>()
                    if (!it.recommendedTopups.isNullOrEmpty()) {
                        shahryList.add(
                            TopUpHeader(
                                "recommendedTopups",
                                context.getString(R.string.recommended)
                            )
                        )
                        // Recommended entries are flagged and listed under a header ahead of the
                        // regular sections; the cast requires the list to be an ArrayList at
                        // runtime.
                        shahryList.addAll((it.recommendedTopups as ArrayList<Denomination>).onEach {
                            it.isRecommendedTopUp = true
                        })
                    }
                    shahryList.addAll(viewModel.buildSections(shahryServiceKeys, it))
                    viewModel.shahrySections = shahryList
                }
                // The Hala list is built the same way as the Shahry one; if either group is null,
                // its section list keeps its previous value.
                it.hala?.let {
                    val halaList = arrayListOf<ListItem>()
                    if (!it.recommendedTopups.isNullOrEmpty()) {
                        halaList.add(
                            TopUpHeader(
                                "recommendedTopups",
                                context.getString(R.string.recommended)
                            )
                        )
                        halaList.addAll((it.recommendedTopups as ArrayList<Denomination>).onEach {
                            it.isRecommendedTopUp = true
                        })
                    }
                    halaList.addAll(viewModel.buildSections(halaServiceKeys, it))
                    viewModel.halaSections = halaList
                }
            }

            //cartItems start-------------
            val items = viewModel.cartItems

            // The shared cart list is emptied first, so each response rebuilds it instead of
            // appending duplicates.
            items.clear()
            viewModel.recentBeneficiaries?.let {
                it.msisdnList?.forEach {
                    // Each beneficiary is matched only against denominations in the Hala sections,
                    // by top-up type and amount; an unmatched beneficiary that is not HALA_TOPUP
                    // is left out of the cart.
                    val match = viewModel.halaSections.filterIsInstance<Denomination>().find { d->
                        d.topupType == it.spareValue2 && d.amount == it.spareValue3 }
                    if (match != null) {
                        // The match is copied, so setting the payee number and the +974 prefix
                        // does not change the denomination shown in the sections.
                        val data = match.copy()
                        data.payeeMsisdn = it.id ?: ""
                        data.isd = "+974"
                        items.add(
                            TopUpDenominationsList(
                                it.spareValue2 ?: "",
                                data.toJson()
                            )
                        )
                    } else if (it.spareValue2 == "HALA_TOPUP") {
                        //Hala amount
                        val amount = if (it.spareValue3.isNullOrEmpty()) "0" else it.spareValue3!!
                        val halaTopUpInfo = Denomination(
                            context.getString(R.string.hala_recharge),"","",
                            amount,
                            (amount.toDouble() * 100).toString(),
                            "","",it.spareValue2?:"",
                            "","","",it.id,
                            "+974"
                        )
                        items.add(
                            TopUpDenominationsList(
                                it.spareValue2 ?: "",
                                halaTopUpInfo.toJson()
                            )
                        )
                    }
                }
            }

            // The rebuilt list is published to observers of cartItemsLiveData.
            viewModel.cartItemsLiveData.value=items

            // For users outside the white list, the number defaults to the login MSISDN from
            // preferences; otherwise the line type is set to Postpaid and the number is left
            // empty.
            viewModel.msisdn.value=if(!CommonUtils.whiteListUsers) viewModel.sharedPref.preferences.getString("g_loginMsisdn", "") else {
                viewModel.selectLineType("Postpaid")
                ""
            }
            // The note field gets the login MSISDN in both cases.
            viewModel.inputNote.value = viewModel.sharedPref.preferences.getString("g_loginMsisdn", "")
        }
    }
}
