/*
 * Each instance pairs a numeric kind with an untyped target, and run() casts the target to the
 * screen class that kind expects before acting on it, so a mismatched pair throws
 * ClassCastException. Most kinds open the soft keyboard on an amount or OTP field of a fragment's
 * binding. The others start the forgot-MPIN screen, pop the back stack, move from registration to
 * the main screen once, or request the app version for the splash screen. As a Runnable, it is
 * meant to be posted to a handler or executor that runs it later.
 */
package app.dispatch4

import android.content.Intent
import app.network.ApiRequestType
import app.databinding.CashInBinding2
import app.databinding.EnterAmountBase
import app.databinding.OtpWalletBinding
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.ui.cashin.CashInFragment
import qa.ooredoo.omm.ui.dashboard.MainActivity
import qa.ooredoo.omm.ui.forgotmpin.ForgotMpinNewActivity
import qa.ooredoo.omm.ui.internationalpayments.fragment.IntlPaymentsVarAmountFragment
import qa.ooredoo.omm.ui.login.LoginActivity
import qa.ooredoo.omm.ui.more.changempin.NewMPinFragment
import qa.ooredoo.omm.ui.payments.InternationalPaymentVarAmountFragment
import qa.ooredoo.omm.ui.registration.RegistrationDoneActivity
import qa.ooredoo.omm.ui.splashscreen.SplashScreenActivity
import qa.ooredoo.omm.ui.splashscreen.SplashViewModel
import qa.ooredoo.omm.ui.splashscreen.ViewModelExecuteConfigurer
import qa.ooredoo.omm.ui.wallet.WalletWithdrawalOtpFragment
import app.util.CommonUtils

// Runs one of several small actions on [target], chosen by [kind].
class ActionRunnable(@JvmField val kind: Int, @JvmField val target: Any) : Runnable {

    override fun run() {
        // Kinds without a branch, including 1 and anything above 9, do nothing.
        when (kind) {
            2 -> {
                val f = target as CashInFragment
                // Attachment is checked first because requireActivity throws IllegalStateException
                // on a detached fragment, so a delayed run after the fragment is removed is
                // skipped.
                if (f.isAdded) {
                    val activity = f.requireActivity()
                    val binding = f.binding as CashInBinding2
                    CommonUtils.showKeyboard(activity, binding.etSendAmount)
                }
            }
            3 -> {
                val f = target as IntlPaymentsVarAmountFragment
                val act = f.requireActivity()
                val binding = f.binding as EnterAmountBase
                CommonUtils.showKeyboard(act, binding.etEnterAmount)
            }
            4 -> {
                val act = target as LoginActivity
                act.startActivity(Intent(act, ForgotMpinNewActivity::class.java))
            }
            5 -> {
                val frag = target as NewMPinFragment
                // The pop happens only while the shared flag in CommonUtils is set; otherwise the
                // fragment stays on the stack.
                if (CommonUtils.shouldPopBackStack) {
                    frag.requireActivity().supportFragmentManager.popBackStack()
                }
            }
            6 -> {
                val f = target as InternationalPaymentVarAmountFragment
                val act = f.requireActivity()
                val binding = f.binding as EnterAmountBase
                CommonUtils.showKeyboard(act, binding.etEnterAmount)
            }
            7 -> {
                val act = target as RegistrationDoneActivity
                // The navigated flag lets this run at most once per activity, so a second post
                // does not start MainActivity again; finishAffinity then closes this activity and
                // those below it in the task.
                if (!act.navigated) {
                    act.navigated = true
                    act.startActivity(Intent(act, MainActivity::class.java))
                    act.finishAffinity()
                }
            }
            8 -> {
                val act = target as SplashScreenActivity
                val vm = act.viewModel as SplashViewModel
                val appVersionRequestHashMap = CommonRequestHashMap.getAppVersionRequestHashMap()
                // The result comes back through the configurer built around the same view model.
                vm.commonUseCase.execute(
                    appVersionRequestHashMap,
                    ApiRequestType.GETAPPVERSION,
                    ViewModelExecuteConfigurer(vm),
                )
            }
            9 -> {
                val f = target as WalletWithdrawalOtpFragment
                val act = f.requireActivity()
                val binding = f.binding as OtpWalletBinding
                CommonUtils.showKeyboard(act, binding.otpInput)
            }
        }
    }
}
