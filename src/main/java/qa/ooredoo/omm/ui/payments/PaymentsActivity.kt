/*
 * Runs the payments hub screen. setupViews binds the presenter, reads the deeplink flag, requests
 * every merchant and sets up two lists: a three-column grid of merchant tiles and a
 * recent-payments list. onCreate then connects each presenter LiveData to its handler. Tapping a
 * tile in either list calls onMerchantSelected, which builds selectedBill and asks the presenter
 * for that merchant's details. Choosing a saved card or number calls onPaymentSelected, which
 * opens the Karwa or DPS screen, or fetches bill information. When the screen was reached by
 * deeplink, it stays open under each screen it launches; otherwise it finishes.
 */
package qa.ooredoo.omm.ui.payments

import android.content.Intent
import android.os.Bundle
import android.text.BidiFormatter
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.PaymentsBinding
import javax.inject.Inject
import app.model.PaymentData
import app.model.PaymentListHeadingSubHeading
import app.network.ApiRequestType
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.data.model.requesthashmap.PaymentRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.CommonKeyValue
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import app.navigation.Screens
import qa.ooredoo.omm.ui.dashboard.adapters.BindingListAdapter
import qa.ooredoo.omm.ui.dashboard.adapters.OnPositionClickListener
import qa.ooredoo.omm.ui.exchangehouse.ObserverAdapter
import util.Constants
import app.util.CommonUtils

