/*
 * Runs a card top-up flow inside one fragment container. On setup it reads the PaymentData extra
 * from the launching intent, and then adds either the card-number step or the amount step as the
 * first screen. The toolbar and the system back both go through navigateBack. That method looks at
 * the global string PromoConstants.screenName (KarwaPaymentStatusFragment sets it, for example).
 * It then either leaves for the payments or main screen, or rebuilds the previous step from the
 * stored paymentData.
 */
package qa.ooredoo.omm.ui.payments

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuHost
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.compat.IntentExtras
import app.databinding.CollapsingTitleBinding
import app.util.CommonUtils
import app.util.PromoConstants
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.navigation.Screens
import app.model.PaymentData

/**
 * Hosts the Karwa card top-up flow in one container. The first step depends on
 * PaymentData.isNewCard, and back navigation is driven by the global PromoConstants.screenName
 * rather than the fragment back stack.
 */
class KarwaCardPaymentActivity : BaseActivity() {
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Set to true only when the intent carries this extra. When true, leaving the flow restarts
     * the payments screen in a fresh, cleared task instead of stacking it on this one.
     */
    private var navigatedViaDeeplink = false

    /**
     * System back uses the same screen-name dispatch as the toolbar, not the fragment back stack.
     */
    override fun handleBackPress() {
        navigateBack()
    }

    override fun getLayoutId(): Int {
        return R.layout.local_transfer_activity
    }

    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this, viewModelFactory)[BaseViewModel::class.java]
    }

    /**
     * Both step fragments are created when the activity is built, but setupViews adds only one of
     * them.
     */
    val cardNumberFragment = KarwaCardNumberFragment()
    val enterAmountFragment = KarwaCardEnterAmountFragment()
    /**
     * Default data used until setupViews replaces it with the intent extra.
     */
    var paymentData = PaymentData(null, -1, -1, null, null, null)
    override fun setupViews() {
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        toolbar.title = ""
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val menuHost: MenuHost = this
        menuHost.addMenuProvider(KarwaCardPaymentActivityMenu(this))
        if (intent != null) {
            // The extra is cast to a non-null PaymentData. The same key "shahryBillData" is then
            // used to pass it to the first step's arguments.
            paymentData = IntentExtras.getSerializable(
                intent,
                "shahryBillData",
                PaymentData::class.java
            ) as PaymentData
            if (intent.hasExtra("navigatedViaDeeplink")) {
                navigatedViaDeeplink = intent.getBooleanExtra("navigatedViaDeeplink", false)
            }
        }
        val bundle = Bundle()
        // The bundle is attached before it is filled, which works because the fragment holds this
        // same Bundle object. A new card starts at the card-number step, and a saved card starts
        // directly at the amount step.
        if (paymentData.isNewCard) {
            cardNumberFragment.arguments = bundle
            bundle.putSerializable("shahryBillData", paymentData)
            // This first step is added without addToBackStack, so later replace calls remove it
            // from the container rather than a pop.
            supportFragmentManager.beginTransaction().add(R.id.local_transfer_container, cardNumberFragment, "karwa_card_number").commit()
        } else {
            enterAmountFragment.arguments = bundle
            bundle.putSerializable("shahryBillData", paymentData)
            supportFragmentManager.beginTransaction().add(R.id.local_transfer_container, enterAmountFragment, "karwa_card_enter_amount").commit()
        }
    }

    // Goes one step back in the Karwa top-up flow, depending on the current step.
    override fun navigateBack() {
        // Each step is matched by exact string. If screenName has any other value, back does
        // nothing.
        if (PromoConstants.screenName == "karwa_card_number") {
            if (navigatedViaDeeplink) {
                val intent = Screens.intent(this@KarwaCardPaymentActivity, PaymentScreens.PAYMENTS)
                // NEW_TASK together with CLEAR_TASK clears the task the payments screen starts in.
                // That is why this branch does not call finish().
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.putExtra("navigatedViaDeeplink", true)
                startActivity(intent)
            } else {
                startActivity(
                    Screens.intent(this@KarwaCardPaymentActivity, PaymentScreens.PAYMENTS)
                )
                finish()
            }
        } else if (PromoConstants.screenName == "karwa_card_enter_amount") {
            // Leaving the amount step sets the shared refresh flag before going back.
            CommonUtils.shouldRefreshHistory = true
            if (paymentData.isNewCard) {
                // Popping every back-stack entry, then replacing with a fresh card-number step
                // built from paymentData, keeps at most one entry on the stack.
                supportFragmentManager
                    .popBackStack(
                        null, FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                val cardNumberStep = KarwaCardNumberFragment(
                    paymentData
                )
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.local_transfer_container, cardNumberStep, null
                    ).addToBackStack(null)
                    .setPrimaryNavigationFragment(cardNumberStep).commit()
            } else {
                // For a saved card the amount step was the first screen, so back leaves the flow
                // the same way as the card-number case.
                if (navigatedViaDeeplink) {
                    val intent = Screens.intent(this@KarwaCardPaymentActivity, PaymentScreens.PAYMENTS)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.putExtra("navigatedViaDeeplink", true)
                    startActivity(intent)
                } else {
                    startActivity(
                        Screens.intent(this@KarwaCardPaymentActivity, PaymentScreens.PAYMENTS)
                    )
                    finish()
                }
            }
        } else if (PromoConstants.screenName == "karwa_payment_review") {
            CommonUtils.shouldRefreshHistory = true
            supportFragmentManager
                .popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            val enterAmountStep = KarwaCardEnterAmountFragment(paymentData)
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.local_transfer_container,
                    enterAmountStep,
                    null
                )
                .addToBackStack(null).setPrimaryNavigationFragment(enterAmountStep)
                .commit()
        } else if (PromoConstants.screenName == "karwa_payment_otp") {
            // Going back from the OTP step rebuilds the review step and, unlike the two cases
            // above, leaves shouldRefreshHistory unchanged.
            supportFragmentManager
                .popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            val reviewStep = KarwaReviewFragment(paymentData)
            supportFragmentManager.beginTransaction()
                .replace(R.id.local_transfer_container, reviewStep, null)
                .addToBackStack(null).setPrimaryNavigationFragment(reviewStep)
                .commit()
        } else if (PromoConstants.screenName == "karwa_payment_status") {
            startActivity(Screens.intent(this@KarwaCardPaymentActivity, Screens.MAIN))
            // finishAffinity closes this activity and the activities below it with the same
            // affinity, so back from the main screen cannot return into the flow.
            finishAffinity()
            finish()
        }
    }

    /**
     * Called by KarwaPaymentStatusFragment to collapse the header area and turn off the collapsing
     * title.
     */
    fun hideHeader() {
        headerBinding!!.contentLayout.visibility = View.GONE
        headerBinding.collapsingToolbar.isTitleEnabled = false
    }

    /**
     * The casts throw ClassCastException if the layout's binding is not a CollapsingTitleBinding.
     */
    private val headerBinding: CollapsingTitleBinding
        private get() = binding as CollapsingTitleBinding
}
