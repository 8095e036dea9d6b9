package qa.ooredoo.omm.ui.login

import androidx.lifecycle.Lifecycle
import ch.PaymentMode
import com.bumptech.glide.PZj0cndW7H
import kotlin.Function1
import kotlin.jvm.internal.Lambda
import app.ekyc.model.BottomSheetData
import qa.ooredoo.omm.R

class EnterMpinStateObserver(
    private val activity: EnterMpinActivity,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        // Throws if the value is not a PaymentMode. Null is allowed.
        val state: PaymentMode? = it as PaymentMode?
        if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
            when (state) {
                PaymentMode.UPGRADE_BASIC_TO_FULL -> {
                    activity.viewModel.setResetFlag(false)
                    PZj0cndW7H.H(activity)
                }
                PaymentMode.UPGRADE_FULL_WALLET -> {
            activity.run {
                // Offers the upgrade to full wallet. The choice goes to listenerUpgradeFW.
                bottomSheet
                        .show(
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
                    // Null and every other mode show the default sheet, handled by
                    // listenerContinue.
                    activity.bottomSheet
                            .show(
                                activity,
                                activity::listenerContinue
                            )
                }
            }
        }
    }
}
