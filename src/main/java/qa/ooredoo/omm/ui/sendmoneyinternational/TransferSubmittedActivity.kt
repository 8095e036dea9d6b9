/*
 * Shows the outcome of an international transfer and the actions on it. setupViews reads the
 * transfer id and reference from the additionalData extra, or from the notification data when
 * there is no extra. It then requests the transaction status through SendMoneyViewModel2.
 * TransferStatusUpdater copies the reply into this activity's fields, and the debounced button
 * actions read them. Back leads to the dashboard when the screen was opened with extra data or
 * from a review screen; otherwise it just finishes. The static instance points at the live
 * activity from setupViews until onDestroy.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Environment
import android.text.BidiFormatter
import androidx.lifecycle.ViewModelProvider
import app.base.VoucherSources
import app.compat.IntentExtras
import app.databinding.TransferStatusBaseBinding
import app.ekyc.model.BottomSheetData
import app.network.ApiRequestType
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.requesthashmap.SendMoneyRequestHashMap
import qa.ooredoo.omm.data.model.responsemodel.TxnStatusResponse
import qa.ooredoo.omm.ui.base.BaseActivity
import qa.ooredoo.omm.ui.base.BaseViewModel
import qa.ooredoo.omm.ui.dashboard.MainActivity
import qa.ooredoo.omm.ui.paysalary.CallbackAdapter
import app.util.CommonUtils

class TransferSubmittedActivity : BaseActivity() {

    /**
     * Must be set before createViewModel reads it; an unset lateinit throws there.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Non-null only when the screen was opened with the additionalData extra; back navigation and
     * onResume branch on it.
     */
    var additionalInfo: CapturedRecipientInfo? = null
    var txnStatusResponse: TxnStatusResponse? = null
    private var referenceNumber: String? = null
    private var beneficiaryName: String? = null
    var senderName: String? = null
    private var receiverName: String? = null
    private var receiverCountry: String? = null
    private var amount: String? = null
    private var currency: String? = null
    private var purpose: String? = null
    var bankName: String? = null
    var bankCode: String? = null
    private var transferDate: String? = null
    private var fees: String? = null
    private var status: String? = null
    var flowType: String? = null
    private var accountNumber: String? = null
    private var iban: String? = null
    /** The transfer's share text (the status reply's shareText, kept as bankName), which the share action sends. */
    var beneficiaryId: String?
        get() = bankName
        set(value) { bankName = value }
    /**
     * Filled in setupViews from the extra's txnSystemId or the notification's txnId; it also names
     * the receipt file and is sent in the status request.
     */
    var transferId: Long = 0
    /**
     * The formatter for the default locale's text direction.
     */
    val bidiFormatter: BidiFormatter = BidiFormatter.getInstance()

    // The transfer as the status reply tells it (TransferStatusUpdater copies it here); the
    // handlers of the screen's buttons read it. The lateinit ones are checked for being set
    // before they are read (TransferStatusCheckAction).
    lateinit var benfPiType: String
    lateinit var txnStatus: String
    lateinit var deliveryOption: String
    /** The receiving country, which the status reply's handler keeps as bankCode (TransferStatusUpdater). */
    val countryCode: String get() = bankCode ?: throw UninitializedPropertyAccessException("countryCode")
    var benfId: String? = null
    var benfFirstName: String? = null
    var benfLastName: String? = null
    var pickupDate: String? = null
    var sendAmount: String? = null
    var fxRate: String? = null
    var txnRefNum: String? = null
    var txnFee: String? = null
    var txnDate: String? = null
    var senderCurrency: String? = null
    var receiveCurrency: String? = null
    var receiveAmount: String? = null
    /** Set while the agent locations are loaded for the review of a cash pickup. */
    var isReviewing = false
    /**
     * Always the same value as transferId, exposed read-only.
     */
    val transactionId: Long get() = transferId

    fun eventParams(piTypeKey: String): String = getScreenKey(piTypeKey)

    /** Shows the status card's heading and description in a sheet (refund, failed, in process...). */
    fun showStatusMessage() {
        // The cast assumes the layout binds to TransferStatusBaseBinding; the sheet shows whatever
        // text the status card holds at that moment.
        val statusBinding = binding as TransferStatusBaseBinding
        showBottomSheetDialog(
            BottomSheetData(
                title = statusBinding.tvStatusHeading.text.toString(),
                desc = statusBinding.tvStatusDesc.text.toString(),
                btnLabelSubmit = getString(R.string.transfer_status_ok)
            ), {}, {}
        )
    }
    /**
     * Cast on each access, which relies on createViewModel having produced a SendMoneyViewModel2.
     */
    private val sendMoneyViewModel: SendMoneyViewModel2
        get() = viewModel as SendMoneyViewModel2

    /** Offers to open the receipt just saved under url (ReceiptDownloadedSheet, dispatch 12). */
    fun showDownloadReceiptBottomsheet(url: String) {
        ReceiptDownloadedSheet(this).invoke(url)
    }

    companion object {
        @JvmStatic
        fun verifyActivity(activity: TransferSubmittedActivity) {
            activity.javaClass
        }

        /**
         * Assigned in setupViews and set back to null in onDestroy.
         */
        @field:SuppressLint("StaticFieldLeak")
        @JvmStatic
        var instance: TransferSubmittedActivity? = null

        /**
         * Static accessors let callers holding the activity read or set its private transfer
         * fields.
         */
        @JvmStatic
        fun getIban(activity: TransferSubmittedActivity): String? {
            return activity.iban
        }

        @JvmStatic
        fun setCurrency(activity: TransferSubmittedActivity, str: String?) {
            activity.currency = str
        }

        @JvmStatic
        fun getTransferDate(activity: TransferSubmittedActivity): String? {
            return activity.transferDate
        }

        @JvmStatic
        fun setIban(activity: TransferSubmittedActivity, str: String?) {
            activity.iban = str
        }

        @JvmStatic
        fun setFees(activity: TransferSubmittedActivity, str: String?) {
            activity.fees = str
        }

        @JvmStatic
        fun setSenderName(activity: TransferSubmittedActivity, str: String?) {
            activity.senderName = str
        }

        @JvmStatic
        fun getSenderName(activity: TransferSubmittedActivity): String? {
            return activity.senderName
        }

        @JvmStatic
        fun getReceiverName(activity: TransferSubmittedActivity): String? {
            return activity.receiverName
        }

        @JvmStatic
        fun getReceiverCountry(activity: TransferSubmittedActivity): String? {
            return activity.receiverCountry
        }

        @JvmStatic
        fun getAdditionalInfo(activity: TransferSubmittedActivity): CapturedRecipientInfo? {
            return activity.additionalInfo
        }

        @JvmStatic
        fun setAccountNumber(activity: TransferSubmittedActivity, str: String?) {
            activity.accountNumber = str
        }

        @JvmStatic
        fun setStatus(activity: TransferSubmittedActivity, str: String?) {
            activity.status = str
        }

        @JvmStatic
        fun setReceiverName(activity: TransferSubmittedActivity, str: String?) {
            activity.receiverName = str
        }

        @JvmStatic
        fun setReferenceNumber(
            activity: TransferSubmittedActivity,
            str: String?
        ) {
            activity.referenceNumber = str
        }

        @JvmStatic
        fun setBeneficiaryName(activity: TransferSubmittedActivity, str: String?) {
            activity.beneficiaryName = str
        }

        @JvmStatic
        fun setAmount(activity: TransferSubmittedActivity, str: String?) {
            activity.amount = str
        }

        @JvmStatic
        fun setReceiverCountry(
            activity: TransferSubmittedActivity,
            str: String?
        ) {
            activity.receiverCountry = str
        }

        @JvmStatic
        fun setTransferDate(activity: TransferSubmittedActivity, str: String?) {
            activity.transferDate = str
        }

        @JvmStatic
        fun setBankCode(activity: TransferSubmittedActivity, str: String?) {
            activity.bankCode = str
        }

        @JvmStatic
        fun setBankName(activity: TransferSubmittedActivity, str: String?) {
            activity.bankName = str
        }

        /**
         * Goes through the beneficiaryId property, so it overwrites bankName.
         */
        @JvmStatic
        fun setBeneficiaryId(activity: TransferSubmittedActivity, str: String?) {
            activity.beneficiaryId = str
        }

        @JvmStatic
        fun setPurpose(activity: TransferSubmittedActivity, str: String?) {
            activity.purpose = str
        }

        @JvmStatic
        fun setTxnStatusResponse(
            activity: TransferSubmittedActivity,
            txnStatusResponse: TxnStatusResponse?
        ) {
            activity.txnStatusResponse = txnStatusResponse
        }
    }

    /**
     * Scoped to this activity's view model store, so the same SendMoneyViewModel2 survives this
     * activity's configuration changes.
     */
    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras
        )[SendMoneyViewModel2::class.java]
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_transfer_submit
    }

    override fun setupViews() {
        // Published before anything else; onDestroy clears it only if it still points here.
        instance = this
        // mutate gives this view its own drawable state, so changes TransferStatusUpdater makes
        // through it stay on this view.
        val backgroundDrawable =
            (binding as TransferStatusBaseBinding).layoutStatus.background.mutate() as GradientDrawable
        // A missing or unreadable extra falls back to an empty CapturedRecipientInfo, so
        // additionalInfo is still non-null on this path.
        if (intent.hasExtra("additionalData")) {
            val info = IntentExtras.getParcelable(
                intent,
                "additionalData",
                CapturedRecipientInfo::class.java
            ) ?: CapturedRecipientInfo()
            additionalInfo = info
            referenceNumber = info.purpose
            transferId = info.txnSystemId.toLong()
        } else {
            // Without the extra, the values come from the notification that opened the screen.
            val model = VoucherSources.notificationData
            referenceNumber = model.txnRefNum
            transferId = model.txnId.toLong()
        }
        // Stores in pendingCountryCode the path getStoragePath builds for the receipt: a pdf named
        // from OoredooMoney_ plus transferId under Downloads, so id 5021 gives OoredooMoney_5021.
        sendMoneyViewModel.pendingCountryCode = CommonUtils.getStoragePath(
            this,
            "OoredooMoney_$transferId",
            "pdf",
            Environment.DIRECTORY_DOWNLOADS
        )
        val statusViewModel = sendMoneyViewModel
        val txnId = this.transferId
        // The loading state is raised before the status request. ExecuteConfigurator22 sets the
        // result.
        statusViewModel.showProgressBar(true, false)
        val txnStatusHashMap = SendMoneyRequestHashMap.getTxnStatusHashMap(txnId)
        statusViewModel.repository.callApi(
            txnStatusHashMap,
            ApiRequestType.IRGETTXNSTATUS,
            ExecuteConfigurator22(statusViewModel)
        )
        // Each action button is debounced for 2000 ms. Its text label has no debounce and gets a
        // TransferTabClickListener whose index runs 0 to 4: collection point, share, collection,
        // details, then transfer info.
        setDebouncedClickListener((binding as TransferStatusBaseBinding).imgBtnBack, 2000, SubmittedExitAction(this))

        setDebouncedClickListener((binding as TransferStatusBaseBinding).btnViewCollectionPoint, 2000, TransferStatusCheckAction(this))

        ((binding as TransferStatusBaseBinding).txtViewCollectionPoint).setOnClickListener(TransferTabClickListener(this, 0))

        setDebouncedClickListener((binding as TransferStatusBaseBinding).btnShare, 2000, TransferSubmittedShareAction(this))

        (binding as TransferStatusBaseBinding).txtShare.setOnClickListener(TransferTabClickListener(this, 1))

        setDebouncedClickListener((binding as TransferStatusBaseBinding).btnViewCollection, 2000, TransferStatusAction(this))

        (binding as TransferStatusBaseBinding).txtViewCollection.setOnClickListener(TransferTabClickListener(this, 2))

        setDebouncedClickListener((binding as TransferStatusBaseBinding).btnViewDetails, 2000, TransferSubmittedNavigator(this))

        ((binding as TransferStatusBaseBinding).txtViewDetails).setOnClickListener(TransferTabClickListener(this, 3))

        ((binding as TransferStatusBaseBinding).txtTransferInfo).setOnClickListener(TransferTabClickListener(this, 4))

        // The receipt download gets a 10000 ms interval instead of the 2000 ms used by the
        // buttons.
        setDebouncedClickListener((binding as TransferStatusBaseBinding).txtDownloadReceipt, 10000, RemittanceReceiptLoader(this))

        setDebouncedClickListener((binding as TransferStatusBaseBinding).btnAddInformation, 2000, AddInformationClickAction(this))

        val viewModel = sendMoneyViewModel
        // All three observers follow this activity's lifecycle and are wrapped in CallbackAdapter
        // with dispatch 27; the txnStatus one receives the reply to the status request made above.
        viewModel.agentLocationResponse.observe(this, CallbackAdapter(27, KeyAgentLocationResponseHandler(this, viewModel)))

        val viewModel2 = viewModel
        viewModel2.receiptDownloadResponse.observe(this, CallbackAdapter(27, AttachmentDownloadCallback(this, viewModel2)))

        viewModel.txnStatus.observe(this, CallbackAdapter(27, TransferStatusUpdater(this, backgroundDrawable)))
    }

    override fun handleBackPress() {
        // finishAffinity also closes the activities below this one in the task, so the user lands
        // on a fresh MainActivity.
        additionalInfo?.let {
            startActivity(Intent(this, MainActivity::class.java))
            finishAffinity()
        } ?: run {
            // Coming from the review screens, going back leads to the dashboard instead.
            if (CommonUtils.lastScreen == "TransferSubmittedActivity" ||
                CommonUtils.lastScreen == "ir_review_transfer" ||
                CommonUtils.lastScreen == "review_transfer"
            ) {
                startActivity(Intent(this, MainActivity::class.java))
                finishAffinity()
            } else {
                // Otherwise only this screen closes, returning to the one that opened it.
                finish()
            }
        }
    }

    override fun onDestroy() {
        // Compared by identity, so destroying an older screen does not clear an instance that a
        // newer TransferSubmittedActivity has already set.
        if (instance === this) {
            instance = null
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Marks the status as updated on every resume, then logs a view event keyed by a pi-type:
        // the info's purposeOthers with extra data, otherwise the notification's
        // beneficiaryPiType.
        CommonUtils.isStatusUpdated = true
        additionalInfo?.let {
            sendMoneyViewModel.logEvent("view", getScreenKey(CommonUtils.mapPiTypeCode(it.purposeOthers)), "")
        } ?: run {
            sendMoneyViewModel.logEvent(
                "view",
                getScreenKey(CommonUtils.mapPiTypeCode(VoucherSources.notificationData.beneficiaryPiType)),
                ""
            )
        }
    }
}
