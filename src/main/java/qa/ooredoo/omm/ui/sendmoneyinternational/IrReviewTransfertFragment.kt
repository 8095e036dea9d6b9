/*
 * Shows the review screen of an international transfer before it is sent. Its figures come from
 * the recipient passed in the arguments or, when none was passed, from the view model's
 * notification data. onViewCreated reads the arguments into recipientData and selectFragment,
 * fills the amount, rate, total and reward views, and wires the edit, send and reward clicks. It
 * then asks the view model for the recipient's details and observes cashInState, recipientState
 * and errorState. selectFragment decides both which activity header is shown and which container
 * openFragment replaces, so it is read from the arguments before either of them is used.
 */
package qa.ooredoo.omm.ui.sendmoneyinternational

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import qa.ooredoo.omm.data.model.ApiErrorModel
import qa.ooredoo.omm.data.model.ErrorModel
import qa.ooredoo.omm.data.model.UiErrorModel
import qa.ooredoo.omm.ui.base.BaseActivity as HomeActivity
import app.util.CommonUtils as Utility
import qa.ooredoo.omm.ui.sendmoneyinternational.IrEnterAmountFragment as InternationalEnterAmountFragment
import app.base.VoucherSources
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.databinding.FragmentReviewTransferBinding
import javax.inject.Inject
import qa.ooredoo.omm.R
import qa.ooredoo.omm.data.model.responsemodel.ICBPromotion
import qa.ooredoo.omm.data.model.responsemodel.PreAuthResponse
import qa.ooredoo.omm.data.model.responsemodel.RecipientFields
import qa.ooredoo.omm.ui.base.BaseBottomSheetFragment
import qa.ooredoo.omm.ui.fxrate.FxRateActivity
import qa.ooredoo.omm.ui.promotions.ToolbarMenuProvider
import app.util.CommonUtils.createTextInputEditText
import app.util.CommonUtils.createTextInputLayout
import app.util.CommonUtils.formatAmount
import app.util.CommonUtils.formatAmountWithGrouping
import app.util.CommonUtils.defaultDeliveryOption
import app.util.CommonUtils.mapPiTypeCode
import app.util.CommonUtils.toHtmlSpanned
import app.util.CommonUtils.transferStatus
import app.util.PromoConstants

