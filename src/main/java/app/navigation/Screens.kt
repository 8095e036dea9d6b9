package app.navigation

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

/**
 * The screens (and the merged screen listeners) that the shared base classes and helpers open, named by
 * class, as LoginNavigation.intentFor does: the base layer then does not wait for the screens' parts.
 */
object Screens {

    const val LOGIN = "qa.ooredoo.omm.ui.login.LoginActivity"
    const val SPLASH = "qa.ooredoo.omm.ui.splashscreen.SplashScreenActivity"
    const val MAIN = "qa.ooredoo.omm.ui.dashboard.MainActivity"
    const val DOCUMENTS_UPLOAD = "qa.ooredoo.omm.ui.amlflow.DocumentsUploadActivity"
    const val PAY_SALARY = "qa.ooredoo.omm.ui.paysalary.PaySalaryActivity"
    const val ENROLL_BIOMETRIC = "qa.ooredoo.omm.ui.more.enrollbiometric.EnrollBiometricActivity"
    const val VALTETEC_APPROVAL = "qa.ooredoo.omm.ui.valtetec.ValteTecApprovalActivity"
    const val VIEW_PROFILE = "qa.ooredoo.omm.ui.viewprofile.ViewProfileActivity"
    const val CASH_OUT_INTERMEDIARY = "qa.ooredoo.omm.ui.cashout.CashOutIntermediaryActivity"
    const val WEBVIEW = "qa.ooredoo.omm.ui.common.WebviewActivity"
    const val FX_RATE = "qa.ooredoo.omm.ui.fxrate.FxRateActivity"
    const val SEND_MONEY = "qa.ooredoo.omm.ui.sendmoneyinternational.SendMoneyActivity"
    const val CONTACTS_SELECT = "qa.ooredoo.omm.ui.common.ContactsSelectActivity"
    const val SELECT_EXCHANGE_HOUSE = "qa.ooredoo.omm.ui.sendmoneyinternational.SelectExchangeHouseFragment"
    const val WALLET = "qa.ooredoo.omm.ui.wallet.WalletActivity"
    const val AML_IR = "qa.ooredoo.omm.ui.sendmoneyinternational.AmlIrActivity"
    const val SEARCH = "qa.ooredoo.omm.ui.common.SearchActivity"
    const val OTHER_MERCHANTS = "qa.ooredoo.omm.ui.scanandpay.othermerchants.OtherMerchantsActivity"

    /** The merged listeners that come back with the screens (their kinds are picked by the last argument). */
    const val DEEPLINK_NAVIGATOR = "qa.ooredoo.omm.ui.base.DeeplinkNavigator"
    const val BIOMETRIC_AUTH_CALLBACK = "qa.ooredoo.omm.ui.login.BiometricAuthCallback"

    @JvmStatic
    fun intent(context: Context, className: String): Intent = Intent().setClassName(context, className)

    /** A screen's fragment, made as the fragment manager makes it (its public no-argument constructor). */
    @JvmStatic
    fun fragment(context: Context, className: String): Fragment =
        FragmentFactory().instantiate(context.classLoader, className)

    /** An object of the named class, made with its constructor that takes these arguments. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> create(className: String, vararg args: Any): T =
        Class.forName(className).constructors.first { it.parameterTypes.size == args.size }.newInstance(*args) as T
}
