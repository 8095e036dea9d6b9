/*
 * Reacts to a pre-authorisation response for the entered amount by branching on its status code.
 * On "0" it copies the amount, the transaction id and any returned fee, rate, currency, OTP flag
 * and promotions into the fragment's recipientInfo. It then replaces the container with an
 * AdditionalInformationFragment that carries that info. Codes "10404", "10410" and "10411" clear
 * the amount field's drawables and disable submit: the first may open a debit card bottom sheet,
 * and the other two post a red-bar error naming the exchange house. "14134" marks the session
 * expired and restarts MainActivity, and any other code only disables submit.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.BottomsheetIrCashinConfirmBinding
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.responsemodel.PreAuthResponse
import qa.ooredoo.omm.ui.dashboard.MainActivity
import app.util.CommonUtils
import app.util.PromoConstants

class PreAuthResponseHandler3(private val fragment: IrEnterAmountFragment, private val fragmentTransaction: FragmentTransaction) : Lambda<Unit>(1),
    (Any?) -> Unit {
    override operator fun invoke(p1: Any?) {
        // Any argument that isn't a PreAuthResponse throws ClassCastException here.
        val preAuthResponse = p1 as PreAuthResponse

        when (preAuthResponse.status.code) {
            "0" -> {
                // Work happens only while the view is RESUMED; a success that arrives later
                // updates nothing, not even txnSystemId.
                if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {

                    // Falls back to "0" when the response has no transaction or no systemId.
                    fragment.txnSystemId = preAuthResponse.transaction?.systemId ?: "0"
                    // Strips grouping commas from the typed amount and prefixes "0" when it holds
                    // a decimal point, so "1,234.5" becomes "01234.5" and "1,234" becomes "1234".
                    fragment.pendingAmount = if (fragment.binding.inputReceiveAmount.text.toString()
                            .contains(".")
                    )
                        ("0" + fragment.binding.inputReceiveAmount.text.toString()
                            .replace(",", "")) else fragment.binding.inputReceiveAmount.text.toString()
                        .replace(",", "")

                    fragment.recipientInfo.amount = fragment.pendingAmount
                    // Each optional field overwrites recipientInfo only when the response carries
                    // it, so a value set earlier survives a null in this response.
                    if (preAuthResponse.validRecAmount != null) {
                        fragment.recipientInfo.receiveAmount =
                            preAuthResponse.validRecAmount
                    }
                    if (preAuthResponse.feeAmount != null) {
                        fragment.recipientInfo.feeAmount = preAuthResponse.feeAmount
                    }

                    if (preAuthResponse.exchangeRate != null) {
                        fragment.recipientInfo.exchangeRate = preAuthResponse.exchangeRate
                    }
                    if (preAuthResponse.currencyCode != null) {
                        fragment.recipientInfo.currencyCode =
                            preAuthResponse.currencyCode
                    }
                    if (preAuthResponse.transaction?.otpRequiredForTxn != null) {
                        fragment.recipientInfo.otpRequiredForTxn =
                            preAuthResponse.transaction.otpRequiredForTxn
                    }

                    // Set after txnSystemId above so that recipientInfo carries the same fallback
                    // id.
                    fragment.recipientInfo.txnSystemId = fragment.txnSystemId

                    preAuthResponse.icbpromotionsList?.let { list ->
                        fragment.recipientInfo.icbpromotionsList = list
                    }
                    // Both global flags end up false after a successful pre-auth, whatever they
                    // were before.
                    if (CommonUtils.enabledFlag) {
                        CommonUtils.enabledFlag = false
                    }
                    if (CommonUtils.refreshRequired) {
                        CommonUtils.refreshRequired = false
                    }

                    // The same sourceFragment test picks both the "selectFragment" argument and
                    // the container: "fx_rate" uses fx_rate_fragment, and anything else uses
                    // myFragment with PromoConstants.defaultFragmentKey.
                    val tag = if (fragment.sourceFragment == "fx_rate") {
                        "fx_rate"
                    } else {
                        PromoConstants.defaultFragmentKey
                    }

                    val additionalInformationFragment =
                        AdditionalInformationFragment().apply {
                            arguments = Bundle().apply {
                                putString("selectFragment", tag)
                                putParcelable(
                                    "recipientData",
                                    fragment.recipientInfo
                                )
                            }
                        }
                    fragmentTransaction.replace(
                        if (fragment.sourceFragment == "fx_rate")
                            R.id.fx_rate_fragment
                        else R.id.myFragment,
                        additionalInformationFragment
                    )
                    // The replace is added to the back stack, so back returns to this screen.
                    // fragmentTransaction comes from the caller and is committed here, so this
                    // handler must not reach commit twice with the same transaction.
                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.commit()
                }
            }

            //Debit Card error code
            "10404" -> {
                // Clears all four compound drawables on the amount field, as the 10410 and 10411
                // branches also do.
                fragment.binding.inputReceiveAmount.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0
                )
                fragment.setSubmitEnabled(false)
                // The sheet opens only for a positive differenceAmount; a null or zero value
                // leaves just the cleared field and the disabled submit.
                preAuthResponse.differenceAmount?.apply {
                    if (this > 0.0f) {
                        fragment.sendLimit = this
                        // Requires dcFee whenever differenceAmount is positive.
                        fragment.receiveLimit = preAuthResponse.dcFee!!
                        fragment.mBottomSheetDebitCard = BottomSheetDialog(fragment.requireContext())
                        val promoSheetLayout =
                            DataBindingUtil.inflate<BottomsheetIrCashinConfirmBinding>(
                                fragment.layoutInflater,
                                R.layout.bottomsheet_ir_cashin_confirm,
                                null,
                                false
                            )
                        fragment.mBottomSheetDebitCard.setContentView(promoSheetLayout.root)
                        fragment.mBottomSheetDebitCard.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                        fragment.mBottomSheetDebitCard.show()

                        promoSheetLayout.apply {
                            // Both amounts come from these fields: with sendLimit 500 and
                            // receiveLimit 20, the message passes 480.0 and 20.0 to
                            // formatAmountWithGrouping, and the button label gets 480.0.
                            descriptionText.text = String.format(
                                fragment.getString(R.string.error_msg_ir_dc_cashin),
                                CommonUtils.formatAmountWithGrouping(
                                    (fragment.sendLimit - fragment.receiveLimit).toString()
                                ), CommonUtils.formatAmountWithGrouping(fragment.receiveLimit.toString())

                            )


                            actionButton.text = String.format(
                                fragment.getString(R.string.cashin_debitcard_yes_label),
                                CommonUtils.formatAmountWithGrouping(
                                    (fragment.sendLimit - fragment.receiveLimit).toString()
                                )
                            )
                            fragment.setDebouncedClick(actionButton) {
                                fragment.onContinueWithoutPromosTapped(null)
                            }
                            fragment.setDebouncedClick(btnBottomsheetIrCashinDecline) {
                                fragment.dismissDebitCardSheet()
                            }
                        }
                    }

                }
            }

            "10410" -> {
                fragment.binding.inputReceiveAmount.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0
                )
                fragment.setSubmitEnabled(false)
                // The 10410 and 10411 branches both format their message with
                // recipientInfo.exchangeHouseDesc and post it to uiErrorLiveData as a red bar;
                // they differ only in the string resource.
                val errorMsg = String.format(
                    fragment.getString(R.string.err_msg_10410), fragment.recipientInfo.exchangeHouseDesc
                )
                fragment.viewModel.uiErrorLiveData.value =
                    UiErrorModel(errorMsg, SnackbarType.RED_BAR)
            }

            "10411" -> {
                fragment.binding.inputReceiveAmount.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0
                )
                fragment.setSubmitEnabled(false)
                val errorMsg =
                    String.format(
                        fragment.getString(R.string.err_msg_10411),
                        fragment.recipientInfo.exchangeHouseDesc
                    )

                fragment.viewModel.uiErrorLiveData.value =
                    UiErrorModel(errorMsg, SnackbarType.RED_BAR)
            }

            "14134" -> {
                // Sets the global sessionExpired flag before launching MainActivity, then
                // finishAffinity closes this activity and the same-affinity activities below it in
                // the task.
                CommonUtils.sessionExpired = true
                val activity = fragment.requireActivity()
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finishAffinity()
            }

            else -> {
                // Unlisted codes show no message and only disable submit.
                fragment.setSubmitEnabled(false)
            }
        }
    }
}
