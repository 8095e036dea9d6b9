/*
 * Shows a bottom sheet that reviews a transfer before it is sent. In onViewCreated it reads the
 * recipient and flags from the arguments, sets the host activity's header, then fills the layout
 * in a way chosen by the global CommonUtils.transferType. One fragment transaction is begun there
 * and handed to the submit action, both edit actions and the transfer-completed navigator, so all
 * of them work on the same object. onResume logs a screen-view event keyed by the same transfer
 * type.
 */
package qa.ooredoo.omm.ui.common

import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.base.onDebounceClicked
import qa.ooredoo.omm.ui.common.SpacingTextWatcher as TextWatcherAction
import qa.ooredoo.omm.ui.localtransfer.LocalTransferActivity
import qa.ooredoo.omm.ui.ooredoowallet.OoredooWalletActivity
import qa.ooredoo.omm.ui.sendmoneyinternational.CapturedRecipientInfo
import app.databinding.ReviewTransferBinding
import app.util.CommonUtils
import app.util.PromoConstants

class ReviewTransferFragment : BaseBottomSheetFragment<ReviewTransferBinding, TransferViewModel>() {
    /**
     * createViewModel reads this, so injection has to be done before the view model is first
     * created.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * This is assigned only when the arguments carry a "recipientData" parcelable. Otherwise the
     * first read in onViewCreated throws UninitializedPropertyAccessException.
     */
    lateinit var recipientInfo: CapturedRecipientInfo
    /**
     * Filled from the "navigatedFrom" argument, and falls back to an empty string when it is
     * missing.
     */
    var navigatedFrom: String = ""
    var p2pForServiceEnabled: Boolean = false

    /** The recipient in the getter form its click actions read it by. */
    @JvmName("recipientInfoOf") fun getRecipientInfo(): CapturedRecipientInfo = recipientInfo
    override fun getLayoutId() = R.layout.review_transfer_fragment
    /**
     * This runs on every resume, so coming back to this sheet logs another view event.
     */
    override fun onResume() {
        super.onResume()
        // Any transfer type other than the three named ones, null included, is logged under the
        // OOREDOO_WALLET key.
        when (CommonUtils.transferType) {
            "QNB_MOBILE" -> {
                viewModel.trackScreenEvent(
                    "view",
                    getAnalyticsKey("QNB_MOBILE"),
                    ""
                )
            }

            "OTHER_BANKS" -> {
                viewModel.trackScreenEvent(
                    "view",
                    getAnalyticsKey("OTHER_BANKS"),
                    ""
                )
            }

            "QNB_ACCOUNT" -> {
                viewModel.trackScreenEvent(
                    "view",
                    getAnalyticsKey("QNB_ACCOUNT"),
                    ""
                )
            }

            else -> {
                viewModel.trackScreenEvent(
                    "view",
                    getAnalyticsKey("OOREDOO_WALLET"),
                    ""
                )
            }
        }

    }

    /**
     * The view model is scoped to this fragment, so it is not shared with the host activity or
     * with sibling fragments.
     */
    override fun createViewModel() = ViewModelProvider(this, viewModelFactory)[TransferViewModel::class.java]

