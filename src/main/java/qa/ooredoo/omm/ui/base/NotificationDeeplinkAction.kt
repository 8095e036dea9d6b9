/*
 * Runs when the action of a notification dialog is taken on a BaseActivity. It routes only in a
 * logged-in session that is not flagged as newly created. There a non-empty deeplink wins;
 * otherwise a known notify type with a non-empty txnId opens its screen, first storing the txnId
 * and recording the origin in CommonUtils.sourceScreen for the transfer, cash-out and QR types.
 * Outside such a session the deeplink is kept as PromoConstants.promoCode and the new-session flag
 * is cleared. The dialog is dismissed on every path.
 */
package qa.ooredoo.omm.ui.base

import android.content.Intent
import android.app.Dialog as AppDialog
import java.util.Locale
import kotlin.jvm.internal.Lambda
import navigation.OtherMerchantsNavigator
import app.base.VoucherSources
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.cashout.CashOutIntermediaryActivity
import qa.ooredoo.omm.ui.promotions.PromotionsActivity
import qa.ooredoo.omm.ui.sendmoneyinternational.TransferSubmittedActivity
import app.util.CommonUtils
import app.util.PromoConstants

class NotificationDeeplinkAction(
    private val activity: BaseActivity,
    private val deeplinkUrl: String,
    private val dialog: AppDialog,
    private val notifyType: String,
    private val txnId: String
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke(): Unit = with(activity) {
        // Inside with(activity) a bare dialog could resolve to a member of the activity first;
        // this local binding pins it to the constructor's dialog.
        val dialog = this@NotificationDeeplinkAction.dialog
        if (sharedPref.preferences.getBoolean("isLoggedInSession", false) && !sharedPref.preferences.getBoolean(
                "isCreatedNewAppSession", false
            )
        ) {
            if (deeplinkUrl.isNotEmpty()) {
                dialog.dismiss()
                handleDeepLink(deeplinkUrl, this, this)
            } else if (notifyType == "IR_TXN" && txnId != "") {
                viewModel.setTxnId(txnId)
                VoucherSources.notificationData.sendCurrency =
                    resources.getString(R.string.qar)
                dialog.dismiss()
                // javaClass is the activity's runtime class, so the source is
                // "TransferSubmittedActivity" only when the notification arrives while that screen
                // is open; from any other screen it is "other". The cash-out and QR branches
                // follow the same rule.
                if (javaClass.simpleName == "TransferSubmittedActivity")
                    CommonUtils.sourceScreen = "TransferSubmittedActivity"
                else
                    CommonUtils.sourceScreen =
                        "Other".lowercase(Locale.ENGLISH)
                startActivity(Intent(this, TransferSubmittedActivity::class.java))
            } else if (notifyType == "ATM_CASHOUT" && txnId != "") {
                viewModel.setTxnId(txnId)
                dialog.dismiss()
                if (javaClass.simpleName == "CashOutIntermediaryActivity")
                    CommonUtils.sourceScreen = "CashOutIntermediaryActivity"
                else
                    CommonUtils.sourceScreen =
                        "Other".lowercase(Locale.ENGLISH)
                // The extra is keyed by the fixed SOURCE_KEY, whatever sourceScreen holds.
                startActivity(
                    Intent(
                        this,
                        CashOutIntermediaryActivity::class.java
                    ).putExtra(CommonUtils.SOURCE_KEY, "NOTIFICATION")
                )
            } else if (notifyType == "QR_PAYMENT" && txnId != "") {
                viewModel.setTxnId(txnId)
                dialog.dismiss()
                if (javaClass.simpleName == "OtherMerchantsActivity")
                    CommonUtils.sourceScreen = "OtherMerchantsActivity"
                else
                    CommonUtils.sourceScreen =
                        "Other".lowercase(Locale.ENGLISH)
                OtherMerchantsNavigator.open(this)
            } else if (notifyType == "ICB_OFFER" && txnId != "") {
                dialog.dismiss()
                startActivity(
                    Intent(
                        this,
                        PromotionsActivity::class.java
                    ).putExtra("promoId", txnId)
                )
            } else {
                // An unknown type, or a known one with an empty txnId, only closes the dialog.
                dialog.dismiss()
            }
        } else {
            // Not in a logged-in session: keep the link for later and reset the new-session flag
            PromoConstants.promoCode = deeplinkUrl
            sharedPref.setBoolean("isCreatedNewAppSession", false)
            dialog.dismiss()
        }
    }
}
