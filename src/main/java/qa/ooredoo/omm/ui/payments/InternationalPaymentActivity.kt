/*
 * Runs the international payment flow as a series of fragments swapped into one container, and
 * passes a single PaymentData from the launching intent into each fragment's arguments under the
 * key shahryBillData. setupViews must run first: it reads the intent extras and adds the first
 * list step. Back navigation is driven by the shared string PromoConstants.currentScreen, which
 * steps set when they initialise. navigateToStep reads that string to decide which earlier step to
 * rebuild, or whether to leave the activity. The CommonUtils flags for payment in progress and
 * variable amount are read, set or reset here as the user backs out.
 */
package qa.ooredoo.omm.ui.payments

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.databinding.CollapsingTitleBinding
import app.compat.IntentExtras
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.navigation.Screens
import app.model.PaymentData
import app.util.CommonUtils
import app.util.PromoConstants

class InternationalPaymentActivity : BaseActivity() {
    /**
     * Must be injected before createViewModel runs, since reading the lateinit field earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory


    /**
     * Set only from the intent's navigatedViaDeeplink extra; when true, leaving the first step
     * opens a fresh screen instead of just finishing.
     */
    var navigatedViaDeeplink = false
    /**
     * Created with the activity and added once in setupViews as the first step; navigateToStep
     * builds new fragment instances instead of reusing this one.
     */
    private val listFragment = InternationalPaymentListFragment()
    /**
     * Starts empty and is replaced by the intent's PaymentData in setupViews; every step rebuilt
     * by navigateToStep is handed this object.
     */
    private var billPaymentData: PaymentData = PaymentData()
    /**
     * Stays empty unless the intent has navigatedFrom; only the value home changes where the first
     * step exits to.
     */
    private var navigatedFrom: String = ""

    companion object {
        const val REQUEST_CODE: Int = 0;
    }


    override fun getLayoutId(): Int {
        // The container R.id.local_transfer_container, which every step is placed in, comes from
        // this layout.
        return R.layout.local_transfer_activity
    }

    override fun createViewModel(): BaseViewModel {
        // Returns a plain BaseViewModel; the amount list step builds its own PaymentViewModel.
        return ViewModelProvider(this, viewModelFactory)[BaseViewModel::class.java]
    }

    override fun setupViews() {
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        toolbar.title = ""
        setSupportActionBar(toolbar)
        // The !! holds because the toolbar was set as the support action bar on the line above.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        addMenuProvider(InternationalPaymentActivityMenu(this))
        if (intent != null) {
            // Expects the intent to carry a PaymentData under shahryBillData, because the cast to
            // a non-null PaymentData throws if none comes back.
            billPaymentData = IntentExtras.getSerializable(intent, "shahryBillData", PaymentData::class.java) as PaymentData
            if(intent.hasExtra("navigatedFrom")) {
                navigatedFrom = intent.getStringExtra("navigatedFrom") as String
            }
            if(intent.hasExtra("navigatedViaDeeplink")) {
                navigatedViaDeeplink = intent.getBooleanExtra("navigatedViaDeeplink",false)
            }
        }


        // The bundle is attached before it is filled, and the fragment keeps this Bundle object,
        // so the later put still reaches it. The same order repeats in every branch of
        // navigateToStep.
        val args = Bundle()
        listFragment.arguments = args
        args.putSerializable("shahryBillData", billPaymentData)
        val transaction = this.supportFragmentManager.beginTransaction()
        transaction.add(
            R.id.local_transfer_container,
            listFragment,
            "karwa_card_number"
        )
        transaction.commit()

    }

    override fun handleBackPress() {
        navigateToStep()
    }