class PaymentsActivity : BaseActivity() {
    /**
     * A deeplinked entry has no app screen beneath it. Back therefore opens the main screen and
     * clears the whole task with finishAffinity, instead of only closing this screen.
     */
    override fun handleBackPress() {
        if (navigatedViaDeeplink) {
            val i = Screens.intent(this@PaymentsActivity, Screens.MAIN)
            startActivity(i)
            finishAffinity()
        } else
            finish()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Both adapters stay null until setupViews creates them, which is why later uses go through ?.
     */
    var paymentsAdapter: BindingListAdapter? = null
    var recentPaymentsAdapter: BindingListAdapter? = null
    val mPaymentsList: ArrayList<PaymentListHeadingSubHeading> =
        arrayListOf<PaymentListHeadingSubHeading>()
    val mPaymentTitles = ArrayList<String>()
    val mPaymentActions = ArrayList<String>()
    val mPaymentLogos = arrayListOf<Int>()
    /**
     * The amount and fee start as "0" and are passed as they are into the Karwa top-up PaymentData
     * built in onMerchantSelected.
     */
    var topUpAmount: String = "0"
    var topUpFee: String = "0"
    /**
     * Set from the intent extra in setupViews. It decides what back does and whether a screen
     * launched from here also finishes this activity.
     */
    var navigatedViaDeeplink: Boolean = false
    /** The payee number the bill lookup (PaymentActionInvoker kind 0) is made for: the selected bill's, which the Shahry sheet sets. */
    val payeeInput: TextLiveData get() = TextLiveData(selectedBill.payee)
    val bidiFormatter: BidiFormatter = BidiFormatter.getInstance()

    // The tiles' titles, actions and rows, and the recent payments' rows, under the names the
    // merchants and recent-payments handlers fill them by.
    val paymentTitles: ArrayList<String> get() = mPaymentTitles
    val paymentActions: ArrayList<String> get() = mPaymentActions
    val pendingItems: ArrayList<PaymentListHeadingSubHeading> get() = mPaymentsList
    /**
     * This list backs recent-payments clicks: the item at each tapped position is read from it
     * directly.
     */
    val historyItems = ArrayList<PaymentListHeadingSubHeading>()

    /**
     * The logos are in the same order as the seven titles and seven actions setupViews adds, so
     * index i in each list refers to the same merchant.
     */
    val paymentLogos = intArrayOf(
        R.mipmap.logo_payment_shahry,
        R.mipmap.logo_payment_karwa,
        R.mipmap.logo_payment_dps,
        R.mipmap.logo_payment_qticket,
        R.mipmap.logo_payment_booking,
        R.mipmap.logo_payment_international,
        R.mipmap.logo_payment_starzplay
    )

    companion object {
        @JvmField
        val PAYMENTS_VERSION: Int = 0

        @JvmStatic
        fun PaymentsActivity.onPaymentSelected(selectedPayment: CommonKeyValue) {

            var isNewCard = false
            if ((selectedPayment.key == getString(R.string.new_card)) || (selectedPayment.key == getString(
                    R.string.new_admissin_number
                ))
            ) {
                isNewCard = true
            } else {
                selectedBill.cardNumber = selectedPayment.key
            }

            selectedBill.isNewCard = isNewCard

            // Karwa always goes to its own card screen, whether the card is new or saved. Only the
            // other merchants branch on isNewCard.
            if (selectedBill.merchantId == "KARWA_TOPUP") {
                if (navigatedViaDeeplink) {
                    val i = Screens.intent(this@onPaymentSelected, PaymentScreens.KARWA_CARD_PAYMENT)
                    i.putExtra("shahryBillData", selectedBill)
                    i.putExtra("navigatedViaDeeplink", true)
                    startActivity(i)
                } else {
                    val i = Screens.intent(this@onPaymentSelected, PaymentScreens.KARWA_CARD_PAYMENT)
                    i.putExtra("shahryBillData", selectedBill)
                    startActivity(i)
                    finish()
                }
            } else {
                // Entering a new number for any merchant other than Karwa goes to the DPS payment
                // screen.
                if (selectedBill.isNewCard) {
                    if (navigatedViaDeeplink) {
                        val i = Screens.intent(this@onPaymentSelected, PaymentScreens.DPS_PAYMENT)
                        i.putExtra("shahryBillData", selectedBill)
                        i.putExtra("navigatedViaDeeplink", true)
                        startActivity(i)
                    } else {
                        val i = Screens.intent(this@onPaymentSelected, PaymentScreens.DPS_PAYMENT)
                        i.putExtra("shahryBillData", selectedBill)
                        startActivity(i)
                        finish()
                    }

                } else {
                    // A saved number is sent with the merchant id in a GETBILLINFORMATION request.
                    // A null cardNumber is sent as "". The progress bar is shown first, and the
                    // callback receives this activity twice along with the deeplink flag.
                    val ktx = viewModel as PaymentsPresenter
                    val mMerchantId = selectedBill.merchantId
                    val mCustomerId = selectedBill.cardNumber ?: ""
                    ktx.showProgressBar(true, false)
                    val map =
                        PaymentRequestHashMap.saveCustomerPaymentDetailsRequestHashMap(mMerchantId, mCustomerId)
                    ktx.repository.execute(
                        map,
                        ApiRequestType.GETBILLINFORMATION,
                        PreAuthExecuteCallbacks(
                            ktx,
                            selectedBill,
                            this@onPaymentSelected,
                            this@onPaymentSelected,
                            mMerchantId,
                            mCustomerId,
                            navigatedViaDeeplink
                        )
                    )
                }
            }

        }

        @JvmStatic
        fun PaymentsActivity.onMerchantSelected(merchantDetails: PaymentListHeadingSubHeading) {
            // Guests are shown the register dialog. selectedBill is left unchanged and no merchant
            // details are requested.
            if ((viewModel as PaymentsPresenter).getLocalStorage().getString("g_loginType") == "guest") {
                bottomSheet.showRegisterDialog(this@onMerchantSelected, false)
                return
            }
            // Each known merchant id replaces selectedBill with a fresh PaymentData. Only Karwa
            // carries the current top-up amount and fee; the others pass null for both. An unknown
            // id keeps the previous selectedBill.
            when (merchantDetails.merchantId) {
                "KARWA_TOPUP" -> {
                    selectedBill = PaymentData(
                        "KARWA_TOPUP",
                        -4,
                        -3073,
                        "Karwa Smart Card Top-up",
                        topUpAmount,
                        topUpFee
                    )
                }
                "SHAHRY_BILLPAY" -> {
                    selectedBill = PaymentData(
                        "SHAHRY_BILLPAY",
                        -4,
                        -1,
                        "Shahry Bill Payment",
                        null,
                        null
                    )
                }
                "QTICKETS" -> {
                    selectedBill = PaymentData(
                        "QTICKETS",
                        -4,
                        -1,
                        "Qtickets",
                        null,
                        null
                    )
                }
                "DPS_DOHA_SCHOOL_FEE" -> {
                    selectedBill = PaymentData(
                        "DPS_DOHA_SCHOOL_FEE",
                        -4,
                        -1,
                        "DPS School Payments",
                        null,
                        null
                    )
                }
                "BOOKINGS_COM" -> {
                    selectedBill = PaymentData(
                        "BOOKINGS_COM",
                        -4,
                        -1,
                        "Bookings.com",
                        null,
                        null
                    )
                }

                "STARZPLAY" -> {
                    selectedBill = PaymentData(
                        "STARZPLAY",
                        -4,
                        -1,
                        "Starzplay Payments",
                        null,
                        null
                    )
                }

                "INTL_PAYMENTS" -> {
                    selectedBill = PaymentData(
                        "INTL_PAYMENTS",
                        -4,
                        -1,
                        "International Payments",
                        null,
                        null
                    )
                }
            }
            (viewModel as PaymentsPresenter).loadMerchantDetails(merchantDetails.merchantId, false)

        }

        @JvmStatic
        fun PaymentsActivity.openShahryBill() {
            // The flag is cleared before the bill screen opens.
            Constants.shahryBillFlag = false
            if (navigatedViaDeeplink) {
                val i = Screens.intent(this@openShahryBill, PaymentScreens.SHAHRY_BILL)
                i.putExtra("shahryBillData", selectedBill)
                i.putExtra("navigatedViaDeeplink", true)
                startActivity(i)
            } else {
                val i = Screens.intent(this@openShahryBill, PaymentScreens.SHAHRY_BILL)
                i.putExtra("shahryBillData", selectedBill)
                // Outside a deeplink, navigatedFrom is sent as an empty string, and this screen
                // finishes after the launch.
                i.putExtra("navigatedFrom", "")
                startActivity(i)
                finish()
            }
        }
    }

    /**
     * A placeholder with null ids and amounts. It is replaced in onMerchantSelected and read by
     * onPaymentSelected, openShahryBill and payeeInput.
     */
    var selectedBill: PaymentData = PaymentData(null, -1, -1, null, null, null)

    /** A saved card or number chosen in the saved-payments sheet. */
    fun listenerChooseOption(selectedPayment: CommonKeyValue) = onPaymentSelected(selectedPayment)

    /**
     * The Shahry bill sheet's "Yes": the logged-in number's bill is fetched (PaymentActionInvoker kind 0);
     * its reply opens the bill screen at the amount step.
     */
    fun listenerSubmit() {
        PaymentActionInvoker(0, this, PaymentsActivity::class.java, "listenerSubmit", "listenerSubmit()V", 0, 0).invoke()
    }

    /** The Shahry bill sheet's "No, another number": the number is entered first. */
    fun listenerCancel() {
        CommonUtils.enterAmountFirst = false
        openShahryBill()
    }

    override fun getLayoutId(): Int = R.layout.activity_payments_new

    /**
     * The provider is keyed to this activity's viewModelStore, so the same PaymentsPresenter is
     * returned after a configuration change. viewModelFactory must already be injected when this
     * runs.
     */
    override fun createViewModel(): BaseViewModel =
        ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)[PaymentsPresenter::class.java]

