/*
 * Shows the result of a money transfer in a bottom sheet by filling the view model's
 * transactionStatusLiveData from one of three sources. onViewCreated reads the arguments and picks
 * a path. Coming from a notification, it fetches the status by transaction id. If a serialized
 * status response was passed, it maps that through buildDetails. Otherwise it builds the status
 * from the captured recipient info. buildStatusMessage writes the subtitle for both local paths.
 * The shared CommonUtils.transferType drives analytics keys, status text and messages, and
 * initViews hides the host activity's header, choosing the activity type from transferMode.
 */
package qa.ooredoo.omm.ui.common

import androidx.core.os.BundleCompat
import qa.ooredoo.omm.ui.base.setDebouncedClick

import android.os.Bundle
import android.text.BidiFormatter
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.databinding.TransferStatusBindingBase
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.CommonGetTxnStatusResponse
import qa.ooredoo.omm.ui.valtetec.MenuActionHandler
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.localtransfer.LocalTransferActivity
import qa.ooredoo.omm.ui.ooredoowallet.OoredooWalletActivity
import qa.ooredoo.omm.ui.sendmoneyinternational.CapturedRecipientInfo
import app.model3.CommonTransferStatus
import app.util.CommonUtils
import app.compat.IntentExtras
import app.util.PromoConstants