class IrReviewTransfertFragment :
    BaseBottomSheetFragment<FragmentReviewTransferBinding, SendMoneyViewModel>() {

    /**
     * Set only when the arguments carry a CapturedRecipientInfo under "recipientData". Each branch
     * of the screen checks isInitialized to choose between it and viewModel.getNotificationData().
     * Reading it while unset throws, so every getter below that uses it needs a recipient to have
     * been passed.
     */
    lateinit var recipientData: CapturedRecipientInfo
    private val firstText = ""
    private val secondText = ""
    private val thirdText = ""
    private val fourthText = ""
    private val fifthText = ""
    private val sixthText = ""
    /**
     * Filled by the recipientState observer with the reply's purpose name, or else the recipient's
     * own purpose. It is left empty, after a toast, when neither exists.
     */
    private var transferPurpose = ""
    private val seventhText = ""
    private val eighthText = ""
    private val ninthText = ""
    private val firstList: ArrayList<Any?> = ArrayList()
    private val secondList: ArrayList<Any?> = ArrayList()
    /**
     * The recipient's icbpromotionsList once onViewCreated has found it non-empty; it stays an
     * empty list otherwise. It is the list handed to the rewards dialog.
     */
    private var promotions = ArrayList<ICBPromotion>()
    /**
     * Holds one promotion per promoId and is rebuilt from scratch by groupPromotionsById on each
     * call.
     */
    var groupedPromotions = arrayListOf<ICBPromotion>()
    private val thirdList: ArrayList<Any?> = ArrayList()
    /**
     * "fx_rate" means the screen sits in FxRateActivity and its fx_rate_fragment container. Any
     * other value, including the empty default, means SendMoneyActivity and myFragment, and the
     * casts in onViewCreated rely on that.
     */
    var selectFragment = ""
    /**
     * Searched by recipientFieldValue with the bank fields first, so a name present in both lists
     * yields the bank field's value.
     */
    val bankFieldList = ArrayList<RecipientFields>()
    val recipientFieldList = ArrayList<RecipientFields>()
    /**
     * additionalFields copies this into a new list on each read, so a receiver changing its list
     * leaves this one as it is.
     */
    val editFieldList = ArrayList<EditFieldList>()
    /** The recipient's relationship as the details response gave it ("Other" reduced to its text). */
    var relationshipText = ""
    /** The relationship's text, under the name the relationship-list handler (IrReviewRemitPurposeHandler) keeps it by. */
    var remitPurposeValue: String
        get() = relationshipText
        set(value) { relationshipText = value }
    /** The screen the review was opened from ("fx_rate" or the send-money flow). */
    val sourceScreen: String get() = selectFragment
    /** Set when the transfer-detail edit opens the amount screen, which then only refreshes the transfer. */
    var refreshOnly = false

    /**
     * The recipient's values under the names the recipient-detail edits (ReviewToRecipientNavigation,
     * ShowRecipientFragmentAction) pass on: the recipient's own, the relationship the details reply gave and the
     * fields the review lists; those in the reply's fields (mobile number, nationality, account number, branch, ID)
     * are read from them; middle name and city come in no field the review holds and stay empty.
     */
    private fun recipientFieldValue(vararg names: String): String =
        (bankFieldList + recipientFieldList).firstOrNull { f -> names.any { f.fieldsName.equals(it, true) } }?.fieldValue ?: ""
    /**
     * These getters read recipientData on every call rather than copying it once, so they follow
     * whatever recipient is current.
     */
    val firstName: String get() = recipientData.firstName
    val lastName: String get() = recipientData.lastName
    val address: String get() = recipientData.address
    val bankName: String get() = recipientData.bankName
    /**
     * country and countryCode both return the recipient's countryCode.
     */
    val country: String get() = recipientData.countryCode
    val countryCode: String get() = recipientData.countryCode
    val middleName: String = ""
    val city: String = ""
    val relationship: String get() = relationshipText
    /**
     * Any of the four names matches, ignoring case, so a field named "mobile_no" is found through
     * "MOBILE_NO". With no match the value is "".
     */
    val mobileNumber: String get() = recipientFieldValue("mobileNumber", "MOBILE_NO", "MOBILEPHONE", "PHONE")
    val nationality: String get() = recipientFieldValue("NATIONALITY")
    val accountNumber: String get() = recipientFieldValue("accountNumber", "ACCOUNTNUMBER", "ACCT_NO")
    val branchCode: String get() = recipientFieldValue("BRANCHCODE", "BRANCH_CODE", "BRANCH")
    val idNumber: String get() = recipientFieldValue("IDNUMBER", "ID_NUMBER")
    /**
     * Each read builds a fresh list from editFieldList; documents returns the same kind of copy.
     */
    val additionalFields: ArrayList<java.io.Serializable> get() = ArrayList(editFieldList)
    val documents: ArrayList<java.io.Serializable> get() = additionalFields

    /** The recipient under review, when the arguments carried one (the send step's analytics key reads it). */
    val recipientDetails: CapturedRecipientInfo?
        get() = if (this::recipientData.isInitialized) recipientData else null

    /**
     * Opens a step of the transfer in this flow's container, on the back stack under its tag. A step opened
     * without arguments (the amount edits) gets what the flow's other openers hand the amount screen
     * (IrEnterAmountNavigator): this flow's selectFragment and the recipient under review.
     */
    fun openFragment(fragment: Fragment, transaction: FragmentTransaction, tag: String) {
        // Arguments are filled only when the step has none, so a bundle the caller built (as the
        // bank-detail edit does) is kept unchanged. The recipient is added only when one is set.
        if (fragment.arguments == null) {
            fragment.arguments = Bundle().apply {
                putString("selectFragment", selectFragment)
                recipientDetails?.let { putParcelable("recipientData", it) }
            }
        }
        // The container must match the host activity that selectFragment names, or the replace has
        // no view to put the step in.
        transaction.replace(if (selectFragment == "fx_rate") R.id.fx_rate_fragment else R.id.myFragment, fragment, tag)
        // Keeping the step on the back stack under its tag lets back return to this review.
        transaction.addToBackStack(tag)
        // A transaction can be committed only once, which is why each click obtains a new one from
        // the lambda in onViewCreated.
        transaction.commit()
    }

    private fun logD(tag: String, message: String) = android.util.Log.d(tag, message)

    /**
     * What the send step posts on errorState: the accepted transfer (PreAuthResultHandler posts the IR auth reply there)
     * goes on to the submitted screen (PreAuthResponseHandler2); an error is shown as the view model shows its errors.
     */
    fun showValidationError(title: String, error: Any) {
        // The reply type is tested before the error models. A value of any other type matches no
        // branch and is ignored.
        when (error) {
            is PreAuthResponse -> PreAuthResponseHandler2(this).invoke(error)
            is ApiErrorModel -> viewModel.handleApiError(error)
            is UiErrorModel -> viewModel.handleUiError(error)
            is ErrorModel -> viewModel.handleError(error)
        }
    }

    /**
     * The model is scoped to this fragment's own viewModelStore, so it lives as long as the
     * fragment and is built through the injected factory. That factory must therefore be injected
     * before this is called.
     */
    override fun createViewModel(): SendMoneyViewModel {
        return ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras,
        )[SendMoneyViewModel::class.java]
    }

    /**
     * Setup happens in onViewCreated instead, where the arguments and the view lifecycle are
     * available.
     */
    override fun initViews() {

    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int {
        return R.layout.fragment_review_transfer
    }

    /**
     * The order of steps matters here. The arguments are read first, because the header, the edit
     * links and the data source all branch on recipientData and selectFragment. Every failure is
     * recorded to Crashlytics and rethrown.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // The menu provider is tied to viewLifecycleOwner, so it is removed when the view is
            // destroyed.
            setupMenu()
            // Each edit listener below begins its own transaction through this.
            val mFragmentManager = requireActivity().supportFragmentManager
            // This is a lambda rather than one transaction, so each click begins and commits its
            // own.
            val mFragmentTransaction = { mFragmentManager.beginTransaction() }
            // This global value is overwritten on every view creation, marking this screen as the
            // current promotion context.
            PromoConstants.promoCode = "ir_review_transfer"

            // The recipient is taken only when the arguments hold a parcelable of this type under
            // the key; otherwise recipientData stays unset.
            if (arguments != null && BundleCompat.getParcelable(
                    requireArguments(),
                    "recipientData",
                    CapturedRecipientInfo::class.java
                ) != null
            ) {
                recipientData = BundleCompat.getParcelable(
                    requireArguments(), "recipientData",
                    CapturedRecipientInfo::class.java
                )!!
            }
            if (arguments != null && requireArguments().getString("selectFragment") != null) {
                selectFragment = requireArguments().getString("selectFragment")!!
            }

            (activity as AppCompatActivity).supportActionBar?.title = getString(R.string.review_transfer_detail)
            (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_blue_darker)
            // The fx_rate case casts to FxRateActivity and every other case to SendMoneyActivity,
            // so the activity must be of the matching type.
            if (selectFragment == "fx_rate") {
                (activity as FxRateActivity).enableCollapse(
                    getString(R.string.review_transfer_detail),
                    getString(R.string.make_sure)
                )
            } else if (this::recipientData.isInitialized) {
                (activity as SendMoneyActivity).enableCollapsingToolbar(
                    getString(R.string.review_transfer_detail),
                    getString(R.string.make_sure)
                )
            } else {
                // Without a recipient, the subtitle is built from the notification data's
                // currencyCode and firstName joined by the txt_to and txt_at strings.
                val countryConfiguration = viewModel.getNotificationData()
                (activity as SendMoneyActivity).enableCollapsingToolbar(
                    getString(R.string.transfer_details),
                    getString(R.string.txt_to) + " " + countryConfiguration.currencyCode + " " + getString(
                        R.string.txt_at
                    ) + " " + countryConfiguration.firstName
                )
            }

            // Only that exact status hides the four edit controls. Every other status shows them
            // explicitly, so a reused view does not keep the hidden state.
            if(transferStatus == "TRANSFER_SUBMITTEDIR"){
                binding.txtTransferdetailEdit.visibility=View.GONE
                binding.txtRecipientDetailEdit.visibility=View.GONE
                binding.txtBankDetailEdit.visibility=View.GONE
                binding.llayEditOptions.visibility=View.GONE
            }else{
                binding.txtTransferdetailEdit.visibility=View.VISIBLE
                binding.txtRecipientDetailEdit.visibility=View.VISIBLE
                binding.txtBankDetailEdit.visibility=View.VISIBLE
                binding.llayEditOptions.visibility=View.VISIBLE
            }

            // The amount views are filled from one of two sources, the recipient or the
            // notification data.
            if (this::recipientData.isInitialized) {
                try {
                    // Build the amount and fee text and set it to the view.
                    binding.txtAmountWithFees.setText(
                        buildAmountText(
                            recipientData.amount,
                            recipientData.feeAmount
                        )
                    )
                    // Set data to  ui
                    binding.txtReceiveAmount.text = formatAmount(recipientData.receiveAmount)
                    binding.txtExchangeRate.text = recipientData.exchangeRate
                    binding.txtReceiveAgentId.text = recipientData.receiveAgentId
                    binding.txtAgentId.text = recipientData.receiveAgentId

                    // Update receiver message with first name
                    val willReceiveGivenFormat =
                        recipientData.firstName + " " + requireActivity().getString(
                            R.string.ir_will_receive
                        )
                    binding.txtWillReceive.text = willReceiveGivenFormat
                    // Both parts fall back to 0 when they do not parse. Only the amount has its
                    // commas removed, so "1,000" with a fee of "15" gives 1015.0 before
                    // formatting.
                    val totalAmount =
                        (recipientData.feeAmount.toDoubleOrNull()
                            ?: "0".toDouble()) + (recipientData.amount.replace(",", "").toDoubleOrNull()
                            ?: "0".toDouble())
                    binding.txtTotalAmount.text = formatAmount(totalAmount.toString())
                    // Rewards are shown only for a non-empty promotion list; a null or empty list
                    // hides the layout.
                    if (recipientData.icbpromotionsList != null && recipientData.icbpromotionsList!!.isNotEmpty()) {
                        binding.rewardsLayout.visibility = View.VISIBLE
                        promotions = recipientData.icbpromotionsList!!
                        groupPromotionsById(promotions)
                        // The count is of distinct promoIds. For example, promotions with ids A, A
                        // and B put 2 into rewards_string.
                        binding.txtRewards.text =
                            promotions.groupBy { it.promoId }.size.let {
                                String.format(getString(R.string.rewards_string), it).toHtmlSpanned()
                            }
                    } else {
                        binding.rewardsLayout.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    // The message adds the raw amount and fee to the failure. The outer catch
                    // records the rethrown exception a second time and wraps it again.
                    val message = "IrReviewTransfertFragment:onViewCreated-> error:" + e.message +
                            " [recipientData.amount = " + recipientData.amount +
                            "  recipientData.feeAmount = " + recipientData.feeAmount + "]"
                    FirebaseCrashlytics.getInstance().recordException(Exception(message))
                    throw Exception(message)
                }
                // The offer block is made visible only when both the title and the description are
                // non-empty. Otherwise its visibility is left as the layout sets it.
                val offerPromo = recipientData.selectedOffer
                if (offerPromo != null && !offerPromo.promoTitle.isNullOrEmpty() && !offerPromo.promoDescription.isNullOrEmpty()) {
                    binding.llayOfferDetails.visibility = View.VISIBLE
                    binding.tvOfferTitle.text = recipientData.selectedOffer!!.promoTitle
                    binding.tvOfferDescription.text = recipientData.selectedOffer!!.promoDescription
                }
            } else {
                try {
                    // Without a recipient, the same views are filled from the notification data,
                    // and the will-receive text leads with its currencyCode instead of a name.
                    val countryConfiguration = viewModel.getNotificationData()
                    // Build the amount and fee text and set it to the view.
                    binding.txtAmountWithFees.setText(
                        buildAmountText(
                            countryConfiguration.amount,
                            countryConfiguration.fee
                        )
                    )
                    // Set data to  ui
                    binding.txtReceiveAmount.text = formatAmount(countryConfiguration.receiveAmount)
                    binding.txtExchangeRate.text = countryConfiguration.exchangeRate
                    binding.txtReceiveAgentId.text = countryConfiguration.receiveAgentId
                    binding.txtAgentId.text = countryConfiguration.receiveAgentId

                    // Update receiver message
                    val willReceiveGivenFormat =
                        countryConfiguration.currencyCode + " " + requireActivity().getString(
                            R.string.ir_will_receive
                        )
                    binding.txtWillReceive.text = willReceiveGivenFormat
                    // The amount is also trimmed here before parsing. Unparsable parts count as 0,
                    // as in the recipient branch.
                    val totalAmount =
                        (countryConfiguration.fee.toDoubleOrNull() ?: "0".toDouble()) + (
                                countryConfiguration.amount.replace(
                                    ",",
                                    ""
                                ).trim().toDoubleOrNull()
                                    ?: "0".toDouble()
                                )
                    binding.txtTotalAmount.text = formatAmount(totalAmount.toString())
                } catch (e: Exception) {
                    val message = "IrReviewTransfertFragment:onViewCreated-> error:" + e.message +
                            " [mViewModel.getNotificationData().amount = " + viewModel.getNotificationData().amount +
                            "   mViewModel.getNotificationData().fee = " + viewModel.getNotificationData().fee + "]"
                    FirebaseCrashlytics.getInstance().recordException(Exception(message))
                    throw Exception(message)
                }
            }
            // refreshOnly is set before the amount screen opens, so that screen only refreshes the
            // transfer; the offer edit below leaves it unchanged.
            binding.txtTransferdetailEdit.onDebounceListener {
                try {
                    refreshOnly=true
                    openFragment(
                        InternationalEnterAmountFragment(),
                        mFragmentTransaction(),
                        "IR_ENTER_AMOUNT_FRAGMENT"
                    )
                } catch (e: Exception) {
                    logD("exception ", e.toString())
                }
            }
            // Opens the same amount screen as the transfer edit, under the same tag, with
            // openFragment supplying its arguments.
            binding.txtOfferDetailEdit.onDebounceListener {
                try {
                    openFragment(
                        InternationalEnterAmountFragment(),
                        mFragmentTransaction(),
                        "IR_ENTER_AMOUNT_FRAGMENT"
                    )
                } catch (e: Exception) {
                    logD("exception ", e.toString())
                }
            }
            // Goes back to the previous back stack entry, the screen this review was opened from.
            binding.txtRecipientDetailEdit.onDebounceListener {
                (requireActivity() as SendMoneyActivity).onBackPressedDispatcher.onBackPressed()
            }
            // Does nothing without a recipient. The bundle it builds carries only the recipient,
            // so openFragment does not add selectFragment to it.
            binding.txtBankDetailEdit.onDebounceListener {
            if (this@IrReviewTransfertFragment::recipientData.isInitialized)
            {
                val sendMoneyWithRecipientFragment = IrRecipientWithRiyadhBankFragment()
                val args = Bundle()
                args.putParcelable("recipientData", recipientData)
                sendMoneyWithRecipientFragment.arguments = args
                openFragment(
                    sendMoneyWithRecipientFragment,
                    mFragmentTransaction(),
                    "IR_ENTER_AMOUNT_FRAGMENT"
                )
            }
            }
            // The option is compared ignoring case. "BANK" gets the bank label and icon, "mWallet"
            // or "DIRECT_TO_ACCT" get the wallet ones, and any other value hides the delivery
            // block.
            if (defaultDeliveryOption.equals("BANK", true) || defaultDeliveryOption
                    .equals("mWallet", true) || defaultDeliveryOption
                    .equals("DIRECT_TO_ACCT", true)
            ) {
                binding.llayDeliveryDetails.visibility = View.VISIBLE
                if (defaultDeliveryOption.equals("mWallet", true) || defaultDeliveryOption
                        .equals(
                            "DIRECT_TO_ACCT",
                            true
                        )
                ) {
                    binding.txtDeliveryDetailsLabel.text = requireActivity().getString(R.string.wallet_details_lbl)
                    binding.imgDeliveryDetail.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_wallet_grey_20
                        )
                    )
                } else {
                    binding.txtDeliveryDetailsLabel.text = requireActivity().getString(R.string.bank_details)
                    binding.imgDeliveryDetail.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_bankblack
                        )
                    )
                }
            } else {
                binding.llayDeliveryDetails.visibility = View.GONE
            }
            // The request uses the same source as the views above. Its reply reaches the
            // recipientState observer, or errorState on failure.
            if (this::recipientData.isInitialized) {
                viewModel.fetchRecipientDetails(
                    recipientData.pid,
                    recipientData.piType,
                    recipientData.alias,
                    recipientData.receiveCountry
                )
            } else {
                val countryConfiguration = viewModel.getNotificationData()
                viewModel.fetchRecipientDetails(
                    countryConfiguration.pid,
                    countryConfiguration.piType,
                    countryConfiguration.alias,
                    countryConfiguration.receiveCountry
                )
            }
            // The progress bar shown here is hidden again by whichever of the observers below
            // fires next.
            binding.btnSendTransfer.onDebounceListener {
                (activity as HomeActivity).showProgressBar(true)
                viewModel.sendMoney("start")
                SendTransferAction(this@IrReviewTransfertFragment).invoke()
            }
            // Reads recipientData's amount and currency. The rewards layout is made visible only
            // in the branch where a recipient is set.
            binding.rewardsLayout.onDebounceListener {
                showProvidersIRDialog(requireContext(),
                    this@IrReviewTransfertFragment,
                promotions as ArrayList<ICBPromotion>?,
                    requireActivity().getString(R.string.transfer_reward_msg),
                recipientData.amount, recipientData.currency)
            }
            // Binds the reply's beneficiary detail to the layout's recipientde variable, which may
            // be null.
            viewModel.cashInState.observe(viewLifecycleOwner, EventObserver {
                (activity as HomeActivity).showProgressBar(false)
                binding.apply {
                    this.recipientde = it.transactionDetail?.beneficiaryDetil
                }
            })
            // An event carrying null leaves transferPurpose unchanged.
            viewModel.recipientState.observe(viewLifecycleOwner, EventObserver {
                (activity as HomeActivity).showProgressBar(false)
                if (it != null) {
                    // The reply's purpose name wins over the recipient's stored purpose.
                    transferPurpose = if (it.purposeOfTransfer != null) it.purposeOfTransfer!!.name!!
                    else if (this@IrReviewTransfertFragment::recipientData.isInitialized && recipientData.purpose != null) recipientData.purpose!!
                    else {
                        Utility.showToast(
                            requireContext(),
                            requireContext().getString(R.string.err_general)
                        )
                        ""
                    }
                }
            })
            // The title is passed empty, and the value is dispatched by its type in
            // showValidationError.
            viewModel.errorState.observe(viewLifecycleOwner, EventObserver {
                (activity as HomeActivity).showProgressBar(false)
                showValidationError("", it)

            })
        } catch (e: Exception) {
            // Failures from any step above end here and are recorded before being rethrown with
            // the message and stack trace appended.
            FirebaseCrashlytics.getInstance().recordException(Exception("IrReviewTransfertFragment:onViewCreated-> error:" + e.message))
            throw Exception(
                "IrReviewTransfertFragment:onViewCreated-> error:" + e.message + " stackTrace-> " + e.stackTrace
            )
        }
    }

    /**
     * Appends two read-only text fields, bank and branch, to llayBankFields, with ids 100 and 101.
     * A null name leaves its field showing only the hint, and each call appends another pair.
     */
    fun addBankAndBranchFields(bankName: String?, branchName: String?) {
        val bankNameLayout = createTextInputLayout(requireContext())
        bankNameLayout.id = 100
        val bankNameEditText = createTextInputEditText(requireContext(), bankNameLayout)
        // Both fields are forced left-to-right whatever the app's layout direction is.
        bankNameLayout.layoutDirection= View.LAYOUT_DIRECTION_LTR
        bankNameEditText.hint = "Bank Name"
        if (bankName != null) {
            bankNameEditText.setText(bankName)
        }
        // The text field cannot be focused or clicked, so it only displays the name.
        bankNameEditText.isFocusable = false
        bankNameEditText.isClickable = false
        bankNameLayout.isClickable = false
        bankNameLayout.addView(bankNameEditText)

        binding.llayBankFields.addView(bankNameLayout)

        val branchNameLayout = createTextInputLayout(requireContext())
        branchNameLayout.id = 101
        val branchNameEditText = createTextInputEditText(requireContext(), branchNameLayout)
        branchNameLayout.layoutDirection= View.LAYOUT_DIRECTION_LTR
        branchNameEditText.hint = "Branch Name"
        if (branchName != null) {
            branchNameEditText.setText(branchName)
        }
        branchNameEditText.isFocusable = false
        branchNameEditText.isClickable = false
        branchNameLayout.isClickable = false
        branchNameLayout.addView(branchNameEditText)
        binding.llayBankFields.addView(branchNameLayout)
    }

    /**
     * Registers the toolbar menu provider for this screen with the code 6 and this fragment.
     */
    private fun setupMenu() {
        requireActivity().addMenuProvider(
            ToolbarMenuProvider(6, this),
            viewLifecycleOwner
        )
    }


    /**
     * Builds the amount line from label strings and amounts. The bracket, the QAR-plus label and
     * the QAR-fees label are coloured grey_blue, while the two grouped amounts keep the view's own
     * colour.
     */
    private fun buildAmountText(str: String, feeAmount: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        // Each label gets its own span object. Setting a span object that is already attached
        // moves it instead of adding a second one.
        val color = ForegroundColorSpan(requireContext().resources.getColor(R.color.grey_blue, null))
        val blueText = builder.length
        builder.append(requireContext().resources.getString(R.string.txt_opening_bracket))
        // The span covers only the text appended just before it. Text appended after it stays
        // outside, because the end is exclusive.
        builder.setSpan(color, blueText, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append(str.formatAmountWithGrouping())
        val color2 = ForegroundColorSpan(requireContext().resources.getColor(R.color.grey_blue, null))
        val blueText2 = builder.length
        builder.append(" " + requireContext().resources.getString(R.string.txt_qar_plus))
        builder.setSpan(color2, blueText2, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append(feeAmount.formatAmountWithGrouping())
        val color3 = ForegroundColorSpan(requireContext().resources.getColor(R.color.grey_blue, null))
        val blueText3 = builder.length
        builder.append(" " + requireContext().resources.getString(R.string.txt_qar_fees))
        builder.setSpan(color3, blueText3, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return builder
    }

    /**
     * Logs a view event on every resume. The analytics key comes from the recipient's piType, or
     * from the default voucher source when there is no recipient.
     */
    override fun onResume() {
        super.onResume()
        if (this::recipientData.isInitialized) {
            viewModel.sendMoney(
                "view",
                getAnalyticsKey(mapPiTypeCode(recipientData.piType)),
                ""
            )
        } else {
            viewModel.sendMoney(
                "view",
                getAnalyticsKey(mapPiTypeCode(VoucherSources.defaultSource)),
                ""
            )
        }
    }

    /**
     * groupBy keeps the order in which ids first appear, so only the first promotion of each id is
     * kept. For example, A1, B1, A2 becomes A1, B1. The list is replaced rather than appended to.
     */
    private fun groupPromotionsById(promotions: ArrayList<ICBPromotion>) {
        groupedPromotions = arrayListOf()
        val mapOfBanners = promotions.groupBy { it.promoId }
        mapOfBanners.forEach { item ->
            groupedPromotions.add(item.value[0])
        }


    }


}
