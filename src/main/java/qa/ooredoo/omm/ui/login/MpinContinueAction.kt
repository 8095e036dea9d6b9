package qa.ooredoo.omm.ui.login

import app.util.CommonUtils
import app.permissions.PermissionType
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.ekyc.PaymentMode

/**
 * Continue action of EnterMpinActivity.
 * With eKYC enabled it posts the mode derived from the stored login id type and wallet type;
 * otherwise it requests permission and then calls listenerContinue.
 */
class MpinContinueAction(
    private val activity: EnterMpinActivity
) : Function0<Unit> {

    override fun invoke() {
        if (CommonUtils.eKycEnabled) {
            // The cast throws ClassCastException unless the activity's view model is a
            // LoginViewModel4.
            val viewModel = activity.viewModel as LoginViewModel4
            val idType = viewModel.sharedPref.preferences
                .getString("g_loginIdType", "") ?: ""
            val walletType = viewModel.sharedPref.preferences
                .getString("walletType", "") ?: ""
            // Matching is exact and case-sensitive, so PASSPORT with Basic Wallet, or a missing
            // key, gives NONE.
            val paymentMode = when {
                idType == "QID" && walletType == "Basic Wallet" -> PaymentMode.QID_BW
                idType == "QID" && walletType == "Full Wallet"  -> PaymentMode.QID_FW
                idType == "PASSPORT" && walletType == "Full Wallet" -> PaymentMode.PASSPORT_FW
                else -> PaymentMode.NONE
            }
            viewModel.pinResetStatus.value = paymentMode
        } else {
            BaseActivity.permissionHelper?.checkAndRequestPermissions(activity::listenerContinue, {}, PermissionType.NONE)
                ?: activity.listenerContinue()
        }
    }
}
