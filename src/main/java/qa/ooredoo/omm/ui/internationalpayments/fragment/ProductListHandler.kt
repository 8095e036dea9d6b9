/*
 * Turns a product list response on the provider screen into the next step. If the view is resumed
 * and the list is non-null, the list goes onto the fragment and the topup type goes into the view
 * model. If multiVariableProductsOpe is set, a bottom sheet of products appears. Otherwise, if prn
 * is set, the first product is copied into the country data and the PRN entry screen opens. An
 * empty list posts a red-bar error, and when neither flag is set nothing more happens.
 */
package qa.ooredoo.omm.ui.internationalpayments.fragment

import androidx.lifecycle.Lifecycle.State.RESUMED
import androidx.navigation.fragment.findNavController
import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.data.model.responsemodel.GetRemittanceTransactionResponse
import qa.ooredoo.omm.ui.internationalpayments.viewmodel.InternationalPaymentsViewModel

class ProductListHandler(
    private val fragment: IntlPaymentsProviderFragment,
    private val viewModel: InternationalPaymentsViewModel
) : Function1<GetRemittanceTransactionResponse, Unit> {
    override fun invoke(t: GetRemittanceTransactionResponse) {
        if (fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(RESUMED)) {
            // A null product list is ignored entirely, so providers and topupType keep their old
            // values.
            t.varibaleProductsList?.apply {
                fragment.providers = this
                viewModel.countryData.topupType = t.topupType.orEmpty()
                // An empty list still replaces fragment.providers and topupType before the error
                // is posted.
                if (this.isNotEmpty()) {
                    if (viewModel.countryData.multiVariableProductsOpe) {
                        // Each product becomes one sheet row with its name, its logo URL and the
                        // bank drawable as placeholder. The key and spare fields stay empty.
                        val accountsList: ArrayList<CommonKeyValue> = arrayListOf()
                        forEach {
                            accountsList.add(
                                CommonKeyValue(
                                    key = "",
                                    value = it.name.orEmpty(),
                                    strSpare1 = "",
                                    value1 = "",
                                    dynamicLogoUrl = it.logosUrl.orEmpty(),
                                    placeHolder = R.drawable.ic_bank
                                )
                            )
                        }
                        // The selected provider's name is formatted into the title string, and
                        // taps go to listenerOptionsListClicked.
                        fragment.showOptionsList(
                            bottomSheetData = BottomSheetData(
                                title = String.format(
                                    fragment.getString(R.string.txt_select_sss_contribution_method),
                                    viewModel.countryData.selectedProvider.name

                                ),
                                list = accountsList
                            ),
                            listener = fragment::listenerOptionsListClicked
                        )
                    } else {
                        // Only the first product is used on this path, and any later entries are
                        // ignored.
                        if (viewModel.countryData.prn) {
                            with(viewModel.countryData) {
                                operatorId = this@apply[0].operatorId.orEmpty()
                                productName = this@apply[0].name.orEmpty()
                                // Label, regex, field data, keys, value, spares and type are reset
                                // to empty so that nothing from a previously chosen product
                                // remains.
                                fieldLabel = ""
                                regex = ""
                                fieldList = this@apply[0].fieldList
                                fieldData = hashMapOf()
                                fieldKeys = ""
                                productValue = ""
                                subHeading = ""
                                spareValue = ""
                                spareValue1 = ""
                                spareValue2 = ""
                                productType = ""
                                skuid = this@apply[0].skuid.orEmpty()
                                // Missing booleans default to false. amountEditable defaults to
                                // true, so the amount stays editable unless the product says
                                // otherwise.
                                pastDue = this@apply[0].pastDue ?: false
                                destCurrency = this@apply[0].destCurrency.orEmpty()
                                minAmount = this@apply[0].minAmount.orEmpty()
                                maxAmount = this@apply[0].maxAmount.orEmpty()
                                incrementAmount = this@apply[0].incrementAmount.orEmpty()
                                country = this@apply[0].country.orEmpty()
                                countryId = this@apply[0].countryId.orEmpty()
                                // fxRate is copied as it is, with no fallback like the orEmpty
                                // used on the string fields.
                                fxRate = this@apply[0].fxRate
                                productDesc = this@apply[0].productDesc.orEmpty()
                                invokeStmtInquiry = this@apply[0].invokeStmtInquiry ?: false
                                partialPayment = this@apply[0].partialPayment ?: false
                                excessPayment = this@apply[0].excessPayment ?: false
                                exactPayment = this@apply[0].exactPayment ?: false
                                amountEditable = this@apply[0].amountEditable ?: true

                            }
                            fragment.findNavController()
                                .navigate(R.id.action_intlPaymentsProviderFragment_to_intlPaymentsEnterPrnFragment)
                        }

                    }
                } else {
                    // setValue delivers the error at once and must run on the main thread.
                    viewModel.uiErrorLiveData.setValue(
                        UiErrorModel(
                            fragment.getString(R.string.txt_no_products_available_for_service),
                            SnackbarType.RED_BAR
                        )
                    )
                }
            }
        }
    }
}
