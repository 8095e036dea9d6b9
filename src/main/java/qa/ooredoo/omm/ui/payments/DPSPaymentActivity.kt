/*
 * Hosts the DPS school-fee payment flow in one container and decides where back and up navigation
 * lead at each step. setupViews reads the PaymentData passed in the intent, then opens either the
 * admission-number step (new card) or the review step. Fragments record the step they show in the
 * shared PromoConstants.currentStep. navigateToNextScreen reads that value on back press or the
 * toolbar up button, and either swaps in an earlier fragment or leaves for the payments or main
 * screen. Clearing the task on exit depends on whether the activity was opened from a deeplink.
 */
package qa.ooredoo.omm.ui.payments

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import app.databinding.CollapsingTitleBinding
import app.compat.IntentExtras
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.navigation.Screens
import app.model.PaymentData
import app.util.CommonUtils
import app.util.PromoConstants
import javax.inject.Inject

class DPSPaymentActivity : BaseActivity() {
    //region Fields
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Stays false unless the intent carries "navigatedViaDeeplink"; when true, leaving the flow
     * restarts the payments screen as a fresh task instead of just finishing.
     */
    private var deeplinkNavigated: Boolean = false
    /**
     * Both fragments are created up front, but setupViews adds only one of them, depending on
     * paymentData.isNewCard.
     */
    private val admissionNumberFragment: DPSAdmissionNumberFragment = DPSAdmissionNumberFragment()
    private val paymentReviewFragment: DPSReviewFragment = DPSReviewFragment()
    /**
     * Starts as an empty PaymentData and is replaced in setupViews from the intent extra.
     */
    private var paymentData: PaymentData = PaymentData()

    companion object {
        const val INITIAL_STEP = 0
    }
    //endregion

    //region Overridden methods
    override fun getLayoutId(): Int = R.layout.local_transfer_activity

    override fun createViewModel(): BaseViewModel {
        // viewModelFactory must already be injected when this runs, or the lateinit access throws.
        return ViewModelProvider(this, viewModelFactory)[BaseViewModel::class.java]
    }

    override fun setupViews() {
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        toolbar.title = ""
        setSupportActionBar(toolbar)
        // Enabling up makes the home item reach the menu provider below, which sends it into the
        // same navigation as back press.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) = Unit

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == android.R.id.home) {
                    navigateToNextScreen()
                    return true
                }
                return false
            }
        })

        if (intent != null) {
            // The result is cast to non-null PaymentData, so an intent without "shahryBillData" is
            // not handled here.
            paymentData = IntentExtras.getSerializable(intent, "shahryBillData", PaymentData::class.java) as PaymentData

            // Checking hasExtra first keeps the false default when the extra is missing.
            if (intent.hasExtra("navigatedViaDeeplink")) {
                deeplinkNavigated = intent.getBooleanExtra("navigatedViaDeeplink", false)
            }
        }

        val bundle = Bundle()
        if (paymentData.isNewCard) {
            // The bundle is filled after it is set as arguments; it is the same object, so the
            // fragment still receives the data.
            admissionNumberFragment.arguments = bundle
            bundle.putSerializable("shahryBillData", paymentData)
            supportFragmentManager.beginTransaction().apply {
                // The tag matches the step names that navigateToNextScreen switches on.
                add(R.id.local_transfer_container, admissionNumberFragment, "dps_admission_number")
            }.commit()
        } else {
            paymentReviewFragment.arguments = bundle
            bundle.putSerializable("shahryBillData", paymentData)
            supportFragmentManager.beginTransaction().apply {
                add(R.id.local_transfer_container, paymentReviewFragment, "dps_payment_review")
            }.commit()
        }
    }

    override fun handleBackPress() {
        navigateToNextScreen()
    }
    //endregion

    // Navigates back according to the step currently shown.
    fun navigateToNextScreen() {
        // The fragment on screen sets currentStep; a value matching none of the branches makes
        // back and up do nothing.
        when (PromoConstants.currentStep) {

            "dps_admission_number" -> {
                CommonUtils.paymentCompleted = true
                if (deeplinkNavigated) {
                    // For a deeplink, NEW_TASK plus CLEAR_TASK drops the existing back stack, and
                    // the flag is passed on so the payments screen knows its origin.
                    val intent = Screens.intent(this, PaymentScreens.PAYMENTS).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        putExtra("navigatedViaDeeplink", true)
                    }
                    startActivity(intent)
                } else {
                    startActivity(Screens.intent(this@DPSPaymentActivity, PaymentScreens.PAYMENTS))
                    finish()
                }
            }

            "dps_payment_review" -> {
                CommonUtils.paymentCompleted = true
                // A new-card payment steps back from review to a fresh admission-number fragment,
                // rebuilt from the same paymentData.
                if (paymentData.isNewCard) {
                    val existingFragment = DPSAdmissionNumberFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable("shahryBillData", this@DPSPaymentActivity.paymentData)
                        }
                    }
                    supportFragmentManager.commit {
                        replace(
                            R.id.local_transfer_container, existingFragment
                        )
                        // Adding to the back stack lets the fragment manager undo this replace.
                        addToBackStack(null)
                        setPrimaryNavigationFragment(existingFragment)
                    }

                } else {
                    if (deeplinkNavigated) {
                        val intent = Screens.intent(this, PaymentScreens.PAYMENTS).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            putExtra("navigatedViaDeeplink", true)
                        }
                        startActivity(intent)
                    } else {
                        startActivity(Screens.intent(this@DPSPaymentActivity, PaymentScreens.PAYMENTS))
                        finish()
                    }
                }
            }

            "dps_payment_otp" -> {
                // From the OTP step, back returns to a new review fragment carrying the same
                // paymentData.
                val existingFragment = DPSReviewFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("shahryBillData", this@DPSPaymentActivity.paymentData)
                    }
                }
                supportFragmentManager.commit {
                    replace(
                        R.id.local_transfer_container, existingFragment
                    )
                    addToBackStack(null)
                    setPrimaryNavigationFragment(existingFragment)
                }
            }

            "dps_payment_status" -> {
                CommonUtils.paymentCompleted = true
                startActivity(Screens.intent(this@DPSPaymentActivity, Screens.MAIN))
                // finishAffinity closes the activities of this task below this one, so the main
                // screen is left as the only destination.
                finishAffinity()
                finish()
            }
        }
    }

    /**
     * Called by DPSPaymentStatusFragment; it assumes the activity binding is a
     * CollapsingTitleBinding.
     */
    fun hideHeader() {
        (binding as CollapsingTitleBinding).contentLayout.isVisible = false
        (binding as CollapsingTitleBinding).collapsingToolbar.isTitleEnabled = false
    }
}