class TransferSubmittedFragment : BaseBottomSheetFragment<TransferStatusBindingBase, TransferViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val bidiFormatter: BidiFormatter = BidiFormatter.getInstance()
    private lateinit var recipientInfo: CapturedRecipientInfo
    lateinit var txnStatusResponse: CommonGetTxnStatusResponse
    private var navigatedFrom = ""
    /**
     * Stays "0" when the arguments carry no txnId.
     */
    private var txnId = "0"
    var shareText = ""
    /**
     * "0" makes initViews treat the host as OoredooWalletActivity; any other value is taken from
     * the recipient's transferCategory.
     */
    private var transferMode = "0"

    override fun getLayoutId() = R.layout.fragment_transfer_submitted

    override fun onResume() {
        super.onResume()
        // This shared flag is set again on every resume, not only on the first display.
        CommonUtils.isSubmitted = true
        // Any transferType other than the three listed, including null, is logged with the wallet
        // analytics key.
        when (CommonUtils.transferType) {
            "QNB_ACCOUNT" ->
                viewModel.trackScreenEvent("view", getAnalyticsKey("QNB_ACCOUNT"), "")
            "QNB_MOBILE" ->
                viewModel.trackScreenEvent("view", getAnalyticsKey("QNB_MOBILE"), "")
            "OTHER_BANKS" ->
                viewModel.trackScreenEvent("view", getAnalyticsKey("OTHER_BANKS"), "")
            else ->
                viewModel.trackScreenEvent("view", getAnalyticsKey("OOREDOO_WALLET"), "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        PromoConstants.currentScreen = "transfer_submitted"

        arguments?.let {
            navigatedFrom = it.getString("navigatedFrom") ?: ""
            txnId = it.getString("txnId") ?: "0"
            BundleCompat.getParcelable(it, "recipientData", CapturedRecipientInfo::class.java)?.let { captureRecipientInfo ->
                recipientInfo = captureRecipientInfo
                transferMode = getRecipientInfo().transferCategory
            }
            // This runs after the recipientData check, so a status response replaces recipientInfo
            // with a fresh empty CapturedRecipientInfo. transferMode still keeps the category read
            // from recipientData.
            IntentExtras.getSerializable(it, "responseDataTxnStatus", CommonGetTxnStatusResponse::class.java)?.let { responseTxnStatus ->
                txnStatusResponse = responseTxnStatus
                recipientInfo = CapturedRecipientInfo()
            }
        }

        // The notification path wins even when a response was passed; the status comes only
        // through fetchTxnStatus, whose callback here is empty.
        if (navigatedFrom == "NOTIFICATION") {
            viewModel.showProgressBar(true, false)
            viewModel.fetchTxnStatus(txnId) {}
        } else if (::txnStatusResponse.isInitialized) {
            viewModel.transactionStatusLiveData.setValue(buildDetails(txnStatusResponse))
            shareText = txnStatusResponse.shareText ?: ""
        } else {
            // This path requires recipientData in the arguments, because recipientInfo is
            // lateinit. Inside run, the fields come from recipientInfo.
            viewModel.transactionStatusLiveData.setValue(recipientInfo.run {
                CommonTransferStatus(
                    txnId = txnId,
                    txnAmount = amount,
                    txnFee = payerFee,
                    txnStatus = if (errCode == "0") {
                        // errCode "0" gives "AVAILABLE", except for OTHER_BANKS, which gets an
                        // empty status. Any other code gives "REJECTED".
                        if (CommonUtils.transferType != "OTHER_BANKS") {
                            "AVAILABLE"
                        } else {
                            ""
                        }
                    } else "REJECTED",
                    txnType = "",
                    txnTypeLbl = getString(R.string.bank),
                    txnDate = if (txnDate.isEmpty()) "0" else txnDate,
                    txnAccountNumber = bankName,
                    shareText = shareText,
                    firstName = firstName,
                    lastName = lastName,
                    fullName = "$firstName $lastName".trim(),
                    txnSubDescription = buildStatusMessage(CommonUtils.transferType, errCode, firstName, lastName)
                )
            })
            // This keeps the recipient's share text in the fragment for the share action.
            shareText = recipientInfo.shareText
        }

        binding.tvTransferViewDetails.setDebouncedClick {
        }

        binding.ivBtnShare.setDebouncedClick(ShareReceiptAction(this))

        binding.btnAction.setOnClickListener {
            // The referral sheet opens as a child of this fragment, so it uses
            // childFragmentManager.
            ReferFriendFragment().show(childFragmentManager, "ReferFriendFragment")
        }

    }

    override fun createViewModel(): TransferViewModel {
        return ViewModelProvider(
            this, viewModelFactory
        )[TransferViewModel::class.java]
    }

    override fun initViews() {
        // The menu provider is tied to viewLifecycleOwner, so it is removed when this view is
        // destroyed.
        requireActivity().addMenuProvider(MenuActionHandler(3), viewLifecycleOwner)
        // The cast assumes the host activity matches transferMode; a different host throws
        // ClassCastException.
        if(transferMode == "0") (activity as OoredooWalletActivity).hideHeader()
        else (activity as LocalTransferActivity).hideCollapsingHeader()
        (activity as AppCompatActivity).supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_blue_darker)
    }

    fun getRecipientInfo(): CapturedRecipientInfo {
        return recipientInfo
    }

    private fun buildStatusMessage(
        transferType: String?,
        status: String,
        firstName: String,
        lastName: String
    ): String {
        // A null transferType gives an empty message.
        var message = transferType?.run {
            // These wallet type codes are matched against status words. "Completed" and
            // "Inprocess" name the recipient, "Failed" gives "", and any other word gives the
            // balance notice. All other types only produce text for status "0".
            if (transferType in arrayOf("200", "309", "P2P", "P2PFORPAYMENT","425")) {
                when (status) {
                    "Completed" -> String.format(
                        getString(R.string.transfer_status_header_sent_desc_wallet),
                        "$firstName $lastName"
                    )

                    "Inprocess" -> String.format(
                        getString(R.string.txt_money_send_recipient_wallet),
                        "$firstName $lastName"
                    )

                    "Failed" -> ""

                    else -> getString(R.string.txt_ooredoo_balance_will_be_updated)
                }
            } else if (status == "0") {
                // With OTHER_BANKS and status "0", the message is the first name followed by the
                // next-day text. Other types get a two-line sent/received message.
                if(transferType == "OTHER_BANKS"){
                    "$firstName ${getString(R.string.will_receive_tomorrow)}"
                } else {
                    "${getActivity()?.getString(R.string.money_has_sent)}\n${
                        String.format(
                            getActivity()?.getString(R.string.has_received)!!, firstName
                        )
                    }"
                }
            } else {
                ""
            }
        } ?: ""

        return message
    }

    /**
     * Each nullable response field is mapped to a default: "0" for id, amount, fee and date, and
     * "" for text fields. For example, "+97412345678" becomes "12345678" before formatCardNumber.
     * txnType "425" switches the label to wallet_number.
     */
    fun buildDetails(response: CommonGetTxnStatusResponse) = response.run {
        CommonTransferStatus(
            txnId = txnId ?: "0",
            txnAmount = txnAmount ?: "0",
            txnFee = txnFee ?: "0",
            txnStatus = txnStatus ?: "",
            txnType = txnType ?: "",
            txnTypeLbl = getString(if (txnType == "425") R.string.wallet_number else R.string.ooredoo_wallet),
            txnDate = txnDate ?: "0",
            txnAccountNumber = CommonUtils.formatCardNumber(benfMobileNumber?.replace("+974", "") ?: ""),
            shareText = shareText ?: "",
            firstName = firstName ?: "",
            lastName = lastName ?: "",
            fullName = "${firstName ?: ""} ${lastName ?: ""}".trim(),
            benfMobileNumber = benfMobileNumber ?: "",
            txnSubDescription = buildStatusMessage(
                txnType,
                txnStatus ?: "",
                firstName ?: "",
                lastName ?: ""
            )
        )
    }
}
