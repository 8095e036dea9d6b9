/*
 * Hosts the Shahry bill payment flow in one fragment container and handles its back navigation.
 * setupViews sets up the toolbar and menu, reads the bill and two entry-source flags from the
 * launching intent, then adds either the enter-amount or the pay fragment, depending on
 * CommonUtils.enterAmountFirst. The fragments report the step being shown through the global
 * PromoConstants.currentScreen. handleBackPress switches on that key to either step back one
 * fragment or leave for the main or payments screen. Before stepping back inside the activity it
 * sets CommonUtils.isNavigating, which the enter-amount fragment reads and clears so it can refill
 * its amount.
 */
package qa.ooredoo.omm.ui.payments

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import app.compat.IntentExtras
import app.databinding.CollapsingTitleBinding
import javax.inject.Inject
import app.model.PaymentData
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.navigation.Screens
import app.util.CommonUtils
import app.util.PromoConstants

class ShahryBillActivity : BaseActivity() {
    /**
     * Exposed as a plain field for Java callers. This instance is the one added at startup when
     * the pay step comes first, while back navigation always builds fresh fragment instances.
     */
    @JvmField
    val payFragment: ShahryBillPayFragment = ShahryBillPayFragment()
    val enterAmountFragment: ShahryBillEnterAmountFragment = ShahryBillEnterAmountFragment()
    /**
     * Replaced in setupViews by the bill from the "shahryBillData" extra, and this is what every
     * fragment built here receives under that same key.
     */
    var paymentData: PaymentData = PaymentData(null, -1, -1, null, null, null)
    /**
     * Stays empty unless the intent carries "navigatedFrom". Only the value "home" sends a back
     * press from the first step to the main screen instead of the payments screen.
     */
    var navigatedFrom: String = ""
    var navigatedViaDeeplink: Boolean = false

    /**
     * Must be injected before createViewModel runs, otherwise reading this lateinit property
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int {
        return R.layout.local_transfer_activity
    }

    override fun createViewModel(): BaseViewModel {

        // Resolves a plain BaseViewModel from the activity's own ViewModelStore through the
        // injected factory, so a recreated activity gets back the same instance.
        return  ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras
        ).get(BaseViewModel::class.java)
    }

    override fun setupViews() {
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        toolbar.title = ""
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        addMenuProvider(ShahryBillActivityMenu(this))
        if (getIntent() != null) {
            // The bill extra is required: if it is missing, the non-null cast throws.
            paymentData = IntentExtras.getSerializable(
                getIntent(),
                "shahryBillData",
                PaymentData::class.java
            ) as PaymentData
            if (getIntent().hasExtra("navigatedFrom")) {
                navigatedFrom = getIntent().getStringExtra("navigatedFrom") as String
            }
            if (getIntent().hasExtra("navigatedViaDeeplink")) {
                navigatedViaDeeplink = getIntent().getBooleanExtra("navigatedViaDeeplink", false)
            }
        }
        // Picks the first step. The fragment tags used here are the same strings the fragments
        // publish as PromoConstants.currentScreen.
        if (CommonUtils.enterAmountFirst) {
            val bundle = Bundle()
            enterAmountFragment.setArguments(bundle)
            bundle.putSerializable("shahryBillData", paymentData)
            supportFragmentManager.beginTransaction().add(
                R.id.local_transfer_container,
                enterAmountFragment,
                "shahry_bill_enter_amount"
            ).commit()
        } else {
            val bundle = Bundle()
            payFragment.setArguments(bundle)
            bundle.putSerializable("shahryBillData", paymentData)
            supportFragmentManager.beginTransaction()
                .add(R.id.local_transfer_container, payFragment, "shahry_bill_pay")
                .commit()
        }
    }

    /**
     * Called by the enter-amount fragment's initViews. It needs the activity binding to be a
     * CollapsingTitleBinding, or the cast throws.
     */
    fun hideHeader() {
        (binding as CollapsingTitleBinding).contentLayout.visibility = View.GONE
        (binding as CollapsingTitleBinding).collapsingToolbar.setTitleEnabled(false)
    }

