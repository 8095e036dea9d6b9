/*
 * Reacts to a PaymentMode value, but only while EnterMpinActivity is resumed. QID_FW prepares an
 * mpin reset on LoginViewModel4 and then opens eKYC. QID_BW shows a confirm sheet that offers an
 * upgrade to a full wallet. Every other value, null included, shows the forgot-mpin dialog.
 */
package qa.ooredoo.omm.ui.login

import androidx.lifecycle.Lifecycle
import qa.ooredoo.omm.ui.ekyc.PaymentMode
import kotlin.jvm.internal.Lambda
import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.R

class EnterMpinStateObserver(
    private val activity: EnterMpinActivity,
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val state: PaymentMode? = it as PaymentMode?
        if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
            when (state) {
                PaymentMode.QID_FW -> {
                    (activity.viewModel as LoginViewModel4).prepareResetMpin(false)
                    LoginNavigation.openEkyc(activity)
                }
                PaymentMode.QID_BW -> {
            activity.run {
                // Confirming the upgrade sheet calls the activity's listenerUpgradeFW.
                bottomSheet
                        .showSheetWithConfirm(
                            this,
                            BottomSheetData(
                                getString(R.string.txt_upgrade_basic_to_fw),
                                getString(R.string.txt_reset_mpin_basic_to_full_wallet_desc),
                                getString(R.string.txt_upgrade_now),
                                getString(R.string.no_thanks_label)
                            ),
                            this::listenerUpgradeFW
                        )
            }
                }
                else -> {
                    // The dialog's continue action is passed to the activity's listenerContinue.
                    activity.bottomSheet
                            .showForgotMpinDialog(
                                activity,
                                activity::listenerContinue
                            )
                }
            }
        }
    }
}
