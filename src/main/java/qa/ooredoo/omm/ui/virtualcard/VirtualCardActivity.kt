package qa.ooredoo.omm.ui.virtualcard

import android.os.Bundle

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import app.compat.IntentExtras
import app.databinding.ToolbarBinding5
import javax.inject.Inject
import app.ekyc.model.BalanceCardData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.MainActivity
import qa.ooredoo.omm.ui.promotions.ToolbarMenuProvider
import qa.ooredoo.omm.ui.virtualcard.viewmodel.VirtualCardViewModel
import app.util.CommonUtils

/**
 * Hosts the virtual card screens in one container. The first screen depends on whether an existing
 * card was passed in.
 */
class VirtualCardActivity : BaseActivity() {
    override fun handleBackPress() {
        // Throws if no fragment is attached. The name and wallet screens always close the
        // activity. The amount screen pops back only in the createCard flow, where the name screen
        // sits below it. Any other screen pops.
        val currentFragment = supportFragmentManager.fragments.last()
        if (currentFragment !is VirtualCardNameFragment && currentFragment !is VirtualCardWalletFragment) {
            if (currentFragment !is VirtualCardAmountFragment) {
                supportFragmentManager.popBackStack()
                return
            } else if (CommonUtils.flowType == "createCard") {
                supportFragmentManager.popBackStack()
                return
            }
        }
        // When opened from a deep link, exiting starts the dashboard and finishes the activities
        // below in this task, not only this one.
        if (navigatedViaDeeplink) {
            startActivity(Intent(this, MainActivity::class.java))
            finishAffinity()
        } else {
            finish()
        }
    }

    companion object {
        const val recipientData = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    override fun createViewModel(): BaseViewModel =
        ViewModelProvider(
            this,
            viewModelFactory
        )[VirtualCardViewModel::class.java]
    override fun getLayoutId(): Int = R.layout.activity_virtualcard
    var navigatedViaDeeplink = false

    override fun setupViews() {
        (binding as ToolbarBinding5).toolbar.title = ""
        setSupportActionBar((binding as ToolbarBinding5).toolbar)
        (binding as ToolbarBinding5).titleText.text = ""
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
        addMenuProvider(ToolbarMenuProvider(22, this))
        navigatedViaDeeplink = intent.getBooleanExtra("navigatedViaDeeplink", false)
        // A PARENT_ACTIVITY extra means an existing card is being opened. Without it, card
        // creation starts at the name screen.
        if (intent.getStringExtra(
                "PARENT_ACTIVITY"
            ) != null
        ) {
            // A missing extra falls back to an empty BalanceCardData, never null.
            val balanceCardData = IntentExtras.getParcelable(
                intent,
                "BalanceCardData",
                BalanceCardData::class.java
            ) ?: BalanceCardData()
            // The view model setters store these values in the shared card state
            val viewModel = viewModel as VirtualCardViewModel
            viewModel.cardBalance = balanceCardData.cardBalance
            viewModel.idPi = balanceCardData.idPi
            CommonUtils.idPi = viewModel.idPi
            viewModel.cardName = balanceCardData.cardName
            viewModel.isCardActive = balanceCardData.isActive
            viewModel.cardStatus = balanceCardData.cardStatus
            viewModel.cardNumber = balanceCardData.cardNumber
            viewModel.cardExpiry = balanceCardData.cardExpiry
            // The card sheet offers renewal by the card list's enableRenew (CardInfo.canRenew, read by its options).
            viewModel.getSharedModel().canRenew = balanceCardData.enableRenew

            if (CommonUtils.flowType == "detailsCard")
                replaceFragment(VirtualCardWalletFragment())
            else
                replaceFragment(VirtualCardAmountFragment())
        } else replaceFragment(VirtualCardNameFragment())
    }

    /**
     * Each screen is added to the back stack under its class name, so popBackStack returns to the
     * previous screen.
     */
    fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.commit {
            replace(R.id.container_virtual_card, fragment)
            addToBackStack(fragment.javaClass.simpleName)
        }
    }

    /** Opens the card screen [id] names with [args] as its arguments (the card sheet's OTP and statement). */
    fun navigateto(id: FragmentId, args: Bundle) {
        val fragment: Fragment = when (id) {
            FragmentId.PRE_AUTH_OTP -> VirtualCardOtpFragment()
            FragmentId.VCStatementOverviewFragment -> VCStatementMonthsFragment()
        }
        fragment.arguments = args
        replaceFragment(fragment)
    }

    /** Tells the screen that opened the card that its card list changed (the result it is finished with). */
    fun triggerCardListRefresh() {
        setResult(RESULT_OK)
    }

    /**
     * After the card was enabled or disabled (CommonUtils.walletAction says which): the card list is
     * to be refreshed, and the card screen closes back to it.
     */
    fun refreshCardState() {
        triggerCardListRefresh()
        finish()
    }
}