    /**
     * Maps the step recorded in PromoConstants.currentScreen to the step before it. Each
     * in-activity branch builds a new fragment of the earlier step, gives it billPaymentData,
     * replaces the container and adds the change to the back stack. An unmatched value does
     * nothing. Example: on international_payment_review with isPrn false, topupType not VARIABLE
     * and CommonUtils.isVariableAmount false (the state a product row tap in the amount list
     * leaves), back shows InternationalPaymentAmountListFragment.
     */
    fun navigateToStep() {
        // The first step: back leaves the activity instead of swapping fragments.
        if(PromoConstants.currentScreen=="international_payment_list") {
            if(navigatedFrom == "home"){
                if(navigatedViaDeeplink){
                    // Opened from home by a deeplink: start MAIN, then finishAffinity closes this
                    // activity and the ones below it in the task with the same affinity.
                    startActivity(Screens.intent(this, Screens.MAIN))
                    finishAffinity()
                } else {
                    // Opened from home without a deeplink: just finish, returning to whatever
                    // launched this activity.
                    finish()
                }
            } else {
                // Any other origin goes to the PAYMENTS screen. A deeplinked launch starts it in a
                // cleared new task and passes the deeplink flag on.
                if(navigatedViaDeeplink){
                    val intent = Screens.intent(this, PaymentScreens.PAYMENTS)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.putExtra("navigatedViaDeeplink",true)
                    startActivity(intent)
                }else {
                    // Without a deeplink, the PAYMENTS screen is started and this activity
                    // finishes.
                    startActivity(Screens.intent(this, PaymentScreens.PAYMENTS))
                    finish()
                }}
        } else {
        // From the provider list, back rebuilds the first list step.
        if (PromoConstants.currentScreen == "international_provider_list") {
            val transaction = this.supportFragmentManager.beginTransaction()

            val newFragment = InternationalProviderListFragment()
            val newFragment2 = InternationalPaymentListFragment()

            val args = Bundle()
            newFragment2.arguments = args
            args.putSerializable("shahryBillData", billPaymentData)
            transaction?.replace(R.id.local_transfer_container, newFragment2,null)
            transaction?.addToBackStack(null)
            transaction?.setPrimaryNavigationFragment(newFragment2)
            transaction?.setReorderingAllowed(false);
            transaction?.commit()
        } else if(PromoConstants.currentScreen == "international_details_fragment"){

            // From the details step, the earlier step depends on the payment type: PRN payments
            // return to PRN entry, and all others return to the provider list.
            if (billPaymentData.isPrn) {
                // Sets the payment-in-progress flag; in this activity only the status branch sets
                // it back to false.
                CommonUtils.setPaymentInProgress(true)
                val transaction = this.supportFragmentManager.beginTransaction()

                val newFragment = InternationalPaymentDetailsFragment()
                val newFragment2 = InternationalPaymentEnterPRNFragment()

                val args = Bundle()
                newFragment2.arguments = args
                args.putSerializable("shahryBillData", billPaymentData)
                transaction?.replace(R.id.local_transfer_container, newFragment2,null)
                transaction?.addToBackStack(null)
                transaction?.setPrimaryNavigationFragment(newFragment2)
                transaction?.setReorderingAllowed(false);
                transaction?.commit()
            } else {
                val transaction = this.supportFragmentManager.beginTransaction()

                val newFragment = InternationalPaymentDetailsFragment()
                val newFragment2 = InternationalProviderListFragment()

                val args = Bundle()
                newFragment2.arguments = args
                args.putSerializable("shahryBillData", billPaymentData)
                transaction?.replace(R.id.local_transfer_container, newFragment2,null)
                transaction?.addToBackStack(null)
                transaction?.setPrimaryNavigationFragment(newFragment2)
                transaction?.setReorderingAllowed(false);
                transaction?.commit()
            }
        } else if(PromoConstants.currentScreen == "international_enter_prn_number_fragment") {
            val transaction = this.supportFragmentManager.beginTransaction()

            val newFragment = InternationalPaymentEnterPRNFragment()
            val newFragment2 = InternationalProviderListFragment()

            val args = Bundle()
            newFragment2.arguments = args
            args.putSerializable("shahryBillData", billPaymentData)
            transaction?.replace(R.id.local_transfer_container, newFragment2,null)
            transaction?.addToBackStack(null)
            transaction?.setPrimaryNavigationFragment(newFragment2)
            transaction?.setReorderingAllowed(false);
            transaction?.commit()
        }
        else if(PromoConstants.currentScreen == "international_payment_amount_list") {
            val transaction = this.supportFragmentManager.beginTransaction()

            val newFragment = InternationalPaymentAmountListFragment()
            val newFragment2 = InternationalPaymentDetailsFragment()

            val args = Bundle()
            newFragment2.arguments = args
            args.putSerializable("shahryBillData", billPaymentData)
            transaction?.replace(R.id.local_transfer_container, newFragment2,null)
            transaction?.addToBackStack(null)
            transaction?.setPrimaryNavigationFragment(newFragment2)
            transaction?.setReorderingAllowed(false);
            transaction?.commit()
        }
        else if(PromoConstants.currentScreen == "international_pay_enter_amount") {
            val transaction = this.supportFragmentManager.beginTransaction()

            val newFragment = InternationalEnterAmountFragment()
            val newFragment2 = InternationalPaymentAmountListFragment()

            val args = Bundle()
            newFragment2.arguments = args
            args.putSerializable("shahryBillData", billPaymentData)
            transaction?.replace(R.id.local_transfer_container, newFragment2,null)
            transaction?.addToBackStack(null)
            transaction?.setPrimaryNavigationFragment(newFragment2)
            transaction?.setReorderingAllowed(false);
            transaction?.commit()
        }
        else if(PromoConstants.currentScreen == "international_enter_amount_fragment") {
            val transaction = this.supportFragmentManager.beginTransaction()

            val newFragment = InternationalPaymentVarAmountFragment()
            val newFragment2 = InternationalPaymentDetailsFragment()

            val args = Bundle()
            newFragment2.arguments = args
            args.putSerializable("shahryBillData", billPaymentData)
            transaction?.replace(R.id.local_transfer_container, newFragment2,null)
            transaction?.addToBackStack(null)
            transaction?.setPrimaryNavigationFragment(newFragment2)
            transaction?.setReorderingAllowed(false);
            transaction?.commit()
        }
        else if(PromoConstants.currentScreen == "international_payment_review") {


            // Leaving review keeps the payment flagged as in progress. The branches below are
            // tried in order: PRN first, then the data's VARIABLE top-up type, then the shared
            // CommonUtils.isVariableAmount flag.
            CommonUtils.setPaymentInProgress(true)
                if(billPaymentData.isPrn){
                    val transaction = this.supportFragmentManager.beginTransaction()

                    val newFragment = InternationalReviewFragment()
                    val newFragment2 = InternationalPaymentDetailsFragment()

                    val args = Bundle()
                    newFragment2.arguments = args
                    args.putSerializable("shahryBillData", billPaymentData)
                    transaction?.replace(R.id.local_transfer_container, newFragment2,null)
                    transaction?.addToBackStack(null)
                    transaction?.setPrimaryNavigationFragment(newFragment2)
                    transaction?.setReorderingAllowed(false);
                    transaction?.commit()
                } else if(billPaymentData.topupType == "VARIABLE"){ // Variable amount
                    val transaction = this.supportFragmentManager.beginTransaction()

                    val newFragment = InternationalReviewFragment()
                    val newFragment2 = InternationalPaymentVarAmountFragment()

                    val args = Bundle()
                    newFragment2.arguments = args
                    args.putSerializable("shahryBillData", billPaymentData)
                    transaction?.replace(R.id.local_transfer_container, newFragment2,null)
                    transaction?.addToBackStack(null)
                    transaction?.setPrimaryNavigationFragment(newFragment2)
                    transaction?.setReorderingAllowed(false);
                    transaction?.commit()
                }
                else {
                    // The shared flag decides between free amount entry and the product list; the
                    // amount list step sets it to false when a row is chosen.
                    if(CommonUtils.isVariableAmount) {
                        val transaction = this.supportFragmentManager.beginTransaction()

                        val newFragment = InternationalReviewFragment()
                        val newFragment2 = InternationalEnterAmountFragment()

                        val args = Bundle()
                        newFragment2.arguments = args
                        args.putSerializable("shahryBillData", billPaymentData)
                        transaction?.replace(R.id.local_transfer_container, newFragment2,null)
                        transaction?.addToBackStack(null)
                        transaction?.setPrimaryNavigationFragment(newFragment2)
                        transaction?.setReorderingAllowed(false);
                        transaction?.commit()
                    } else  {
                        val transaction = this.supportFragmentManager.beginTransaction()

                        val newFragment = InternationalReviewFragment()
                        val newFragment2 = InternationalPaymentAmountListFragment()

                        val args = Bundle()
                        newFragment2.arguments = args
                        args.putSerializable("shahryBillData", billPaymentData)
                        transaction?.replace(R.id.local_transfer_container, newFragment2,null)
                        transaction?.addToBackStack(null)
                        transaction?.setPrimaryNavigationFragment(newFragment2)
                        transaction?.setReorderingAllowed(false);
                        transaction?.commit()
                    }

                }


        }
        else if(PromoConstants.currentScreen == "international_payment_otp") {


            // From OTP entry, back returns to review.
            val transaction = this.supportFragmentManager.beginTransaction()

            val newFragment = InternationalEnterOtpFragment()
            val newFragment2 = InternationalReviewFragment()

            val args = Bundle()
            newFragment2.arguments = args
            args.putSerializable("shahryBillData", billPaymentData)
            transaction?.replace(R.id.local_transfer_container, newFragment2,null)
            transaction?.addToBackStack(null)
            transaction?.setPrimaryNavigationFragment(newFragment2)
            transaction?.setReorderingAllowed(false);
            transaction?.commit()

        }
        else if(PromoConstants.currentScreen == "international_payment_status") {



            // After the status step, both CommonUtils flags are reset and the flow returns to
            // MAIN, closing this activity and the ones below it with the same affinity.
            CommonUtils.setPaymentInProgress(false)
            CommonUtils.setEnabledFlag(false)
            startActivity(Screens.intent(this, Screens.MAIN))
            finishAffinity()
            finish()
        }
        }

    }


    /**
     * Called by steps from their initViews. It assumes the activity binding is a
     * CollapsingTitleBinding, and it hides the content layout and the collapsing title.
     */
    fun hideToolbarTitle(){
        (binding as CollapsingTitleBinding).contentLayout.visibility = View.GONE
        (binding as CollapsingTitleBinding).collapsingToolbar.isTitleEnabled = false
    }
}
