/*
 * Submits the amount entered for a transfer. It logs a click event keyed by payee or transfer
 * type, rewrites and cleans the amount, stores it on the recipient and shows the progress bar.
 * Then it takes one path: payee type "0" sends a P2P pre-auth, the OTHER_BANKS transfer type opens
 * the additional information step, and anything else sends an easy-pay pre-auth through the common
 * use case. It reads CommonUtils.selectedTransferType and PromoConstants.currentScreen and clears
 * CommonUtils.existingRecipientKey.
 */
package qa.ooredoo.omm.ui.common

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import app.network.ApiRequestType
import app.util.CommonUtils
import app.util.PromoConstants
import qa.ooredoo.omm.R.id as ViewIds
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.requesthashmap.P2PRequestHashMap
import qa.ooredoo.omm.ui.sendmoneyinternational.AdditionalInformationFragment

class SubmitAmountAction(
    private val fragment: EnterAmountFragment,
    private val fragmentTransaction: FragmentTransaction
) : Function0<Unit> {

    override fun invoke() {
            // Payee type "0" logs under the OOREDOO_WALLET key, whatever transfer type is
            // selected.
            if (fragment.recipientInfo.payeeType == "0") {
                fragment.viewModel.submitRequest(
                    "click",
                    "btn_submit_amount_click",
                    fragment.analyticsKey(
                        "OOREDOO_WALLET"
                    )
                )
            } else {
                // A transfer type outside these three logs no event, but the submit still goes on
                // below.
                when (CommonUtils.selectedTransferType) {
                    "QNB_ACCOUNT" -> {
                        fragment.viewModel.submitRequest(
                            "click",
                            "btn_submit_amount_click",
                            fragment.analyticsKey(
                                "QNB_ACCOUNT"
                            )
                        )
                    }

                    "OTHER_BANKS" -> {
                        fragment.viewModel.submitRequest(
                            "click",
                            "btn_submit_amount_click",
                            fragment.analyticsKey(
                                "OTHER_BANKS"
                            )
                        )
                    }

                    "QNB_MOBILE" -> {
                        fragment.viewModel.submitRequest(
                            "click",
                            "btn_submit_amount_click",
                            fragment.analyticsKey(
                                "QNB_MOBILE"
                            )
                        )
                    }
                }
            }
            CommonUtils.existingRecipientKey = ""
            val transferAmount = fragment.binding.etSendAmount.text.toString()
            // Example: "12.5" becomes "12.500" in the field itself, and "1,250.5" becomes
            // "1,250.500".
            if (transferAmount.contains(".")) {
                fragment.binding.etSendAmount.setText(
                    fragment.binding.etSendAmount.text.toString() + "00"
                )
            }
            // Commas and outer spaces are dropped, so "1,250.500" is sent as "1250.500".
            val formattedAmount = fragment.binding.etSendAmount.text.toString()
                .replace(",", "").trim()
            // Shown on every path, including OTHER_BANKS, which sends no request here.
            fragment.viewModel.showProgressBar(true, true)
            fragment.recipientInfo.setAmount(formattedAmount)

            if (fragment.recipientInfo.payeeType == "0") {

                // The last argument is true only when the amount screen was reached from
                // "SCANANDPAY".
                fragment.viewModel.p2pTransferUseCase.execute(
                    P2PRequestHashMap.authPreAuthRequestHashMap(
                        fragment.recipientInfo.payee,
                        formattedAmount,
                        fragment.recipientInfo.firstName,
                        fragment.recipientInfo.lastName,
                        "0",
                        "",
                        "",
                        "",
                        fragment.navigatedFrom == "SCANANDPAY"
                    ),
                    ApiRequestType.P2PPREAUTH,
                    ExecuteResponseConfigurer(fragment.viewModel)
                )
            } else if (CommonUtils.selectedTransferType == "OTHER_BANKS") {
                // While the view is not resumed, the OTHER_BANKS path does not navigate.
                if (fragment.viewLifecycleOwner.lifecycle.currentState ==
                    Lifecycle.State.RESUMED
                ) {
                    // The caller supplies the transaction. A FragmentTransaction can be committed
                    // only once, so this serves a single navigation.
                    val fragmentManager =
                        fragmentTransaction

                    val navigateToFragment =
                        AdditionalInformationFragment().apply {
                            arguments = Bundle().apply {
                                // The screen the amount step set (enter_amount_other): the purpose step
                                // then takes the local transfer's purposes and host.
                                putString(
                                    "selectFragment",
                                    PromoConstants.currentScreen
                                )
                                // The purpose step gets the recipient, which now carries the
                                // cleaned amount.
                                putParcelable("recipientData", fragment.recipientInfo)
                            }

                        }
                    fragmentManager.replace(
                        ViewIds.local_transfer_container,
                        navigateToFragment,
                        null
                    )

                    fragmentManager.addToBackStack(null)
                    fragmentManager.commit()
                }
            } else {
                // Reached by non-"0" payees whose transfer type is not OTHER_BANKS, such as
                // QNB_ACCOUNT or QNB_MOBILE, with their payeeType passed through.
                fragment.viewModel.commonUseCase.execute(
                    CommonRequestHashMap.authPreAuthRequstHashMap(
                        fragment.recipientInfo.payee,
                        formattedAmount,
                        fragment.recipientInfo.firstName,
                        fragment.recipientInfo.lastName,
                        fragment.recipientInfo.payeeType,
                        "",
                        "",
                        ""
                    ),
                    ApiRequestType.EASYPAYPREAUTH,
                    ApiCallbacks(fragment.viewModel)
                )
            }

    }
}