    override fun setupViews() {
        val mToolbar = findViewById<View>(R.id.toolbar) as Toolbar
        mToolbar.title = ""
        setSupportActionBar(mToolbar)
        // setSupportActionBar on the line above installs the action bar, which is why the !! holds
        // here.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        addMenuProvider(PaymentsActivityMenu(this@PaymentsActivity))

        val pBinding = binding as PaymentsBinding
        pBinding.setViewModel(viewModel as PaymentsPresenter)

        // The flag is read here, before any handler that launches a screen can use it.
        navigatedViaDeeplink = intent.getBooleanExtra("navigatedViaDeeplink", false)
        val ktx = viewModel as PaymentsPresenter
        ktx.showProgressBar(true, false)
        val map =
            CommonRequestHashMap.getCommonRequestHashMap()
        // Merchants are requested on every setupViews call. RecentPaymentsRequestBuilder receives
        // the presenter so it can act once the merchant list is back.
        ktx.repository.execute(
            map,
            ApiRequestType.GETALLMERCHANTS,
            RecentPaymentsRequestBuilder(ktx)
        )
        paymentsAdapter = BindingListAdapter(R.layout.item_payment_new)
        recentPaymentsAdapter = BindingListAdapter(R.layout.item_recent_payment)
        pBinding.let {
            it.list.layoutManager = GridLayoutManager(this@PaymentsActivity, 3)
            it.list.adapter = paymentsAdapter
            it.secondaryList.adapter = recentPaymentsAdapter
        }
        // The payments screen's kinds of the merged item-click dispatchers: a merchant tile, in
        // either list, opens that merchant.
        paymentsAdapter?.itemClickListener = OnPositionClickListener { _, position -> onMerchantSelected(pendingItems[position]) }
        recentPaymentsAdapter?.itemClickListener = OnPositionClickListener { _, position -> onMerchantSelected(historyItems[position]) }

        if (PAYMENTS_VERSION == 0) {
            // Both lists are cleared before filling, so running setupViews again does not add the
            // entries twice. The last two actions share the payment_for string.
            mPaymentTitles.clear()
            mPaymentTitles.add(getString(R.string.shahry_payment))
            mPaymentTitles.add(getString(R.string.karwa_card_top_up))
            mPaymentTitles.add(getString(R.string.dps_school_fees_tution))
            mPaymentTitles.add(getString(R.string.qtickets))
            mPaymentTitles.add(getString(R.string.booking_com))
            mPaymentTitles.add(getString(R.string.international_payment))
            mPaymentTitles.add(getString(R.string.starzplay_payment))

            mPaymentActions.clear()
            mPaymentActions.add(getString(R.string.pay_bill))
            mPaymentActions.add(getString(R.string.top_up_karwa_card))
            mPaymentActions.add(getString(R.string.pay_school_fees))
            mPaymentActions.add(getString(R.string.get_tickets))
            mPaymentActions.add(getString(R.string.get_discounts))
            mPaymentActions.add(getString(R.string.payment_for))
            mPaymentActions.add(getString(R.string.payment_for))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both payments flags are reset each time this screen is created.
        Constants.paymentsRedirectFlag = false
        Constants.paymentsReturnFlag = false
        val presenter = viewModel as PaymentsPresenter
        presenter.merchantsData.observe(this, ObserverAdapter(19, MerchantsResponseHandler(this)))
        presenter.recentPaymentsData.observe(this, ObserverAdapter(19, RecentPaymentsCallback(this)))

        // This list is created once per onCreate and shared with PaymentCustomerListCallback,
        // which fills it from the payment-history data.
        val paymentsList = ArrayList<CommonKeyValue>()

        (viewModel as PaymentsPresenter).paymentHistoryData.observe(
            this, ObserverAdapter(19, PaymentCustomerListCallback(this, paymentsList))
        )
        (viewModel as PaymentsPresenter).paymentSuccessData.observe(
            this, ObserverAdapter(19, PaymentSuccessNavigation(this))
        )
        val merchantPresenter = viewModel as PaymentsPresenter
        merchantPresenter.merchantNavigationData.observe(
            this, ObserverAdapter(19, MerchantNavigationHandler(this, merchantPresenter))
        )
    }

    override fun onResume() {
        super.onResume()
        val presenter = viewModel as PaymentsPresenter
        // A view event is sent on every resume, so coming back from a launched screen records
        // another view.
        presenter.repository.trackEvent(
            "view",
            getScreenKey(""),
            presenter.getScreenName(),
            ""
        )

    }
}
