/*
 * Runs the bottom-sheet screen where the user enters an amount to send abroad to a captured
 * recipient. It shows the recipient's fee range and currency, and converts the prefilled amount
 * with the recipient's exchange rate into the receive field. onViewCreated reads the recipient
 * from the arguments, fills the labels and fields, wires click handlers and subscribes handler
 * objects to the view model's LiveData for promo, pre-auth and transaction results. onResume logs
 * a view event, attaches a fresh amount watcher and requests the balance, and onPause detaches
 * that watcher. Several fields also have a second name so the handler classes, which receive this
 * fragment, read and write the same state.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.os.Bundle
import android.text.BidiFormatter
import android.text.Editable
import android.text.InputFilter
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.databinding.SendMoneyAmountBinding
import app.compat.getParcelableCompat
import app.ekyc.model.BottomSheetData
import app.network.ApiRequestType
import app.util.CommonUtils
import app.util.FeedbackHelper
import app.util.NoOpAction
import app.util.PromoConstants
import app.util.RangeInputFilter
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.SnackbarType
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.data.model.requesthashmap.CommonRequestHashMap
import qa.ooredoo.omm.ui.amlCustomerBeneficiaryBlock.AmlBeneficiaryMenuProvider
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.base.PresetCallback
import qa.ooredoo.omm.ui.fxrate.FxRateActivity
import qa.ooredoo.omm.ui.payments.InputWatcher
import qa.ooredoo.omm.ui.payments.PaymentActionInvoker
import qa.ooredoo.omm.ui.paysalary.CallbackAdapter
import java.util.Locale
import javax.inject.Inject
import kotlin.math.floor

class IrEnterAmountFragment : BaseBottomSheetFragment<SendMoneyAmountBinding, SendMoneyInternationalPreAuthViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Backing field for amountRate; it stays null until a handler stores a value.
     */
    var recipientData: Float? = null
    var fxSendAmount: String? = null
    lateinit var recipientInfo: CapturedRecipientInfo
    /**
     * Backing field for mBottomSheetDebitCard, whose getter throws a NullPointerException if it is
     * read before a sheet has been assigned.
     */
    var extraData: com.google.android.material.bottomsheet.BottomSheetDialog? = null
    /** The debit-card top-up sheet, under the name its handlers use. */
    var mBottomSheetDebitCard: com.google.android.material.bottomsheet.BottomSheetDialog
        get() = extraData!!
        set(value) { extraData = value }

    /**
     * Both limits start at zero and are only declared here.
     */
    var sendLimit: Float = 0.0f
    var receiveLimit: Float = 0.0f
    /**
     * Fixed mode key: convertAmount multiplies by the rate when given this exact string and
     * divides for any other string.
     */
    val conversionMode = "convertSendToReceiveAmount"
    lateinit var receiveCountry: String
    lateinit var receiveCurrency: String
    lateinit var beneficiaryId: String
    lateinit var recipientCode: String

    lateinit var irAmountTextWatcher: AmountTextWatcher
    val bidiFormatter = BidiFormatter.getInstance()
    var exchangeRate: String = "0.00"
    var sourceFragment: String = ""
    var recipientName: String = ""
    var pendingAmount: String = "0"
    /**
     * Also read and written as receiveAmount, and shown after the equals sign in the exchange-rate
     * label built in onViewCreated.
     */
    var sendAmount: String = "0.00"

    // The same fields under the names the screen's reply handlers use: the available balance
    // (MultipartRequestBuilder sets it, FxRateResponseHandler checks it), the rate label's amount,
    // the conversion mode, and the pre-auth's transaction id (PreAuthResponseHandler3).
    var amountRate: Float?
        get() = recipientData
        set(value) { recipientData = value }
    /**
     * Alias with no storage of its own, so writes through it change sendAmount.
     */
    var receiveAmount: String
        get() = sendAmount
        set(value) { sendAmount = value }
    val conversionRate: String get() = conversionMode
    /**
     * Starts as "0" until the pre-auth handler stores a transaction id.
     */
    var txnSystemId: String = "0"

    /** The debit-card sheet's buttons (PreAuthResponseHandler3): top up the difference, or close the sheet. */
    fun onContinueWithoutPromosTapped(view: View?) = EnterAmountConfirmLambda(this).invoke()
    fun dismissDebitCardSheet() {
        DismissDebitCardSheetAction(this).invoke()
    }

    override fun getLayoutId(): Int = R.layout.fragment_enter_amount

    /**
     * onResume builds a new watcher each time, so removing it here keeps a single watcher attached
     * across pause and resume cycles.
     */
    override fun onPause() {
        super.onPause()
        binding.edtSendAmount.removeTextChangedListener(irAmountTextWatcher)
        binding.edtReceiveAmount.removeTextChangedListener(irAmountTextWatcher)

    }

    override fun onResume() {
        super.onResume()
        // Track screen view event

        viewModel.sendMoneyInternationalUseCase.trackEvent(
            "view",
            getAnalyticsKey(CommonUtils.mapPiTypeCode(recipientInfo.piType)),
            viewModel.getSelectedLanguage(),
            ""
        )

        // The field and watcher setup runs only while the fragment is attached. The event tracking
        // above and the balance request below run in every case.
        if (isAdded) {
            (binding.edtSendAmount).filters =
                arrayOf<InputFilter>(RangeInputFilter(0.0))

            // The watcher gets both amount fields and the submit button, but it is added only to
            // the send field.
            irAmountTextWatcher = AmountTextWatcher(
                binding.edtSendAmount,
                binding.edtReceiveAmount,
                binding.btnSubmitAmount
            )
            binding.edtSendAmount.addTextChangedListener(irAmountTextWatcher)

            // The second argument tells the shared listener class which field it serves: 0 for
            // send, 1 for receive.
            binding.edtSendAmount.onFocusChangeListener = AmountFocusChangeListener(this, 0)

            binding.edtReceiveAmount.onFocusChangeListener = AmountFocusChangeListener(this, 1)

            // Set initial button state based on amount
            setSubmitEnabled(binding.edtSendAmount.isEnabled && !binding.edtSendAmount.text.isNullOrEmpty())
        }

        // Get available amount
        viewModel.showProgressBar(true, true)

        // The balance is requested on every resume, so it is refreshed whenever the user comes
        // back to the screen.
        viewModel.commonUseCase.execute(
            CommonRequestHashMap.getCommonRequestHashMap(),
            ApiRequestType.GETBALANCE,
            RecipientRequestConfigurer(viewModel, recipientInfo)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().addMenuProvider(
            AmlBeneficiaryMenuProvider(23),
            viewLifecycleOwner
        )
        // The transaction is started here but only passed to PreAuthResponseHandler3, which
        // receives it along with the fragment.
        var fragment = requireActivity().supportFragmentManager.beginTransaction()
        PromoConstants.currentStep = "enter_amount"

        // If the "recipientData" parcelable is absent, recipientInfo stays uninitialized. Later
        // steps such as the fee-range label read it without the isInitialized guard, so this
        // argument is a precondition for the screen.
        if (arguments != null && requireArguments().getParcelableCompat(
                "recipientData", CapturedRecipientInfo::class.java
            ) != null
        ) {
            recipientInfo = requireArguments().getParcelableCompat(
                "recipientData", CapturedRecipientInfo::class.java
            )!!
        }
        if (arguments != null && requireArguments().getString("selectFragment") != null) {
            sourceFragment = requireArguments().getString("selectFragment")!!
        }

        (activity as AppCompatActivity).supportActionBar?.title = getString(R.string.enterAmount)
        (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)

        // The host activity is cast according to the source tag: "fx_rate" expects FxRateActivity,
        // and any other value expects SendMoneyActivity. A different host throws
        // ClassCastException.
        if (sourceFragment == "fx_rate") {
            (activity as FxRateActivity).setupToolbar()
        } else {
            (activity as SendMoneyActivity).setupSimpleToolbar()
        }

        if (this::recipientInfo.isInitialized) {
            receiveCurrency = recipientInfo.currencyCode
            receiveCountry = recipientInfo.countryCode
            receiveCurrency = recipientInfo.currencyCode

            binding.textFeeRange.text = recipientInfo.feeRange
            binding.textFee.text = receiveCurrency
            binding.flagReceive.setCountryCode(CommonUtils.iso3ToIso2(receiveCountry).lowercase(Locale.ENGLISH))
            // Joins the one, qar and equal strings, sendAmount and the receive currency with
            // single spaces. On first display sendAmount still holds its initial "0.00".
            binding.textExchangeRate.text = resources.getString(R.string.one)
                .plus(" ")
                .plus(resources.getString(R.string.qar))
                .plus(" ")
                .plus(resources.getString(R.string.equal))
                .plus(" ")
                .plus(sendAmount)
                .plus(" ")
                .plus(receiveCurrency)
            // An empty pid falls back to the stored "beneficiaryId" preference, whose default is
            // the empty string. The "0" applies only if getString returns null.
            beneficiaryId =
                recipientInfo.pid.ifEmpty {
                    viewModel.sharedPref.preferences.getString("beneficiaryId", "") ?: "0"
                }
            recipientCode = recipientInfo.piType

            recipientName = recipientInfo.firstName
            // Seeds the promo code with the reusable code. If a selected offer exists, the
            // else-branch below overwrites it with promoCode.
            viewModel.amountLiveData.value = recipientInfo.promoCodeReusable

        }



        // When both flags are false, both amount fields are cleared and submit is disabled.
        // Otherwise the fields are prefilled from the recipient's saved amount.
        if (CommonUtils.enabledFlag.not() && CommonUtils.fallbackFlag.not()) {
            if (arguments != null && requireArguments().getParcelableCompat(
                    "recipientData", CapturedRecipientInfo::class.java
                ) != null
            ) {
                recipientInfo = requireArguments().getParcelableCompat(
                    "recipientData", CapturedRecipientInfo::class.java
                )!!
            }
            binding.edtSendAmount.text = Editable.Factory.getInstance().newEditable("")
            binding.edtReceiveAmount.text = Editable.Factory.getInstance().newEditable("")
            setSubmitEnabled(false)

        } else {

            if (recipientInfo.amount != "") {
                binding.edtSendAmount.text =
                    Editable.Factory.getInstance().newEditable(recipientInfo.amount)
                val receiveVal = recipientInfo.amount.toDouble()
                exchangeRate = recipientInfo.fxRateFull
                val sendVal = convertAmount(receiveVal, conversionMode).toString()
                binding.edtReceiveAmount.text = Editable.Factory.getInstance()
                    .newEditable(CommonUtils.formatAmountWithGrouping(sendVal))
                setSubmitEnabled(true)
                recipientName = recipientInfo.firstName
            }

            // booleanLiveData records whether an offer came with the recipient: true with its
            // offer and promo code, false without.
            if (recipientInfo.selectedOffer != null) {
                viewModel.selectedOfferLiveData.value = recipientInfo.selectedOffer
                viewModel.amountLiveData.value = recipientInfo.promoCode
                viewModel.booleanLiveData.value = true
            } else {
                viewModel.booleanLiveData.value = false
            }
        }

        // Applies only to a newly added recipient. For an existing recipient, neither branch runs
        // and the field state set above stays.
        if (CommonUtils.EXISTING_RECIPIENT_KEY == "new_recipient") {
            val isRequiredSenderInfo = viewModel.isSenderAdditionalInfoReq()
            // When extra sender details are required, the amount fields and submit are locked
            // behind a sheet, except for piType "76". Without that requirement, the success
            // message is posted through the error model and the fields are unlocked.
            if(isRequiredSenderInfo && recipientInfo.piType != "76") {
                // The sheet cannot be dismissed by tapping outside, and its two buttons are routed
                // through PaymentActionInvoker to the handlers named in its arguments.
                showConfirmSheet(
                    BottomSheetData(
                        title = getString(R.string.additional_info_header),
                        desc = getString(R.string.additional_info_desc),
                        btnLabelSubmit = getString(R.string.okay_gotit),
                        btnLabelDismiss = getString(R.string.dissmiss),
                        type = "proceed",
                        cancelOnTouchOutside = false,
                    ),
                    PaymentActionInvoker(0, this, IrEnterAmountFragment::class.java, "listenerOkayGotIt", "listenerOkayGotIt()V", 0, 28)::invoke,
                    PaymentActionInvoker(0, this, IrEnterAmountFragment::class.java, "listenerDissmiss", "listenerDissmiss()V", 0, 29)::invoke,
                    PresetCallback.DEFAULT
                )


                FeedbackHelper.showSnackbar(
                    requireActivity().findViewById(android.R.id.content),
                    requireContext().getString(R.string.recipient_successfully_added),
                    SnackbarType.GREEN_BAR,
                    NoOpAction.EMPTY,
                    0,
                    true
                )

                binding.edtSendAmount.isEnabled = false
                binding.edtReceiveAmount.isEnabled = false
                setSubmitEnabled(false)
            } else {
                viewModel.liveDataUiErrorModel.value = UiErrorModel(
                    getString(R.string.recipient_successfully_added),
                    SnackbarType.GREEN_BAR
                )
                binding.edtSendAmount.isEnabled = true
                binding.edtReceiveAmount.isEnabled = true
                // Submit is enabled here whatever the fields contain, replacing the state set by
                // the prefill step.
                setSubmitEnabled(true)
            }
        }




        // The bidi wrap keeps a name in the opposite text direction from reordering the
        // surrounding formatted sentence.
        binding.textSendCurrency.text =
            String.format(
                resources.getString(R.string.fname_recipientReceives),
                bidiFormatter.unicodeWrap(
                    recipientName
                )
            )
        binding.textFeeRange.text = recipientInfo.feeRange


        // Submit, apply, promo removal and the limit tooltip all use debounced clicks, so rapid
        // repeated taps do not fire their actions twice.
        binding.btnSubmitAmount.setDebouncedClick(SubmitAmountLambda(this))

        // Apply starts disabled and is only changed later by code outside this method.
        CommonUtils.setButtonEnabledState(binding.btnApply, false)
        // Plus-assign appends AllCaps and keeps any filters the layout already set, unlike the
        // replacement used for the send field.
        binding.etPromoCode.filters += InputFilter.AllCaps()
        binding.etPromoCode.addTextChangedListener(
            InputWatcher(
                InputWatcher.KIND_SEND_MONEY_AMOUNT,
                this
            )
        )
        binding.btnApply.setDebouncedClick(CheckPromoCodeAction(this))
        binding.ivOfferPromoRemove.setDebouncedClick(ResetAmountInputLambda(this))
        binding.ivLimitTooltip.setDebouncedClick(ShowLimitTooltipAction(this))



        viewModel.continueLiveData
            .observe(
                viewLifecycleOwner, CallbackAdapter(
                    20, InternationalContinueObserver(this)
                )
            )

        viewModel.stringLiveData.observe(
            viewLifecycleOwner, CallbackAdapter(
                20, AmountTextVisibilityHandler(this)
            )
        )


        viewModel.promoAvailabilityLiveData.observe(
            viewLifecycleOwner, CallbackAdapter(
                20, PromoAvailabilityObserver(this)
            )
        )

        // This LiveData carries either a status string or a CheckPromoResult. ON_SUCCESS moves on
        // to checkPromoTiger, ON_ERROR to the fallback check, and any other string is ignored.
        viewModel.checkPromoLiveData.observe(
            viewLifecycleOwner, CallbackAdapter(20, { data: Any? ->
                if (data != null && data is String) {
                    if (data == ApiInvocationStatus.ON_SUCCESS) {
                        viewModel.checkPromoTiger(viewModel)
                    } else if (data == ApiInvocationStatus.ON_ERROR) {
                        viewModel.checkFallbackFlagWrapper()
                    }
                } else if (data != null) {
                    // Every non-null value that is not a String is cast here, so an unexpected
                    // type throws ClassCastException.
                    val result = data as CheckPromoResult
                    val resultCode = result.resultCode
                    val resultDesc = result.resultDesc
                    viewModel.showProgressBar(false, true)
                    // Result code "0" accepts the promo and goes on to the send transaction. Any
                    // other code shows its description on a red bar.
                    if (resultCode == "0") {
                        viewModel.invokeSendTransaction(viewModel)
                    } else {
                        viewModel.liveDataUiErrorModel.value =
                            UiErrorModel(resultDesc, SnackbarType.RED_BAR)
                    }
                }
            })
        )

        // Any exception while subscribing is reported to Crashlytics and then rethrown with the
        // same message, so the failure still ends onViewCreated.
        try {
            viewModel.transactionSummaryLiveData
                .observe(
                    viewLifecycleOwner, CallbackAdapter(
                        20, PreAuthResponseHandler3(this, fragment)
                    )
                )

            viewModel.transactionStatusLiveData
                .observe(
                    viewLifecycleOwner, CallbackAdapter(
                        20, TransactionStatusObserver(this)
                    )
                )
        } catch (e: Exception) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(
                Exception(
                    "IrEnterAmountFragment:onViewCreated-> error:" + e.message
                )
            )
            throw Exception("IrEnterAmountFragment:onViewCreated-> error:" + e.message)
        }
    }


    override fun initViews() {
        // Hands the view model to the data-binding layout so its expressions can read its
        // LiveData.
        binding.viewModel = viewModel
    }


    /**
     * All enabling and disabling of the submit button goes through here, so the shared button
     * styling stays consistent.
     */
    fun setSubmitEnabled(enabled: Boolean) {
        CommonUtils.setButtonEnabledState(binding.btnSubmitAmount, enabled)
    }


    //Convert Amount, rounded down to two decimals
    fun convertAmount(value: Double, conversionMode: String): Double {
        var convertedValue = value
        if (conversionMode == this.conversionMode) {
            // Example: rate "3.5" and value 10 give floor(3500.0) / 100 = 35.0. Flooring
            // truncates, so 12.999 becomes 12.99 and never rounds up.
            convertedValue = floor(exchangeRate.toDouble() * value * 100.0) / 100.0
        } else {
            // Example: value 10 and rate "3.5" give 10 / 3.5 = 2.857…, then floor(285.71) / 100 =
            // 2.85. A rate of "0" gives Infinity, which is reset to 0.0.
            convertedValue = floor(value / exchangeRate.toDouble() * 100.0) / 100.0
            if (convertedValue.isInfinite()) convertedValue = 0.0
        }
        return convertedValue
    }


    override fun createViewModel(): SendMoneyInternationalPreAuthViewModel {
        // Scoped to this fragment and built with the injected factory, so injection must have
        // happened before this is called.
        return ViewModelProvider(
            this, viewModelFactory
        )[SendMoneyInternationalPreAuthViewModel::class.java]
    }

    companion object {
        /**
         * A companion field, so the value is shared by every instance of the fragment and persists
         * for the life of the process.
         */
        var defaultAmount: String = "0.00"
    }
}