    override fun initViews() {
        // This is a single global marker that whichever screen sets it next will overwrite.
        PromoConstants.currentScreen = "review_transfer"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments must be read before recipientInfo is touched below.
        arguments?.let {
            navigatedFrom = it.getString("navigatedFrom") ?: ""
            // A missing flag reads as false.
            p2pForServiceEnabled = it.getBoolean("p2pForServiceEnabled")
            // BundleCompat gives the typed parcelable across API levels. A missing or null value
            // leaves recipientInfo unassigned.
            BundleCompat.getParcelable(it, "recipientData", CapturedRecipientInfo::class.java)?.let { recipient ->
                recipientInfo = recipient
            }
        }

        // The transaction is begun before the views are filled. This same instance goes to every
        // click action and to the completion navigator, rather than each getting its own.
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        // Category "0" expects an OoredooWalletActivity host, and any other value expects a
        // LocalTransferActivity. A different host makes the cast throw ClassCastException.
        if (recipientInfo.transferCategory == "0") {
            (activity as OoredooWalletActivity).showHeader(
                activity?.getString(R.string.review_transfer_detail)!!,
                getString(R.string.matches_other_wallet)
            )
        } else {
            // The subtitle reads as "<matches_other_bank> <bankName> <information>", joined with
            // single spaces.
            val phoneSubTitle = activity?.getString(R.string.matches_other_bank)!! +
                    " " + recipientInfo.bankName + " " +
                    activity?.getString(R.string.information)!!
            (activity as LocalTransferActivity).showCollapsingHeader(
                activity?.getString(R.string.review_transfer_detail)!!,
                phoneSubTitle
            )
        }

        (activity as AppCompatActivity).supportActionBar!!.let { actionBar ->
            actionBar.title = " "
            // The title was blanked to a single space on the line above, leaving only this back
            // arrow in the action bar.
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
        }

        binding.run {
            // This hides the submit button, both edit links and the benefits row for every
            // transfer type. The branches below only change other views, except the wallet branch,
            // which may hide the edit links again.
            if (CommonUtils.hideOptionalViews) {
                btnMakeTransfer.visibility = View.GONE
                txtTransferDetailEditReview.visibility = View.GONE
                txtBankDetailEditReview.visibility = View.GONE
                flBenefitsDetails.visibility = View.GONE
            }
            // This yields "<firstName> <will_receive text>", and each branch below uses it except
            // the non-wallet fallback.
            val willRecText = recipientInfo.firstName + " " +
                    this@ReviewTransferFragment.getString(R.string.will_receive)

            when (CommonUtils.transferType) {
                "QNB_ACCOUNT" -> {
                    txtBankNameValueReview.text = Editable.Factory.getInstance().newEditable(recipientInfo.bankName)
                    // The watcher is attached before the text is set, so it also sees the initial
                    // account number and not just later edits.
                    edtTextAccountNumberValueReview.addTextChangedListener(TextWatcherAction(edtTextAccountNumberValueReview))
                    edtTextAccountNumberValueReview.text = Editable.Factory.getInstance().newEditable(recipientInfo.accountNumber)
                    txtNameLabel.text = Editable.Factory.getInstance()
                        .newEditable(
                            CommonUtils.formatName(recipientInfo.firstName)
                                    + " " + CommonUtils.formatName(recipientInfo.lastName)
                        )
                    txtFullName.text = willRecText
                    txtAmount.text = CommonUtils.formatAmount(recipientInfo.amount)
                    txtRecAmount.text = CommonUtils.formatAmount(recipientInfo.amount)
                    // Both strings are parsed as Float, so a non-numeric amount or charge throws
                    // NumberFormatException. For example, "100" and "2.5" give 102.5, which is
                    // passed to formatAmount as "102.5".
                    val totalAmount =
                        recipientInfo.amount.toFloat() + recipientInfo.serviceCharge.toFloat()
                    txtTotalAmount.text = CommonUtils.formatAmount(totalAmount.toString())
                    // The service charge is shown as received, without going through formatAmount
                    // like the amounts.
                    txtServiceCharges.text = recipientInfo.serviceCharge
                }

                "QNB_MOBILE" -> {
                    txtBankNameValueReview.text = Editable.Factory.getInstance()
                        .newEditable(recipientInfo.bankName)
                    // Apart from this hint, this branch fills the same fields the same way as
                    // QNB_ACCOUNT.
                    tiENInput.hint = activity?.getString(R.string.qnb_mobile_number)
                    edtTextAccountNumberValueReview.addTextChangedListener(TextWatcherAction(edtTextAccountNumberValueReview))
                    edtTextAccountNumberValueReview.text = Editable.Factory.getInstance()
                        .newEditable(recipientInfo.accountNumber)
                    txtNameLabel.text = Editable.Factory.getInstance()
                        .newEditable(
                            CommonUtils.formatName(recipientInfo.firstName)
                                    + " " + CommonUtils.formatName(recipientInfo.lastName)
                        )
                    txtFullName.text = willRecText
                    txtAmount.text = CommonUtils.formatAmount(recipientInfo.amount)
                    txtRecAmount.text = CommonUtils.formatAmount(recipientInfo.amount)
                    val totalAmount =
                        recipientInfo.amount.toFloat() + recipientInfo.serviceCharge.toFloat()
                    txtTotalAmount.text = CommonUtils.formatAmount(totalAmount.toString())
                    txtServiceCharges.text = recipientInfo.serviceCharge
                }

                "OTHER_BANKS" -> {
                    // This swaps the mobile layout in for the account layout. The name goes into
                    // separate first, last and branch fields instead of txtNameLabel, without
                    // formatName.
                    clMobileLayout.visibility = View.VISIBLE
                    clAccountLayout.visibility = View.GONE
                    txtBankNameValueReview.text = Editable.Factory.getInstance()
                        .newEditable(recipientInfo.bankName)
                    edtTextAccountNumberValueReview.addTextChangedListener(TextWatcherAction(edtTextAccountNumberValueReview))
                    edtTextAccountNumberValueReview.text = Editable.Factory.getInstance()
                        .newEditable(recipientInfo.accountNumber)
                    tiENInput.hint = activity?.getString(R.string.iban_number)

                    txtFirstNameValue.text = Editable.Factory.getInstance()
                        .newEditable(recipientInfo.firstName)
                    txtLastNameValue.text = Editable.Factory.getInstance()
                        .newEditable(recipientInfo.lastName)
                    txtBranchNameValue.text = Editable.Factory.getInstance()
                        .newEditable(recipientInfo.branchName)
                    txtFullName.text = willRecText

                    val totalAmount =
                        recipientInfo.amount.toFloat() + recipientInfo.serviceCharge.toFloat()
                    txtTotalAmount.text = CommonUtils.formatAmount(totalAmount.toString())
                    txtAmount.text = CommonUtils.formatAmount(recipientInfo.amount)
                    txtRecAmount.text = CommonUtils.formatAmount(recipientInfo.amount)
                    txtServiceCharges.text = recipientInfo.serviceCharge
                }

                else -> {
                    // Inside the fallback branch, only a wallet beneficiary gets the wallet icon
                    // and the holder name. Any other beneficiary type takes the card-number layout
                    // below.
                    if (recipientInfo.beneficiaryType == "OOREDOO_WALLET") {
                        val drawable = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_wallet
                        )
                        binding.icLogo.setImageDrawable(drawable)
                        binding.txtTypeName.text = getString(R.string.wallet_details_lbl)
                        binding.cloneDetailsLayout.visibility = View.GONE

                        tiENInput.hint = getString(R.string.ooredoo_wallet_number)
                        edtTextAccountNumberValueReview.addTextChangedListener(TextWatcherAction(edtTextAccountNumberValueReview))
                        edtTextAccountNumberValueReview.text = Editable.Factory.getInstance()
                            .newEditable(recipientInfo.accountNumber)
                        txtNameLabel.text = Editable.Factory.getInstance()
                            .newEditable(recipientInfo.walletHolderName)
                        txtAmount.text = CommonUtils.formatAmount(recipientInfo.amount)
                        val totalAmount =
                            recipientInfo.amount.toFloat() + recipientInfo.serviceCharge.toFloat()
                        txtTotalAmount.text = CommonUtils.formatAmount(totalAmount.toString())
                        txtRecAmount.text = CommonUtils.formatAmount(recipientInfo.amount)
                        txtServiceCharges.text = recipientInfo.serviceCharge
                        txtFullName.text = willRecText
                        // Locked recipients lose both edit links, on top of whatever
                        // hideOptionalViews already hid.
                        if (!recipientInfo.canEdit) {
                            txtBankDetailEditReview.visibility = View.GONE
                            txtTransferDetailEditReview.visibility = View.GONE
                        }
                    } else {
                        // This path sets no txtRecAmount, txtFullName or txtNameLabel, and hides
                        // both name containers instead.
                        clBankLayout.visibility = View.GONE
                        llCardNumberLayout.visibility = View.VISIBLE
                        llMobileNum.visibility = View.VISIBLE
                        etWalletNumber.addTextChangedListener(TextWatcherAction(etWalletNumber))
                        etWalletNumber.text = Editable.Factory.getInstance()
                            .newEditable(recipientInfo.accountNumber)
                        clName.visibility = View.GONE
                        llName.visibility = View.GONE

                        val totalAmount =
                            recipientInfo.amount.toFloat() + recipientInfo.serviceCharge.toFloat()
                        txtTotalAmount.text = CommonUtils.formatAmount(totalAmount.toString())
                        txtAmount.text = CommonUtils.formatAmount(recipientInfo.amount)
                        txtServiceCharges.text = recipientInfo.serviceCharge
                    }
                }
            }

            // The submit, edit-amount and edit-route actions each get this fragment and the shared
            // transaction, and are wired through onDebounceClicked.
            btnMakeTransfer.onDebounceClicked(
                ReviewTransferSubmitLambda(transaction, this@ReviewTransferFragment)
            )

            txtTransferDetailEditReview.onDebounceClicked(
                ReviewTransferAmountLambda(transaction, this@ReviewTransferFragment)
            )

            txtBankDetailEditReview.onDebounceClicked(
                ReviewTransferRouteAction(transaction, this@ReviewTransferFragment)
            )

            // Unlike the three actions above, this uses a plain click listener, which opens the
            // discounts bottom sheet.
            binding.flBenefitsDetails.setOnClickListener {
                findNavController().navigate(R.id.discountsBottomSheetFragment)
            }

            // Tying the observers to viewLifecycleOwner removes them when the view is destroyed. A
            // recreated view registers them again in the next onViewCreated.
            viewModel.balanceState.observe(
                viewLifecycleOwner,
                Observer(
                    OnTransferCompletedNavigator(
                        viewModel,
                        this@ReviewTransferFragment,
                        transaction
                    )
                )
            )
            // The limit-state navigator gets only the fragment, not the view model or the
            // transaction.
            viewModel.limitState.observe(
                viewLifecycleOwner,
                Observer(OnTxnStatusNavigator(this@ReviewTransferFragment))
            )
        }
    }
}