    /**
     * Goes back one step according to PromoConstants.currentScreen: enter-amount to pay, review to
     * enter-amount, and OTP to review. From the first step or the status screen it leaves the
     * activity. An unknown key does nothing.
     */
    override fun handleBackPress() {
        if (PromoConstants.currentScreen == "shahry_bill_pay") {
            // "home" means the flow was opened from the main screen, so that screen is restarted
            // and every activity in this affinity is finished.
            if (navigatedFrom == "home") {
                startActivity(Screens.intent(this, Screens.MAIN))
                finishAffinity()
            } else {
                if (navigatedViaDeeplink) {
                    val intent = Screens.intent(this, PaymentScreens.PAYMENTS)
                    // NEW_TASK with CLEAR_TASK replaces the whole task with the payments screen,
                    // so this branch does not call finish itself.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.putExtra("navigatedViaDeeplink", true)
                    startActivity(intent)
                } else {
                    startActivity(Screens.intent(this, PaymentScreens.PAYMENTS))
                    finish()
                }
            }

        } else if (PromoConstants.currentScreen == "shahry_bill_enter_amount") {
            // With the amount step first, enter-amount is the first screen. It leaves the flow
            // unless the pay fragment was queued through pendingFragmentTag.
            if (CommonUtils.enterAmountFirst) {
                // The queued tag is consumed here, so a second back press from this screen exits
                // the flow instead of opening the pay fragment again.
                if (CommonUtils.pendingFragmentTag == "ShahryBillPayFragment") {
                    CommonUtils.pendingFragmentTag = ""
                    // Set before the replacement so the next enter-amount view restores its amount
                    // from paymentData. Each branch below that steps back sets it the same way.
                    CommonUtils.isNavigating = true
                    val fragmentManager = supportFragmentManager
                    val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
                    val enterAmountFragment = ShahryBillEnterAmountFragment()
                    val payFragment = ShahryBillPayFragment()
                    val bundle = Bundle()
                    payFragment.setArguments(bundle)
                    bundle.putSerializable("shahryBillData", paymentData)
                    fragmentTransaction.replace(R.id.local_transfer_container, payFragment, null)
                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.remove(enterAmountFragment)
                    fragmentTransaction.setReorderingAllowed(false)
                    fragmentTransaction.commit()
                } else {
                    if (navigatedFrom == "home") {
                        startActivity(Screens.intent(this, Screens.MAIN))
                        finishAffinity()
                    } else {
                        if (navigatedViaDeeplink) {
                            val myIntent = Screens.intent(this, PaymentScreens.PAYMENTS)
                            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            myIntent.putExtra("navigatedViaDeeplink", true)
                            startActivity(myIntent)
                        } else {
                            startActivity(Screens.intent(this, PaymentScreens.PAYMENTS))
                            finish()
                            finish()
                        }
                    }
                }
            } else {
                // With the pay step first, back from enter-amount returns to a new pay fragment
                // carrying the current paymentData and pushes the change onto the back stack.
                CommonUtils.isNavigating = true
                val fragmentManager = supportFragmentManager
                val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
                val enterAmountFragment = ShahryBillEnterAmountFragment()
                val payFragment = ShahryBillPayFragment()
                val bundle = Bundle()
                payFragment.setArguments(bundle)
                bundle.putSerializable("shahryBillData", paymentData)
                fragmentTransaction.replace(R.id.local_transfer_container, payFragment, null)
                fragmentTransaction.addToBackStack(null)
                fragmentTransaction.remove(enterAmountFragment)
                fragmentTransaction.setReorderingAllowed(false)
                fragmentTransaction.commit()
            }
        } else if (PromoConstants.currentScreen == "shahry_bill_review") {
            // Back from review rebuilds the enter-amount step. The variable names are swapped: the
            // fragment put in the container is a ShahryBillEnterAmountFragment.
            CommonUtils.isNavigating = true
            val fragmentManager = supportFragmentManager
            val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
            val enterAmountFragment = ShahryBillReviewFragment()
            val payFragment = ShahryBillEnterAmountFragment()
            val bundle = Bundle()
            payFragment.setArguments(bundle)
            bundle.putSerializable("shahryBillData", paymentData)
            fragmentTransaction.replace(R.id.local_transfer_container, payFragment, null)
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.remove(enterAmountFragment)
            fragmentTransaction.setReorderingAllowed(false)
            fragmentTransaction.commit()
        } else if (PromoConstants.currentScreen == "shahry_payment_otp") {
            // Back from OTP rebuilds the review step, stored in the variable named payFragment.
            CommonUtils.isNavigating = true
            val fragmentManager = supportFragmentManager
            val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
            val enterAmountFragment = ShahryBillPayEnterOtpFragment()
            val payFragment = ShahryBillReviewFragment()
            val bundle = Bundle()
            payFragment.setArguments(bundle)
            bundle.putSerializable("shahryBillData", paymentData)
            fragmentTransaction.replace(R.id.local_transfer_container, payFragment, null)
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.remove(enterAmountFragment)
            fragmentTransaction.setReorderingAllowed(false)
            fragmentTransaction.commit()
        } else if (PromoConstants.currentScreen == "shahry_bill_status") {
            // The status screen is the end of the flow, so back always returns to the main screen
            // and clears this task's activities.
            startActivity(Screens.intent(this, Screens.MAIN))
            finishAffinity()
            finish()
        }
    }

    companion object {
        const val DEFAULT_STATE: Int = 0
    }


}
