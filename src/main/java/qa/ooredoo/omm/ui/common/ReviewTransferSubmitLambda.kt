/*
 * Logs a make-transfer click under an analytics key for the transfer type, then either opens the
 * OTP step or starts the transfer request. The route is picked first by payeeType "0" and then by
 * CommonUtils.transferType for the bank types. Where the recipient requires an OTP,
 * EnterOtpFragment is pushed onto the back stack with the recipient data. Otherwise the progress
 * bar is shown and a request map goes to the matching use case of the owner's TransferViewModel,
 * with callbacks from ExecuteCallbacksConfigurer.
 */
package qa.ooredoo.omm.ui.common

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import app.network.ApiRequestType
import app.util.CommonUtils
import kotlin.Function0
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.requesthashmap.LocalTransferRequestHashMap
import qa.ooredoo.omm.data.model.requesthashmap.P2PRequestHashMap

internal class ReviewTransferSubmitLambda(
    transaction: FragmentTransaction,
    private val owner: ReviewTransferFragment
) : Lambda<Unit>(0), Function0<Unit> {
    private val fragmentTransaction: FragmentTransaction = transaction
    override fun invoke() {
        // Every transfer type other than the three bank types, an unset one included, is logged
        // under the OOREDOO_WALLET key.
        when (CommonUtils.transferType) {
            "QNB_ACCOUNT" -> {
                (owner.viewModel as TransferViewModel).trackScreenEvent(
                    "click",
                    "btn_make_transfer_click",
                    owner.getAnalyticsKey("QNB_ACCOUNT")
                )
            }
            "QNB_MOBILE" -> {
                (owner.viewModel as TransferViewModel).trackScreenEvent(
                    "click",
                    "btn_make_transfer_click",
                    owner.getAnalyticsKey("QNB_MOBILE")
                )
            }
            "OTHER_BANKS" -> {
                (owner.viewModel as TransferViewModel).trackScreenEvent(
                    "click",
                    "btn_make_transfer_click",
                    owner.getAnalyticsKey("OTHER_BANKS")
                )
            }
            else -> {
                (owner.viewModel as TransferViewModel).trackScreenEvent(
                    "click",
                    "btn_make_transfer_click",
                    owner.getAnalyticsKey("OOREDOO_WALLET")
                )
            }
        }

        // payeeType is checked before transferType, so a payee of type "0" always takes this P2P
        // route. For example, transferType QNB_MOBILE with payeeType "0" and no OTP is logged
        // under QNB_MOBILE but sends a P2PAUTH request.
        if (owner.getRecipientInfo().payeeType == "0") {
            // When an OTP is required, no request is sent here. The progress bar is switched off
            // and the OTP screen receives the data instead.
            if (owner.getRecipientInfo().requiresOtp) {
                (owner.viewModel as TransferViewModel).showProgressBar(false, false)
                val transaction = fragmentTransaction
                val fragment = EnterOtpFragment()
                val recipientData = owner.getRecipientInfo()
                val navigationSource = owner.navigatedFrom
                val p2pForServiceEnabled = owner.p2pForServiceEnabled
                val bundle = Bundle()
                // Only this wallet route passes the real navigation source and the P2P-for-service
                // flag. The bank routes below pass an empty source and false.
                bundle.putString(CommonUtils.navigationSourceKey, navigationSource)
                bundle.putBoolean("p2pForServiceEnabled", p2pForServiceEnabled)
                bundle.putParcelable("recipientData", recipientData)
                fragment.arguments = bundle
                // Opens in the wallet container, while both bank routes use the local transfer
                // container.
                transaction.replace(R.id.fragment_container_wallet, fragment, null)
                transaction.addToBackStack(null)
                transaction.commit()
            } else {
                // Each cast of owner.viewModel to TransferViewModel throws if the fragment's view
                // model is of another type.
                val viewModel = owner.viewModel as TransferViewModel
                val recipientData = owner.getRecipientInfo()
                // An exact match only: any other navigatedFrom value, empty included, gives false.
                val fromScanAndPay = owner.navigatedFrom == "SCANANDPAY"
                val p2pForServiceEnabled = owner.p2pForServiceEnabled
                // The progress bar goes on before the request is executed.
                viewModel.showProgressBar(true, false)
                val map = P2PRequestHashMap.authPreAuthRequestHashMap(
                    recipientData.payee,
                    recipientData.amount,
                    recipientData.firstName,
                    recipientData.lastName,
                    recipientData.payeeType,
                    recipientData.txnId,
                    recipientData.payerFee,
                    "",
                    fromScanAndPay,
                    p2pForServiceEnabled
                )
                viewModel.p2pTransferUseCase.execute(map, ApiRequestType.P2PAUTH, ExecuteCallbacksConfigurer(viewModel))
            }
        } else if (CommonUtils.transferType == "QNB_ACCOUNT" || CommonUtils.transferType == "QNB_MOBILE") {
            if (owner.getRecipientInfo().requiresOtp) {
                (owner.viewModel as TransferViewModel).showProgressBar(false, false)
                val transaction = fragmentTransaction
                val fragment = EnterOtpFragment()
                val recipientData = owner.getRecipientInfo()
                val bundle = Bundle()
                bundle.putString(CommonUtils.navigationSourceKey, "")
                bundle.putBoolean("p2pForServiceEnabled", false)
                bundle.putParcelable("recipientData", recipientData)
                fragment.arguments = bundle
                transaction.replace(R.id.local_transfer_container, fragment, null)
                transaction.addToBackStack(null)
                transaction.commit()
            } else {
                val viewModel = owner.viewModel as TransferViewModel
                val recipientData = owner.getRecipientInfo()
                viewModel.showProgressBar(true, false)
                // QNB account and QNB mobile share this request map and the EASYPAYAUTH type, and
                // both go through the common use case.
                val map = CommonRequestHashMap.authPreAuthRequstHashMap(
                    recipientData.payee,
                    recipientData.amount,
                    recipientData.firstName,
                    recipientData.lastName,
                    recipientData.payeeType,
                    recipientData.txnId,
                    recipientData.payerFee,
                    ""
                )
                viewModel.commonUseCase.execute(map, ApiRequestType.EASYPAYAUTH, ExecuteCallbacksConfigurer(viewModel))
            }
        } else if (CommonUtils.transferType == "OTHER_BANKS") {
            if (owner.getRecipientInfo().requiresOtp) {
                (owner.viewModel as TransferViewModel).showProgressBar(false, false)
                val transaction = fragmentTransaction
                val fragment = EnterOtpFragment()
                val recipientData = owner.getRecipientInfo()
                val bundle = Bundle()
                bundle.putString(CommonUtils.navigationSourceKey, "")
                bundle.putBoolean("p2pForServiceEnabled", false)
                bundle.putParcelable("recipientData", recipientData)
                fragment.arguments = bundle
                transaction.replace(R.id.local_transfer_container, fragment, null)
                transaction.addToBackStack(null)
                transaction.commit()
            } else {
                val viewModel = owner.viewModel as TransferViewModel
                val recipientData = owner.getRecipientInfo()
                viewModel.showProgressBar(true, false)
                // Only txnId from the recipient data goes into this map, unlike the other routes,
                // which send payee, amount, names, payee type and fee.
                val map = LocalTransferRequestHashMap.sendMoneyConfirmRequestHashMap(recipientData.txnId, "")
                viewModel.localTransferUseCase.execute(
                    map,
                    ApiRequestType.LOCALBANKSENDMONEYCONFIRM,
                    ExecuteCallbacksConfigurer(viewModel)
                )
            }
        }
        // When payeeType is not "0" and transferType is none of the bank types, the run ends here
        // after the analytics call alone.
        return Unit
    }
}
