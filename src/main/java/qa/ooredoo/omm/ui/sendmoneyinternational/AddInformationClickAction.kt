package qa.ooredoo.omm.ui.sendmoneyinternational

import android.content.Intent
import app.util.CommonUtils
import app.navigation.Screens
import app.base.VoucherSources
import kotlin.jvm.internal.Lambda
import qa.ooredoo.omm.R

class AddInformationClickAction(
    private val activity: TransferSubmittedActivity
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {

        // The logged PI type comes from additionalInfo when present, otherwise from the shared
        // VoucherSources instance.
        if (activity.additionalInfo != null) {
            (activity.viewModel as SendMoneyViewModel2).logEvent("click", "btn_add_information_click", activity.eventParams(
                CommonUtils.mapPiTypeCode(activity.additionalInfo!!.piType)))
        } else {
            (activity.viewModel as SendMoneyViewModel2).logEvent(
                "click",
                "btn_add_information_click", activity.eventParams(
                    CommonUtils.mapPiTypeCode(
                        VoucherSources.notificationData.piType)
                ))
        }
        // VoucherSources is filled before AmlIrActivity starts, and the id is also passed as the
        // "txnId" extra.
        VoucherSources.notificationData.txnId = activity.transactionId.toString()
        VoucherSources.notificationData.sendCurrency = activity.resources.getString(R.string.qar)
        // The AML screen picks its screens by the transfer's delivery option and pi type, read there too. The status
        // reply (TransferStatusUpdater) copies them only for a transfer a push opened, not for the one just sent.
        VoucherSources.notificationData.deliveryOption = activity.deliveryOption
        VoucherSources.notificationData.beneficiaryPiType = activity.benfPiType
        activity.let {
            val intent = Screens.intent(it, Screens.AML_IR)
            intent.putExtra("txnId", it.transactionId.toString())
            it.startActivity(intent)
        }
    }

}
